/*
 * Reformats the number in an EditText with thousands separators as the user types. It strips
 * existing separators, parses the digits as a long, rewrites the field through AmountFormatter and
 * puts the cursor at the end.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.draritra.paymentmodule.Helper.AmountFormatter;

public final class ThousandsSeparatorWatcher implements TextWatcher {
  EditText editText;

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    try {
      // Detaches the watcher while it rewrites the field; otherwise setText would call
      // onTextChanged again and recurse.
      editText.removeTextChangedListener(this);
      // Strips the Arabic thousands separator, the ASCII comma and the Arabic comma so the
      // formatted text parses again. For example, "1,234,5" becomes "12345".
      String givenstring = charSequence.toString().trim()
          .replaceAll("٬", "")
          .replaceAll(",", "")
          .replaceAll("،", "");

      // An empty or all-space field is left unchanged.
      if (givenstring.length() > 0) {
        // parseLong throws on non-digit text or on values beyond the long range. The catch
        // swallows the exception, leaves the text as typed, and skips the re-add of the listener
        // on that path.
        Long longval = Long.parseLong(givenstring);
        String formattedString = AmountFormatter.format(longval);

        editText.setText(formattedString);
        // setText resets the cursor, so it is moved to the end to let typing continue after the
        // last digit.
        editText.setSelection(editText.getText().length());
      }
      editText.addTextChangedListener(this);
    } catch (Exception ignore) {
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  public ThousandsSeparatorWatcher(EditText editText) {
    super();
    this.editText = editText;
  }

}
