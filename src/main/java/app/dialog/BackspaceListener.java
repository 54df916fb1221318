/*
 * Keypad backspace handler for PinDialog: drops the last character of the shared pin if there is
 * one, then rewrites the field and puts the cursor at its end.
 */
package app.dialog;

import android.view.View;

final class BackspaceListener implements View.OnClickListener {

    final PinDialog dialog;


    BackspaceListener(PinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.pin.length() > 0) {
            dialog.pin = dialog.pin.substring(0, dialog.pin.length() - 1);
        }
        dialog.pinField.setText(dialog.pin);
        dialog.pinField.setSelection(dialog.pin.length());
    }

}
