/*
 * Opens the phone dialer prefilled with the "magic" recharge USSD string shown in a receipt
 * dialog, after pulsing that row. ACTION_DIAL only fills in the number, so the user still has to
 * start the call.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.draritra.paymentmodule.R;

final class MagicUssdDialListener implements View.OnClickListener {
  final ReceiptSuccessDialog dialog;
  final String encodedHash;

  @Override
  public final void onClick(View v) {
    BounceAnimations.createBounceAnimator(dialog.magicUssdHolder).start();
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // Each '#' is replaced with the encoded form from Uri.encode ("%23"), because a raw '#' in a
    // tel: URI would start a fragment and cut the code short. For example, "*144*123#" becomes
    // "*144*123%23".
    String uri = "tel:" + dialog.magicUssdText.getText().toString().replaceAll("#", encodedHash);

    intent.setData(Uri.parse(uri));
    dialog.activity.startActivity(intent);
    dialog.activity.overridePendingTransition(R.anim.come_in, R.anim.go_out);
  }

  MagicUssdDialListener(ReceiptSuccessDialog receiptSuccessDialog, String encodedHash) {
    super();
    this.dialog = receiptSuccessDialog;
    this.encodedHash = encodedHash;
  }

}
