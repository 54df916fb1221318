/*
 * Opens the dialer with the standard recharge USSD string shown in a receipt dialog, after giving
 * its row a bounce. The dialer only prefills the number, so the user confirms the call.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.draritra.paymentmodule.R;

final class NormalUssdDialListener implements View.OnClickListener {
  final ReceiptSuccessDialog dialog;
  final String encodedHash;

  @Override
  public final void onClick(View v) {
    BounceAnimations.createBounceAnimator(dialog.normalUssdHolder).start();

    Intent intent = new Intent(Intent.ACTION_DIAL);

    // The text is read from the view at tap time, and hashes are percent-encoded before parsing.
    // For example, "*140*#55#" turns into "*140*%2355%23", so the part after the first '#' is not
    // lost as a URI fragment.
    String uri = "tel:" + dialog.normalUssdText.getText().toString().replaceAll("#", encodedHash);

    intent.setData(Uri.parse(uri));

    dialog.activity.startActivity(intent);
    // Applies the custom enter and exit animations to the switch into the dialer activity.
    dialog.activity.overridePendingTransition(R.anim.come_in, R.anim.go_out);

  }

  NormalUssdDialListener(ReceiptSuccessDialog receiptSuccessDialog, String encodedHash) {
    super();
    this.dialog = receiptSuccessDialog;
    this.encodedHash = encodedHash;
  }
}
