/*
 * Done handler for PinDialog: hands the trimmed pin to the dialog's PinListener, then closes the
 * dialog.
 */
package app.dialog;

import android.view.View;

final class DoneListener implements View.OnClickListener {

    final PinDialog dialog;


    DoneListener(PinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onPinEntered(dialog.pin.trim());
        dialog.dismiss();
    }

}
