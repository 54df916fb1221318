/*
 * Shows a success receipt for a completed payment that cannot be cancelled. It fills rows from a
 * PaymentResult and hides each row whose value is empty. An integer result type adds one extra
 * section: bill and payment ids, charge PIN with USSD codes and copy or dial actions, an offline
 * code, or only a title. Both constructors store the activity, the transaction and the type, which
 * onCreate then reads for fonts, colours and every field. The package-private views and fields are
 * shared with the click listeners, which read them when tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.bill.BillPaymentResult;
import app.charge.PinChargeResult;
import app.payment.model.OfflineResponse;
import app.response.PaymentResult;
import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Screen.base.BaseActivity;

public final class ReceiptSuccessDialog extends Dialog {
  Button returnButton;
  TextView titleText;
  TextView chargePinText;
  TextView chargePinLabel;
  TextView normalUssdText;
  TextView normalUssdLabel;
  TextView magicUssdText;
  TextView magicUssdLabel;

  TextView billIdText;
  TextView billIdLabel;
  TextView payIdText;
  TextView payIdLabel;

  TextView amountText;
  TextView amountLabel;
  TextView referenceText;
  TextView referenceLabel;
  TextView traceText;
  TextView traceLabel;
  TextView bankText;
  TextView bankLabel;
  TextView typeText;
  TextView typeLabel;
  TextView storeNameText;
  TextView storeNameLabel;
  TextView offlineText;
  TextView offlineLabel;

  TextView receiptDescription;

  /**
   * Supplies the fonts, colours and resources, launches the dialer, and receives the result
   * callback and finish() from ReturnButtonListener.
   */
  public BaseActivity activity;
  PaymentResult transaction;
  /**
   * Decides which extra sections onCreate reveals and which extra keys ReturnButtonListener adds.
   * Any value not handled below shows only the common rows, with the layout's default title.
   */
  int resultType;

  ImageView receiptLogo;
  /**
   * Only the five-argument constructor sets these; with the defaults (0 and empty) the logo and
   * description block stays hidden.
   */
  int logoResId = 0;
  String logoCaption = "";

  ViewGroup amountHolder;
  ViewGroup referenceHolder;
  ViewGroup traceHolder;
  ViewGroup bankHolder;
  ViewGroup typeHolder;
  ViewGroup storeNameHolder;
  ViewGroup payIdHolder;
  ViewGroup billIdHolder;

  ViewGroup chargePinHolder;
  ViewGroup chargePinCopyHolder;
  ViewGroup magicUssdHolder;
  ViewGroup normalUssdHolder;

  ViewGroup offlineCodeHolder;

  ViewGroup receiptInfoHolder;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_success_sadadpay);

    // Dialog Buttons Finding
    returnButton = findViewById(R.id.btn_dlg_success_return);
    // Headline views use the bold font; the common receipt rows further down use the regular font.
    returnButton.setTypeface(FontProvider.getBoldFont(activity));
    // Dialog Texts Finding
    titleText = findViewById(R.id.tv_dlg_success_title);
    titleText.setTypeface(FontProvider.getBoldFont(activity));

    chargePinText = findViewById(R.id.tv_dlg_success_charge_pin);
    chargePinText.setTypeface(FontProvider.getBoldFont(activity));
    chargePinLabel = findViewById(R.id.tv_dlg_success_charge_pin_label);
    chargePinLabel.setTypeface(FontProvider.getBoldFont(activity));

    normalUssdText = findViewById(R.id.tv_dlg_success_charge_ussd_normal);
    normalUssdText.setTypeface(FontProvider.getBoldFont(activity));

    normalUssdLabel = findViewById(R.id.tv_dlg_success_charge_ussd_normal_label);
    normalUssdLabel.setTypeface(FontProvider.getBoldFont(activity));

    magicUssdText = findViewById(R.id.tv_dlg_success_charge_ussd_magic);
    magicUssdText.setTypeface(FontProvider.getBoldFont(activity));

    magicUssdLabel = findViewById(R.id.tv_dlg_success_charge_ussd_magic_label);
    magicUssdLabel.setTypeface(FontProvider.getBoldFont(activity));

    chargePinText = findViewById(R.id.tv_dlg_success_charge_pin);
    chargePinText.setTypeface(FontProvider.getBoldFont(activity));
    chargePinLabel = findViewById(R.id.tv_dlg_success_charge_pin_label);
    chargePinLabel.setTypeface(FontProvider.getBoldFont(activity));

    billIdText = findViewById(R.id.tv_dlg_success_billid);
    billIdText.setTypeface(FontProvider.getBoldFont(activity));
    billIdLabel = findViewById(R.id.tv_dlg_success_billid_label);
    billIdLabel.setTypeface(FontProvider.getBoldFont(activity));

    payIdText = findViewById(R.id.tv_dlg_success_payid);
    payIdText.setTypeface(FontProvider.getBoldFont(activity));
    payIdLabel = findViewById(R.id.tv_dlg_success_payid_label);
    payIdLabel.setTypeface(FontProvider.getBoldFont(activity));

    amountText = findViewById(R.id.tv_dlg_success_amount);
    amountText.setTypeface(FontProvider.getBoldFont(activity));

    amountLabel = findViewById(R.id.tv_dlg_success_amount_label);
    amountLabel.setTypeface(FontProvider.getRegularFont(activity));

    referenceText = findViewById(R.id.tv_dlg_success_reference);
    referenceText.setTypeface(FontProvider.getRegularFont(activity));

    referenceLabel = findViewById(R.id.tv_dlg_success_reference_label);
    referenceLabel.setTypeface(FontProvider.getRegularFont(activity));

    traceText = findViewById(R.id.tv_dlg_success_trace);
    traceText.setTypeface(FontProvider.getRegularFont(activity));

    traceLabel = findViewById(R.id.tv_dlg_success_trace_label);
    traceLabel.setTypeface(FontProvider.getRegularFont(activity));

    bankText = findViewById(R.id.tv_dlg_success_bank);
    bankText.setTypeface(FontProvider.getRegularFont(activity));

    bankLabel = findViewById(R.id.tv_dlg_success_bank_label);
    bankLabel.setTypeface(FontProvider.getRegularFont(activity));

    typeText = findViewById(R.id.tv_dlg_success_type);
    typeText.setTypeface(FontProvider.getRegularFont(activity));

    typeLabel = findViewById(R.id.tv_dlg_success_type_label);
    typeLabel.setTypeface(FontProvider.getRegularFont(activity));

    storeNameText = findViewById(R.id.tv_dlg_success_storename);
    storeNameText.setTypeface(FontProvider.getRegularFont(activity));

    storeNameLabel = findViewById(R.id.tv_dlg_success_storename_label);
    storeNameLabel.setTypeface(FontProvider.getRegularFont(activity));

    offlineText = findViewById(R.id.tv_dlg_success_offline);
    offlineText.setTypeface(FontProvider.getRegularFont(activity));

    offlineLabel = findViewById(R.id.tv_dlg_success_offline_label);
    offlineLabel.setTypeface(FontProvider.getRegularFont(activity));

    receiptDescription = findViewById(R.id.tv_dlg_success_receiptDescription);
    receiptDescription.setTypeface(FontProvider.getRegularFont(activity));

    receiptLogo = findViewById(R.id.iv_dlg_success_receiptLogo);

    amountHolder = findViewById(R.id.holder_amount);
    referenceHolder = findViewById(R.id.holder_reference);
    traceHolder = findViewById(R.id.holder_trace);
    bankHolder = findViewById(R.id.holder_bank);
    typeHolder = findViewById(R.id.holder_type);
    storeNameHolder = findViewById(R.id.holder_storename);
    payIdHolder = findViewById(R.id.holder_payid);
    billIdHolder = findViewById(R.id.holder_billid);

    chargePinHolder = findViewById(R.id.holder_charge_pin);
    chargePinCopyHolder = findViewById(R.id.holder_charge_pin_copy);
    magicUssdHolder = findViewById(R.id.holder_charge_ussd_magic);
    normalUssdHolder = findViewById(R.id.holder_charge_ussd_normal);

    offlineCodeHolder = findViewById(R.id.holder_offlinecode);

    receiptInfoHolder = findViewById(R.id.ll_dlg_success_receiptInformation);

    // The info block appears only when both a logo resource and a non-empty caption were given.
    // Any exception while setting them hides the block instead of stopping the dialog's setup.
    try {
      if (logoResId != 0 && !TextUtils.isEmpty(logoCaption)) {
        receiptInfoHolder.setVisibility(View.VISIBLE);
        receiptLogo.setImageResource(logoResId);
        receiptDescription.setText(logoCaption);
      } else {
        receiptInfoHolder.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      receiptInfoHolder.setVisibility(View.GONE);
    }

    // 3: charge purchase
    if (resultType == 3) {
      // The provider id from the transaction extras picks the operator branch below. A charge
      // result that is not a PinChargeResult skips all USSD and copy wiring.
      String operatorCode = transaction.extras.getString("providerid");

      if (transaction instanceof PinChargeResult) {
        // Passed to both dial listeners so they can replace '#' in the USSD text before building a
        // tel: URI.
        String encodedHash = Uri.encode("#");

        chargePinCopyHolder.setOnClickListener(new ChargePinCopyListener(this));

        String code = ((PinChargeResult) transaction).pinCharge;
        Bundle codes = new Bundle();

        // Maps the operator prefix to its USSD strings. For example, "0935" with code "1234"
        // yields "*141*1234#" as the normal code and "*144*1234#" as the magic one. "0932" defines
        // no magic code, and a prefix not listed here leaves the bundle empty.
        switch (operatorCode) {
          case "0935":
            codes.putString("name", "ایرانسل");
            codes.putString("magic_title", "شارژ فوق\u200cالعاده:");
            codes.putString("recharge_ussd", "*141*" + code + "#");
            codes.putString("recharge_ussd_magic", "*144*" + code + "#");
            break;
          case "0919":
            codes.putString("name", "همراه اول");
            codes.putString("magic_title", "شارژ شگفت\u200cانگیز:");
            codes.putString("recharge_ussd", "*140*#" + code + "#");
            codes.putString("recharge_ussd_magic", "*142*#" + code + "#");
            break;
          case "0921":
            codes.putString("name", "رایتل");
            codes.putString("magic_title", "شارژ شورانگیز:");
            codes.putString("recharge_ussd", "*141*" + code + "#");
            codes.putString("recharge_ussd_magic", "*145*" + code + "#");
            break;
          case "0932":
            codes.putString("name", "تالیا");
            codes.putString("recharge_ussd", "*140*" + code + "#");
            break;
        }

        // A null magic code hides the magic row and leaves it without a click listener, so only
        // the normal code can be dialled.
        String magicUssd = codes.getString("recharge_ussd_magic");

        normalUssdText.setText(codes.getString("recharge_ussd"));

        if (magicUssd != null) {
          magicUssdText.setText(codes.getString("recharge_ussd_magic"));
          magicUssdLabel.setText(codes.getString("magic_title"));
        } else {
          magicUssdHolder.setVisibility(View.GONE);
        }

        normalUssdHolder.setOnClickListener(new NormalUssdDialListener(this, encodedHash));

        if (magicUssd != null) {
          magicUssdHolder.setOnClickListener(new MagicUssdDialListener(this, encodedHash));
        }
      }
    }

    // The return button is wired for every result type; it is the only way to leave this dialog
    // because the dialog cannot be cancelled.
    returnButton.setOnClickListener(new ReturnButtonListener(this));

    // 5, 6: departure toll (offline code)
    if (resultType == 5 || resultType == 6) {
      offlineCodeHolder.setVisibility(View.VISIBLE);
      // Types 5 and 6 are read as OfflineResponse to show the offline code under a fixed title.
      offlineText.setText(((OfflineResponse) transaction).offlineCode);
      titleText.setText("عوارض خروج از کشور");
    }

    // 2: bill payment, 3: charge purchase, 8: internet package
    if (resultType == 2) {
      billIdHolder.setVisibility(View.VISIBLE);
      payIdHolder.setVisibility(View.VISIBLE);
      billIdText.setText(((BillPaymentResult) transaction).billId + "");
      payIdText.setText(((BillPaymentResult) transaction).payId + "");
      titleText.setText("پرداخت قبض موفق");
    } else if (resultType == 3) {
      // The PIN row is shown only for PIN results; other charge results get just the title.
      if (transaction instanceof PinChargeResult) {
        chargePinHolder.setVisibility(View.VISIBLE);
        chargePinText.setText(((PinChargeResult) transaction).pinCharge);
      }

      titleText.setText("خرید شارژ موفق");
    } else if (resultType == 8) {
      titleText.setText("خرید اینترنت موفق");
    }

    // Each common row follows the same rule: a non-empty value is trimmed and shown, and a null or
    // empty value hides the whole holder. The amount also gets the rial suffix, so " 10,000 " is
    // shown as "10,000 ریال".
    if (!TextUtils.isEmpty(transaction.amountSeprated)) {
      amountText.setText(transaction.amountSeprated.trim() + " ریال");
    } else {
      amountHolder.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(transaction.retrivalRefNo)) {
      referenceText.setText(transaction.retrivalRefNo.trim());
    } else {
      referenceHolder.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(transaction.systemTraceNo)) {
      traceText.setText(transaction.systemTraceNo.trim());
    } else {
      traceHolder.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(transaction.issBankName)) {
      bankText.setText(transaction.issBankName.trim());
    } else {
      bankHolder.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(transaction.transactionTypeName)) {
      typeText.setText(transaction.transactionTypeName.trim());
    } else {
      typeHolder.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(transaction.storeName)) {
      storeNameText.setText(transaction.storeName.trim());
    } else {
      storeNameHolder.setVisibility(View.GONE);
    }

    // Window And BackGround TransParent
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent_black_hex_7_SadadPay)));
    setCancelable(false);
  }

  /**
   * Without a logo and caption, logoResId stays 0, so onCreate hides the info block.
   */
  public ReceiptSuccessDialog(BaseActivity activity, PaymentResult transaction, int type) {
    super(activity);
    this.activity = activity;
    this.transaction = transaction;
    this.resultType = type;
  }

  /**
   * Adds a logo resource and caption; both must be set (non-zero and non-empty) for the info block
   * to appear.
   */
  public ReceiptSuccessDialog(BaseActivity activity, PaymentResult transaction, int type, int logoResId, String logoCaption) {
    super(activity);
    this.activity = activity;
    this.transaction = transaction;
    this.resultType = type;
    this.logoResId = logoResId;
    this.logoCaption = logoCaption;
  }
}
