/*
 * When the receipt's return button is tapped, copies the transaction's fields into a Bundle under
 * fixed keys and adds keys that depend on the result type. It reports the Bundle to the activity's
 * view as a SUCCESS result, then dismisses the dialog and finishes the activity. The result is
 * sent before finish() so it is delivered while the activity is still alive.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.bill.BillPaymentResult;
import app.charge.PinChargeResult;
import app.payment.model.OfflineResponse;
import app.topup2.SerialResult;
import ir.draritra.paymentmodule.Screen.Main.PaymentScreenPresenter;

final class ReturnButtonListener implements View.OnClickListener {
  final ReceiptSuccessDialog dialog;

  @Override
  public final void onClick(View v) {
    Bundle resultBundle = new Bundle();

    // Unlike the dialog's display code, these common fields are dereferenced and trimmed directly,
    // so they must be non-null when the button is tapped. terminalId and date are passed without
    // trimming.
    resultBundle.putString("amount", dialog.transaction.amount.trim());
    // The token key is added only when the token has a value, so receivers see it as absent rather
    // than empty.
    if (!TextUtils.isEmpty(dialog.transaction.token)) {
      resultBundle.putString("token", dialog.transaction.token);
    }
    resultBundle.putString("resCode", dialog.transaction.responseCode.trim());
    resultBundle.putString("orderId", dialog.transaction.orderId.trim());
    resultBundle.putString("referenceNo", dialog.transaction.retrivalRefNo.trim());
    resultBundle.putString("traceNo", dialog.transaction.systemTraceNo.trim());
    resultBundle.putString("bankName", dialog.transaction.issBankName.trim());
    resultBundle.putString("transactionType", dialog.transaction.transactionTypeName.trim());
    resultBundle.putString("storeName", dialog.transaction.storeName.trim());
    resultBundle.putString("terminalId", dialog.transaction.terminalId);
    resultBundle.putString("merchantNo", dialog.transaction.cardAcqId.trim());
    resultBundle.putString("date", dialog.transaction.transactionDate);

    // 2: bill payment
    if (dialog.resultType == 2) {
      // Type 2 passes the bill id and payment id on to the caller.
      resultBundle.putString("billId", ((BillPaymentResult) dialog.transaction).billId);
      resultBundle.putString("payId", ((BillPaymentResult) dialog.transaction).payId);
    }

    // 3: charge purchase
    if (dialog.resultType == 3) {
      // A PIN charge adds both the serial and the PIN; any other charge result is read as
      // SerialResult and adds only the serial.
      if (dialog.transaction instanceof PinChargeResult) {
        resultBundle.putString("chargeSerial", ((PinChargeResult) dialog.transaction).serial);
        resultBundle.putString("chargePin", ((PinChargeResult) dialog.transaction).pinCharge);
      } else {
        resultBundle.putString("chargeSerial", ((SerialResult) dialog.transaction).serial);
      }
    }

    // 5, 6: departure toll (offline code)
    if (dialog.resultType == 5 || dialog.resultType == 6) {
      // Departure-toll results pass the offline code together with offlineData under the
      // "travelTypeTitle" key.
      resultBundle.putString("offlineCode", ((OfflineResponse) dialog.transaction).offlineCode);
      resultBundle.putString("travelTypeTitle", ((OfflineResponse) dialog.transaction).offlineData);
    }

    dialog.activity.view.sendResult2(PaymentScreenPresenter.PaymentResult.SUCCESS, resultBundle);

    // The dialog is dismissed before its owning activity finishes, so its window is closed while
    // the activity still exists.
    dialog.dismiss();
    dialog.activity.finish();
  }

  ReturnButtonListener(ReceiptSuccessDialog receiptSuccessDialog) {
    super();
    this.dialog = receiptSuccessDialog;
  }
}
