/*
 * Checks under Robolectric that the general message dialog layout inflates into SepTextView
 * instances, and that the description view's typeface is not the platform default.
 */
package ir.dorrora.mobilepayment.binder.views;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import ir.dorrora.mobilepayment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The generated resources inflate into the project's own views: the payment binder's message
 * dialog layout builds its SepTextViews, which take their typeface from the app's font assets.
 */
@RunWith(RobolectricTestRunner.class)
public class SepTextViewTest {

    @Test
    public void messageDialogLayoutInflatesWithFonts() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.sollevan.ok.R.style.AppTheme);
        // The layout is inflated with a null parent and attachToRoot false, so root is the
        // layout's own top view.
        View root = LayoutInflater.from(context).inflate(R.layout.zz_sep_dlg_general_msg,
                (ViewGroup) null, false);

        View description = root.findViewById(R.id.tvDesc);
        assertTrue(description instanceof SepTextView);
        // assertNotSame compares references only. It passes for any typeface object other than the
        // shared DEFAULT instance and does not check which font was loaded.
        assertNotSame(Typeface.DEFAULT, ((SepTextView) description).getTypeface());
        assertTrue(root.findViewById(R.id.btnAction) instanceof SepTextView);
    }
}
