/*
 * Clear handler for PinDialog: empties the shared pin and the field, then hides the clear icon
 * while keeping its layout space.
 */
package app.dialog;

import android.view.View;

final class ClearListener implements View.OnClickListener {

    final PinDialog dialog;

    ClearListener(PinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.pin = "";
        dialog.pinField.setText(dialog.pin);
        dialog.clearButton.setVisibility(View.INVISIBLE);
    }
}
