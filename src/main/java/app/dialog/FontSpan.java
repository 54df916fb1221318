/*
 * A text span that draws and measures the text it covers with a fixed typeface, a fixed size and
 * white colour. Both the draw and measure callbacks go through one helper, so the measured width
 * matches what is painted. Bold or italic that the paint's previous font had but the new font
 * lacks is imitated on the paint.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class FontSpan extends TypefaceSpan {
  private final float textSize;
  private final Typeface typeface;

  private static void applyFont(Paint paint, Typeface font, float size) {
    Typeface oldFont = paint.getTypeface();
    int oldStyle = oldFont == null ? Typeface.NORMAL : oldFont.getStyle();
    // Keeps the style bits that the old font had and the new font lacks. For example, an old
    // BOLD_ITALIC (3) with a plain new font (0) gives 3, so both fake bold and the skew are
    // applied.
    int fakeStyle = oldStyle & ~font.getStyle();

    if ((fakeStyle & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }

    if ((fakeStyle & Typeface.ITALIC) != 0) {
      // A negative horizontal skew slants the glyphs to imitate italic when the typeface has no
      // italic style of its own.
      paint.setTextSkewX(-0.25f);
    }

    paint.setTextSize(size);
    paint.setColor(Color.WHITE);
    paint.setTypeface(font);
  }

  public FontSpan(String string, Typeface font, float fontSize) {
    super(string);
    this.typeface = font;
    this.textSize = fontSize;
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    applyFont(ds, this.typeface, this.textSize);
  }

  @Override
  public final void updateMeasureState(TextPaint textPaint) {
    applyFont(textPaint, this.typeface, this.textSize);
  }
}
