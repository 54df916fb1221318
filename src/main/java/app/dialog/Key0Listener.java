/*
 * Digit 0 key for PinDialog: appends 0 only while the pin has fewer than 12 characters, capping it
 * at 12, and keeps the cursor at the end.
 */
package app.dialog;

import android.view.View;

final class Key0Listener implements View.OnClickListener {

    final PinDialog dialog;


    Key0Listener(PinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.pin.length() < 12) {
            dialog.pin += "0";
            dialog.pinField.setText(dialog.pin);
            dialog.pinField.setSelection(dialog.pin.length());
        }

    }
}
