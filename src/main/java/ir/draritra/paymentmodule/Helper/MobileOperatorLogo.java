/*
 * Maps a four-character mobile prefix to a Bundle holding an operator name under "name" and a
 * drawable id under "logo"; one switch turns the prefix into an index and a second fills the
 * Bundle.
 */
package ir.draritra.paymentmodule.Helper;

import android.os.Bundle;

import ir.draritra.paymentmodule.R;

public final class MobileOperatorLogo {

    public static Bundle operatorBundle(final String phone) {
        Bundle bundle = new Bundle();
        int op = -1;

        // Exact match only: phone must be just the prefix, so a full number such as 09351234567
        // falls to the default, and a null phone throws NullPointerException.
        switch (phone) {
            case "0935":
                op = 0;
                break;
            case "0919":
                op = 1;
                break;
            case "0921":
                op = 2;
                break;
            case "0932":
                op = 3;
                break;
            default:
                op = -1;
                break;
        }

        switch (op) {
            case 0:
                bundle.putString("name", "ایرانسل");
                bundle.putInt("logo", R.drawable.colored_irancell);

                break;
            case 1:
                bundle.putString("name", "همراه اول");
                bundle.putInt("logo", R.drawable.colored_hamrah_avval);
                break;
            case 2:
                bundle.putString("name", "\u0631\u0627\u06cc\u062a\u0644");
                bundle.putInt("logo", R.drawable.colored_rightel);
                break;
            case 3:
                bundle.putString("name", "\u062a\u0627\u0644\u06cc\u0627");
                bundle.putInt("logo", R.drawable.colored_talia);
                break;
            // Unknown prefixes still get both keys, an empty name and the generic mobile drawable.
            default:
                bundle.putString("name", "");
                bundle.putInt("logo", R.drawable.mobile);
                break;
        }
        return bundle;
    }
}
