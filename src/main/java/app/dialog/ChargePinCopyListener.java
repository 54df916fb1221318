/*
 * Handles taps on the charge-PIN copy area of a receipt dialog. It pulses that area, puts the PIN
 * of the dialog's transaction on the clipboard as plain text, and shows a long toast confirming
 * the copy; the dialog's fields are read again on each click.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.charge.PinChargeResult;

final class ChargePinCopyListener implements View.OnClickListener {
  final ReceiptSuccessDialog dialog;

  @Override
  public final void onClick(View v) {
    BounceAnimations.createBounceAnimator(dialog.chargePinCopyHolder).start();

    Context context = dialog.activity;
    // The cast holds because ReceiptSuccessDialog attaches this listener only inside its
    // PinChargeResult check.
    String code = ((PinChargeResult) dialog.transaction).pinCharge;

    ClipboardManager clipboard = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));

    ClipData clip = ClipData.newPlainText("pincharge", code);

    clipboard.setPrimaryClip(clip);

    Toast.makeText(dialog.activity, "رمز شارژ در کلیپ\u200cبورد کپی شده است", Toast.LENGTH_LONG).show();
  }

  ChargePinCopyListener(ReceiptSuccessDialog receiptSuccessDialog) {
    super();
    this.dialog = receiptSuccessDialog;
  }
}
