/*
 * Runs a card-payment screen that reads its settings from the launching Intent, builds a
 * PaymentScreenPresenter for one of seven payment types and keeps it in the inherited field view.
 * After the device checks pass it calls view.initialize(), and from then on it serves as that
 * presenter's callback target: the presenter pushes config, stored cards, merchant data, messages
 * and results in through setModel, setItems, setCallback, setMessage, setTitle and setResultData,
 * and pulls card data out through getRequest, createRequest and getResultModel. The state shared
 * across these calls is selectedCard, addCardChecked, amount and the isBillEnabled/isChargeEnabled
 * flags that drive isCardSkipped. The session timer is only created by a runnable posted from
 * onCreate, so start, stop and setResultData must run after that runnable.
 */
package ir.draritra.paymentmodule.Screen.Main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.card.CardInfoRequest;
import app.card.EmptyCardRequest;
import app.card2.CardToken;
import ir.draritra.paymentmodule.Helper.CardNumberWatcher;
import app.dialog.ConfirmationDialog;
import app.dialog.ErrorTextBuilder;
import app.dialog.InputCvv2Dialog;
import app.dialog.LoaderDialog;
import app.dialog.MessageDialog;
import app.dialog.PinDialog;
import app.dialog.ReceiptSuccessDialog;
import com.google.gson.Gson;
import app.merchant.MerchantVerifyResponse;
import app.multiplex.MultiplexedPaymentRequest;
import app.request.CardPaymentRequest;
import app.request.TerminalRequest;
import app.response.PaymentResult;
import app.payment.model.EmptyResponse;
import com.google.gson.internal.Primitives;

import ir.draritra.paymentmodule.Helper.BillUtils;
import ir.draritra.paymentmodule.SadadPay;
import ir.draritra.paymentmodule.Helper.CardListAdapter;
import ir.draritra.paymentmodule.Helper.CardValidator;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import persiancalendar.DeviceIntegrity;
import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.Helper.InstantAutoCompleteTextView;
import ir.draritra.paymentmodule.Helper.MobileOperatorLogo;
import ir.draritra.paymentmodule.Helper.OtpRequestHelper;
import ir.draritra.paymentmodule.Helper.PasswordMaskTransformation;
import ir.draritra.paymentmodule.Helper.RootChecker;
import ir.draritra.paymentmodule.Helper.HookDetector;
import ir.draritra.paymentmodule.Model.SdkConfig;
import ir.draritra.paymentmodule.Multiplexing;
import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Screen.base.BaseActivity;

import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Works as the screen side of the contract while the field view holds the PaymentScreenPresenter
 * built in onCreate; the type parameter and interface names are used as they stand.
 */
public class View_Main extends BaseActivity<MainContract.MainView> implements MainContract.MainPresenter {


    Animation shakeAnimation;
    TextView resendText;
    TextView resendHint;
    LinearLayout resendLayout;
    /**
     * Read from the extras; together with DeviceKeyProvider.isRegistered it decides whether the
     * add-card row or its description is shown.
     */
    boolean saveCardWithSms;
    ImageView addCardCheckbox;
    LinearLayout otpRequestLayout;
    Button cancelButton;
    String phoneNumber;
    private LinearLayout addCardLayout;
    private TextView addCardText;
    private ImageView merchantLogo;
    private LinearLayout infoLayout;
    private TextView dynamicPassText;
    /**
     * Starts as the "amount" extra, then bill, charge and toll setup, setTimeout and setDelay
     * replace it. The OTP request, getRequest and the bill limit in setModel all read the current
     * value.
     */
    Long amount;
    private Long orderId;
    LinearLayout addCardDescLayout;
    private TextView addCardDescText;
    /**
     * Formats the PAN as it is typed. It is detached when a stored card is picked from the
     * dropdown and attached again whenever the selection is cleared.
     */
    CardNumberWatcher panWatcher;
    private LinearLayout toolbarInfoLayout;

    private LoaderDialog loaderDialog;
    private MessageDialog messageDialog;
    private ConfirmationDialog updateTask;
    private TextView toolbarTitle;
    private TextView toolbarSubtitle;

    private LinearLayout toolbarBackLayout;
    private TextView merchantTitle;
    ImageView clearPanIcon;

    private ImageView chargeIcon;
    ImageView clearCvv2Icon,clearPinIcon;
    private TextView chargeTitle,tollTitle;
    private ImageView billIcon;
    private TextView billTitle;
    private TextView payIdText;
    private TextView payIdTitle;
    private TextView billIdText;
    private TextView billIdTitle;
    private TextView amountText;
    private LinearLayout chargeHolder,tollHolder;
    private LinearLayout billHolder;
    LinearLayout addCardHolder;
    /**
     * Both receiptLogo and receiptDescription must be set (non-zero and non-empty) before
     * setResultData uses the custom receipt constructor.
     */
    int receiptLogo = 0;
    int requestType = 0;
    String receiptDescription = "";

    /**
     * Both flags stay false until setModel runs, so isCardSkipped returns false before the config
     * arrives.
     */
    private boolean isChargeEnabled = false;
    private boolean isBillEnabled = false;
    private EmptyResponse travelTypes;
    private int travelTypeCode;
    private String nationalCode;

    /**
     * Stays null unless the "topupServiceCode" extra is present. While it is null, the charge
     * title and amount are built from chargeAmount in onCreate.
     */
    private Integer topupServiceCode = null;
    private String defaultText = "";
    OtpRequestHelper otpRequestHelper ;

    /**
     * These two constants take the place of the expiry and CVV2 in getRequest when isCardSkipped
     * is true.
     */
    public static String DUMMY_EXPIRE_DATE = "9912";
    public static String DUMMY_CVV2 = "9999";
    private boolean getTokenToAdvice;
    private String providerId;


    private String appId;
    String terminalId;
    String merchantId;
    private String payId;
    private String billId;
    private Long chargeAmount;
    private int paymentType;
    private String buyToken;
    Multiplexing multiplexing;
    private String targetPhoneNumber;

    /**
     * Created with the no-argument constructor while the activity instance is built on the main
     * thread, so posted runnables run on the UI looper.
     */
    private Handler uiHandler = new Handler();
    CountDownTimer resendTimer;
    CountDownTimer sessionTimer;
    private String paymentToken;
    /**
     * Non-null only while a stored card chosen from the dropdown is in use. Tapping, focusing or
     * clearing the PAN field drops it, and the pay and OTP paths then validate the typed PAN
     * instead of sending the token.
     */
    CardToken selectedCard = null;
    /**
     * Toggled by the add-card row and forced false when a stored card is chosen. isReady reports
     * it to the presenter.
     */
    boolean addCardChecked = false;


    EditText pinEdit;

    EditText cvv2Edit;
    LinearLayout cvv2Layout;
    LinearLayout expireDateLayout;
    EditText expireMonthEdit;
    EditText expireYearEdit;
    private String invoiceId;
    InstantAutoCompleteTextView panEdit;
    Button payButton;
    Activity activity;
    CardListAdapter cardListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the whole screen in one pass: parse extras, build the presenter, bind views, run
        // the device checks, and attach every listener.
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws. FLAG_SECURE
        // keeps the window out of screenshots and non-secure displays until clearSecureFlag
        // removes it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_sadadpay);
        otpRequestHelper =new OtpRequestHelper();
        activity = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getActionBar() != null) {
            getActionBar().hide();
        }
        // Each launch parameter is read from the extras bundle. Missing numeric extras come back
        // as 0 and missing boolean extras as false.
        appId = getIntent().getStringExtra("appId");
        terminalId = getIntent().getExtras().getString("terminalId");
        merchantId = getIntent().getExtras().getString("merchantId");
        payId = getIntent().getExtras().getString("payId");
        billId = getIntent().getExtras().getString("billId");
        providerId = getIntent().getExtras().getString("providerId");
        chargeAmount = getIntent().getExtras().getLong("chargeAmount");
        targetPhoneNumber = getIntent().getExtras().getString("targetPhoneNumber");

        // A value of -1 marks an absent extra, so topupServiceCode stays null then. For example,
        // an extra of 5 stores Integer 5.
        if (getIntent().getExtras().getInt("topupServiceCode", -1) != -1) {
            topupServiceCode = getIntent().getExtras().getInt("topupServiceCode");
        }
        getTokenToAdvice = getIntent().getExtras().getBoolean("getTokenToAdvice");
        invoiceId = getIntent().getExtras().getString("invoiceId");

        // A non-null "multiplex" string is parsed by Gson into Multiplexing. A null string leaves
        // parsedMultiplex null, and Class.cast lets null through, so multiplexing is null as well.
        Gson jsonMapper = new Gson();
        String multiplex = getIntent().getExtras().getString("multiplex");
        Object parsedMultiplex;
        if (multiplex == null) {
            parsedMultiplex = null;
        } else {
            parsedMultiplex = jsonMapper.fromJson(multiplex, Multiplexing.class);
        }
        multiplexing = (Multiplexing) Primitives.wrap(Multiplexing.class).cast(parsedMultiplex);

        phoneNumber = getIntent().getExtras().getString("phoneNumber");
        paymentType = getIntent().getExtras().getInt("type");
        requestType = getIntent().getExtras().getInt("requestType");
        buyToken = getIntent().getExtras().getString("buyToken");


        nationalCode = getIntent().getExtras().getString("nationalCode");
        travelTypeCode = getIntent().getExtras().getInt("travelTypeCode");

        receiptLogo = getIntent().getExtras().getInt("receiptLogo");
        receiptDescription = getIntent().getExtras().getString("receiptDescription");
        paymentToken = getIntent().getExtras().getString("paymentToken");
        travelTypes = (EmptyResponse ) getIntent().getSerializableExtra("travelTypes");

        // Picks the presenter constructor by payment type, each taking the extras that type needs:
        // bill gets payId and billId, charge gets the provider, amount and target number, and toll
        // gets the national code and travel types. If paymentType matches none of these branches,
        // no presenter is created here.
        if (paymentType == SadadPay.INPUT_TYPE_BUY) {
            view = new PaymentScreenPresenter(View_Main.this, this, appId, terminalId, merchantId,
                    phoneNumber, multiplexing, getTokenToAdvice, invoiceId);
        } else if (paymentType == SadadPay.INPUT_TYPE_BUY_TOKEN) {
            view = new PaymentScreenPresenter(View_Main.this, this, appId, terminalId, merchantId,buyToken,
                    phoneNumber, getTokenToAdvice);
        } else if (paymentType == SadadPay.INPUT_TYPE_BILL) {
            view = new PaymentScreenPresenter(View_Main.this, this, appId, terminalId, merchantId,
                    phoneNumber, getTokenToAdvice, payId, billId,paymentToken);
        } else if (paymentType == SadadPay.INPUT_TYPE_CHARGE) {
            view = new PaymentScreenPresenter(View_Main.this, this, appId, terminalId, merchantId,
                    phoneNumber, getTokenToAdvice, providerId, chargeAmount, targetPhoneNumber, topupServiceCode,paymentToken);
        } else if (paymentType == SadadPay.INPUT_TYPE_TOLL) {
            view = new PaymentScreenPresenter(View_Main.this, this, appId, terminalId, merchantId,
                    phoneNumber, getTokenToAdvice, nationalCode, travelTypeCode,travelTypes);
        } else if (paymentType == SadadPay.INPUT_TYPE_TOLL_TOKEN) {
            view = new PaymentScreenPresenter(View_Main.this, this, appId, terminalId, merchantId,
                    phoneNumber, getTokenToAdvice, nationalCode,paymentToken);
        } else if (paymentType == SadadPay.INPUT_TYPE_INTERNET) {
            view = new PaymentScreenPresenter(View_Main.this, this, appId, terminalId, merchantId,
                    phoneNumber, getTokenToAdvice, providerId, targetPhoneNumber, topupServiceCode,paymentToken);
        }


        toolbarBackLayout = findViewById(R.id.ll_toolbar_back);
        infoLayout = findViewById(R.id.llInfo);
        toolbarInfoLayout = findViewById(R.id.ll_toolbar_info);

        toolbarTitle = (TextView) findViewById(R.id.amt_toolbar_title_Tv);
        toolbarSubtitle =  (TextView) findViewById(R.id.amt_toolbar_subtitle_Tv);
        addCardDescText = findViewById(R.id.am_addCardDesc_Tv);
        toolbarTitle.setTypeface(FontProvider.getRegularFont(this));

        toolbarSubtitle.setTypeface(FontProvider.getRegularFont(this));


        merchantLogo = findViewById(R.id.iv_merchantLogo);
        merchantTitle = (TextView) findViewById(R.id.am_merchantTitle_Tv);




        chargeIcon = (ImageView) findViewById(R.id.iv_charge);
        chargeTitle = (TextView) findViewById(R.id.tv_charge_title);
        chargeTitle.setTypeface(FontProvider.getRegularFont(this));


        billIcon = (ImageView) findViewById(R.id.iv_bill);
        billTitle = (TextView) findViewById(R.id.tv_bill_title);
        billTitle.setTypeface(FontProvider.getRegularFont(this));


        payIdText = (TextView) findViewById(R.id.tv_payid);
        payIdText.setTypeface(FontProvider.getRegularFont(this));

        payIdTitle = (TextView) findViewById(R.id.tv_title_payid);
        payIdTitle.setTypeface(FontProvider.getRegularFont(this));

        billIdText = (TextView) findViewById(R.id.tv_billid);
        billIdText.setTypeface(FontProvider.getRegularFont(this));

        billIdTitle = (TextView) findViewById(R.id.tv_title_billid);
        billIdTitle.setTypeface(FontProvider.getRegularFont(this));


        amountText = (TextView) findViewById(R.id.am_amount_Tv);


        // An autocomplete field. Once setItems installs an adapter, it offers stored cards as
        // suggestions.
        panEdit = (InstantAutoCompleteTextView) findViewById(R.id.am_pan_Et);
        clearPanIcon =  (ImageView) findViewById(R.id.iv_activity_sadadpay_clear_pan);

        pinEdit = (EditText) findViewById(R.id.am_pin2_Et);
        // The PIN and CVV2 text is masked by PasswordMaskTransformation rather than by an input
        // type.
        pinEdit.setTransformationMethod(new PasswordMaskTransformation());
        clearPinIcon =  (ImageView) findViewById(R.id.iv_activity_sadadpay_clear_pin2);
        cvv2Edit = (EditText) findViewById(R.id.am_cvv2_Et);
        cvv2Edit.setTransformationMethod(new PasswordMaskTransformation());

        cvv2Layout = (LinearLayout) findViewById(R.id.am_cvv2_Ll);
        clearCvv2Icon =  (ImageView) findViewById(R.id.iv_activity_sadadpay_clear_cvv2);
        expireMonthEdit = (EditText) findViewById(R.id.am_expireDateMonth_Et);
        expireYearEdit = (EditText) findViewById(R.id.am_expireDateYear_Et);

        expireDateLayout = (LinearLayout) findViewById(R.id.am_expireDate_Ll);
        payButton = (Button) findViewById(R.id.am_pay_Bt);
        cancelButton = (Button) findViewById(R.id.am_cancel_Bt);
        billHolder = (LinearLayout) findViewById(R.id.holder_bill);
        chargeHolder = (LinearLayout) findViewById(R.id.holder_charge);
        addCardHolder = (LinearLayout) findViewById(R.id.holder_addcard);
        addCardLayout = (LinearLayout) findViewById(R.id.am_addCard_Ll);
        otpRequestLayout = (LinearLayout) findViewById(R.id.ll_otp_request);
        dynamicPassText = (TextView) findViewById(R.id.tvDynamicPass);
        addCardDescLayout  = (LinearLayout) findViewById(R.id.am_addCardDesc_Ll);
        addCardCheckbox = (ImageView) findViewById(R.id.iv_addCard_checkbox);
        addCardText =(TextView) findViewById(R.id.am_addCard_Tv);
        tollTitle = (TextView) findViewById(R.id.tv_toll_title);
        tollTitle.setTypeface(FontProvider.getRegularFont(this));
        tollHolder = (LinearLayout) findViewById(R.id.holder_toll);
        addCardText.setTypeface(FontProvider.getRegularFont(activity));


        merchantTitle.setTypeface(FontProvider.getRegularFont(this));
        amountText.setTypeface(FontProvider.getRegularFont(this));
        panEdit.setTypeface(FontProvider.getRegularFont(this));
        pinEdit.setTypeface(FontProvider.getRegularFont(this));
        cvv2Edit.setTypeface(FontProvider.getRegularFont(this));
        dynamicPassText.setTypeface(FontProvider.getRegularFont(this));
        expireMonthEdit.setTypeface(FontProvider.getRegularFont(this));
        expireYearEdit.setTypeface(FontProvider.getRegularFont(this));
        payButton.setTypeface(FontProvider.getRegularFont(this));
        cancelButton.setTypeface(FontProvider.getRegularFont(this));
        addCardDescText.setTypeface(FontProvider.getRegularFont(this));
        addCardDescLayout.setVisibility(View.INVISIBLE);
        dynamicPassText.setSelected(true);

        // Played on addCardDescLayout whenever the add-card description is revealed.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);


        final TextView amountTitleText = (TextView) findViewById(R.id.am_amountTitle_Tv);
        amountTitleText.setTypeface(FontProvider.getRegularFont(this));

        final TextView panTitleText = (TextView) findViewById(R.id.am_panTitle_Tv);
        panTitleText.setTypeface(FontProvider.getRegularFont(this));

        final TextView cvv2TitleText = (TextView) findViewById(R.id.am_cvv2Title_Tv);
        cvv2TitleText.setTypeface(FontProvider.getRegularFont(this));

        final TextView expireDateTitleText = (TextView) findViewById(R.id.am_expireDateTitle_Tv);
        expireDateTitleText.setTypeface(FontProvider.getRegularFont(this));


        panEdit.requestFocus();
        toolbarBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The primary colour is laid over each input background with SRC_IN, tinting the underline
        // while keeping its shape.
        int color = getResources().getColor(R.color.colorPrimary_SadadPay);

        panEdit.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        panWatcher = new CardNumberWatcher(panEdit);


        pinEdit.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // On API 21 and above, focusing the PIN or CVV2 field does not open the system keyboard.
        // Both values are entered through the PinDialog and InputCvv2Dialog opened by the touch
        // listeners below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            pinEdit.setShowSoftInputOnFocus(false);
            cvv2Edit.setShowSoftInputOnFocus(false);
        }
        cvv2Edit.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        expireMonthEdit.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        expireYearEdit.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        loaderDialog = new LoaderDialog(this);
        // Posted with zero delay, so the timers are built only after onCreate returns and the
        // queue reaches this runnable. Until then resendTimer and sessionTimer are null.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Counts down 59 seconds in one-second ticks and shows the remaining seconds
                // zero-padded. For example, 8400 ms left gives 8 and "(08)". On finish it switches
                // to the bold font, makes the hint fully opaque and enables the resend row.
                resendTimer = new CountDownTimer(59000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        resendText.setTypeface(FontProvider.getRegularFont(View_Main.this));
                        long seconds = millisUntilFinished/ 1000;
                        resendText.setText("(" + (seconds > 9 ? seconds : "0" + seconds) + ")");
                    }

                    public void onFinish() {
                        resendText.setTypeface(FontProvider.getBoldFont(View_Main.this));
                        resendText.setText("b");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                            resendHint.setAlpha(1f);
                        }
                        resendLayout.setEnabled(true);
                    }
                };
                // Ten-minute session countdown shown on the cancel button. For example, 125000 ms
                // left gives 125 s, so min 2 and sec 5 display "(02:05)". On finish it clicks
                // cancel, which reports CANCELED after 200 ms.
                sessionTimer = new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        Long secondsLeft = millisUntilFinished / 1000;
                        int min = (int) (secondsLeft / 60);
                        int sec = (int) (secondsLeft % 60);
                        cancelButton.setText("انصراف (" + (min > 9 ? min : "0" + min) + ":"
                                + (sec > 9 ? sec : "0" + sec) + ")");
                    }

                    public void onFinish() {
                        cancelButton.performClick();
                    }
                };
            }
        }, 0);


        // Flips addCardChecked and the checkbox image. Checking it shows and shakes the
        // description only when saveCardWithSms is on and the phone number is not registered.
        // Unchecking clears any running animation and hides the description.
        addCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addCardChecked) {
                    addCardCheckbox.setImageResource(R.drawable.ic_check_off);
                    addCardChecked = false;
                    addCardDescLayout.setAnimation(null);
                    addCardDescLayout.setVisibility(View.INVISIBLE);
                } else {
                    addCardCheckbox.setImageResource(R.drawable.ic_check_on);
                    addCardChecked = true;
                    if (!DeviceKeyProvider.isRegistered(activity, phoneNumber))
                    {
                        if (saveCardWithSms && !DeviceKeyProvider.isRegistered(activity, phoneNumber)) {
                            addCardDescLayout.setVisibility(View.VISIBLE);
                            addCardDescLayout.startAnimation(shakeAnimation);
                        }
                    }
                }
            }
        });

        // Requests a one-time password. Without a stored card, hyphens are stripped and the PAN
        // must be non-empty, exactly 16 characters, digits only and pass the Luhn check; for
        // example "1234-5678-9012-3456" becomes 16 digits before the checks run. The request sends
        // either that PAN or the stored card's token, never both.
        otpRequestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String pan = panEdit.getText().toString().replaceAll("-", "");
                if (selectedCard == null) {
                    if (TextUtils.isEmpty(pan)) {
                        panEdit.setError(ErrorTextBuilder.buildErrorSpan("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u062c\u0647\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",activity));
                        panEdit.requestFocus();
                        return;
                    }
                    if (TextUtils.getTrimmedLength(pan) != 16 || !TextUtils.isDigitsOnly(pan) || !CardValidator.isValidLuhn(pan)) {
                        panEdit.setError(ErrorTextBuilder.buildErrorSpan("شماره کارت صحیح نیست",activity));
                        panEdit.requestFocus();
                        return;
                    }
                    panEdit.setError(null);
                }
                // The acquirer id sent is merchantId. The current amount and requestType are
                // copied in at click time, so any later amount change applies to the next request.
                TerminalRequest otpRequest = new TerminalRequest(View_Main.this);
                otpRequest.amount = amount;
                otpRequest.cardAcqId = merchantId;
                otpRequest.terminalId = terminalId;
                otpRequest.requestType = requestType;
                if (selectedCard == null) {
                    otpRequest.setPan(pan);
                } else {
                    otpRequest.token = selectedCard.token;
                }
                otpRequestHelper.requestOtp2(View_Main.this, otpRequest, otpRequestLayout);
            }
        });

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtpRequestHelper.showHelpDialog(View_Main.this);
            }
        });


        // The amount, orderId and saveCardWithSms are read again from the bundle. A null bundle
        // skips all device checks and reports FAILED_INIT instead.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            amount = extras.getLong("amount");
            orderId = extras.getLong("orderId");
            saveCardWithSms = extras.getBoolean("saveCardWithSms");
            merchantTitle.setText("پذیرنده: ");
            // "#,###" groups thousands, so 1250000 shows as "1,250,000" followed by the currency
            // label.
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            amountText.setText(decimalFormat.format(amount) + " " + "ریال");

            // When SMS card saving is on and the presenter's permission check passes for this
            // phone, an unregistered number hides both the add-card row and its description.
            if (saveCardWithSms && view.checkPermission(this, phoneNumber)) {

                if (!DeviceKeyProvider.isRegistered(activity, phoneNumber)) {

                    addCardLayout.setVisibility(View.GONE);
                    addCardDescLayout.setVisibility(View.GONE);
                }

            }

            // Shared by every failed device check: it reports CANCELED with an empty bundle and
            // closes the screen, posted 2 seconds later so the toast can be seen first.
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable action = new Runnable() {
                @Override
                public void run() {

                    view.sendResult2(PaymentScreenPresenter.PaymentResult.CANCELED, Bundle.EMPTY);
                    finish();
                }
            };

            // The checks run in a fixed order (hooking app, root, emulator, then USB debugging),
            // and only the first hit is acted on. view.initialize() runs only when all four pass.
            String suspiciousApp = HookDetector.findHookingApp(this);
            if (suspiciousApp != null) {
                Toast.makeText(this, "لطفا ابزار " + suspiciousApp + " را از دستگاه حذف نمایید", Toast.LENGTH_LONG).show();
                handler.postDelayed(action, 2000);
            } else if (RootChecker.isDeviceRooted(this)) {
                Toast.makeText(this, "\u0628\u0647 \u062f\u0644\u0627\u06cc\u0644 \u0627\u0645\u0646\u06cc\u062a\u06cc\u060c \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0631\u0648\u062a\u200c\u0634\u062f\u0647 \u0627\u062c\u0631\u0627 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f", Toast.LENGTH_LONG).show();
                handler.postDelayed(action, 2000);
            } else if (DeviceIntegrity.isEmulator(this)) {
                Toast.makeText(this, "\u0628\u0647 \u062f\u0644\u0627\u06cc\u0644 \u0627\u0645\u0646\u06cc\u062a\u06cc\u060c \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0634\u0628\u06cc\u0647\u200c\u0633\u0627\u0632 \u0627\u062c\u0631\u0627 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f", Toast.LENGTH_LONG).show();
                handler.postDelayed(action, 2000);
            } else if (Settings.Secure.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
                new MessageDialog(this,
                        getResources().getString(R.string.initFailed_usbDebugging),
                        "تنظیمات",
                        true,
                        new MessageDialog.ActionListener() {
                            @Override
                            public void onAction() {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    handler.postDelayed(action, 2000);
                                    finish();
                                } catch (Exception ignored) {
                                    Toast.makeText(View_Main.this,
                                            getResources().getString(R.string.initFailed_usbDebugging_manual),
                                            Toast.LENGTH_LONG).show();
                                    handler.postDelayed(action, 2000);
                                    finish();
                                }
                            }
                        }).show();
            } else {
                view.initialize();
            }

        } else {
            view.sendResult2(PaymentScreenPresenter.PaymentResult.FAILED_INIT, null);
            finish();
        }

        // Chooses which summary block is shown. Charge and internet share the operator block, and
        // the other types get the bill, buy or toll layout.
        if (paymentType != SadadPay.INPUT_TYPE_CHARGE && paymentType != SadadPay.INPUT_TYPE_INTERNET) {


            if (paymentType == SadadPay.INPUT_TYPE_BILL) {

                billHolder.setVisibility(View.VISIBLE);

                // The bill type is read from the single character at index 11 of billId. For
                // example, "123456789012" yields 2. The billId must be at least 12 characters and
                // that character must be a digit, or substring or parseInt throws.
                final int billTypeNumber =Integer.parseInt( billId.substring(11, 12));
                String billTitleString = String.format("%1$s %2$s", getResources().getString(R.string.bill),
                        getResources().getString((Integer) BillUtils.getBillTypeInfo(billTypeNumber).get("title")));
                billTitle.setText(billTitleString);
                billIcon.setImageResource((Integer) BillUtils.getBillTypeInfo(billTypeNumber).get("icon1"));
                billIdText.setText(billId);
                payIdText.setText(payId);
                // For bills the amount comes from payId through BillUtils.parseBillDateToMillis,
                // replacing the amount extra. The displayed figure is computed by the same call.
                amount = BillUtils.parseBillDateToMillis(payId);
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                amountText.setText(decimalFormat.format(BillUtils.parseBillDateToMillis(payId)) + " " + "ریال");

                chargeHolder.setVisibility(View.GONE);



            } else if (paymentType == SadadPay.INPUT_TYPE_BUY) {

                billHolder.setVisibility(View.GONE);
                chargeHolder.setVisibility(View.GONE);



            }else if (paymentType == SadadPay.INPUT_TYPE_TOLL) {

                billHolder.setVisibility(View.GONE);
                chargeHolder.setVisibility(View.GONE);
                tollHolder.setVisibility(View.VISIBLE);



            }
            else if (paymentType == SadadPay.INPUT_TYPE_TOLL_TOKEN) {

                    billHolder.setVisibility(View.GONE);
                    chargeHolder.setVisibility(View.GONE);
                    tollHolder.setVisibility(View.VISIBLE);
                    // Toll-by-token fills the toll title from the national code and re-displays
                    // the amount read from the extras through setTimeout.
                    setTimeout("عوارض خروج از کشور برای کد ملی " +nationalCode, amount);

            }

        } else {
            // The operator name and logo come from the provider id. Only when there is no top-up
            // service code are the title and amount built from chargeAmount, which then becomes
            // the payable amount.
            chargeHolder.setVisibility(View.VISIBLE);
            Bundle bundle = MobileOperatorLogo.operatorBundle(providerId);
            if (topupServiceCode == null) {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                chargeTitle.setText("شارژ "+decimalFormat.format(chargeAmount) + " ریالی " + bundle.getString("name"));
                chargeTitle.setSelected(true);
                amount = chargeAmount;
                amountText.setText(decimalFormat.format(chargeAmount) + " " + "ریال");
            }
            chargeIcon.setImageResource(bundle.getInt("logo"));

            // The generic mobile drawable is tinted grey, while operator-specific logos keep their
            // own colours.
            if (bundle.getInt("logo") == R.drawable.mobile) {
                chargeIcon.setColorFilter(getResources().getColor(R.color.gray_dolphin_SadadPay), PorterDuff.Mode.SRC_IN);
            }
        }




        // Resets manual entry: clears the PAN and PIN, re-attaches the formatting watcher, drops
        // any stored card and shows the add-card holder. Unless card data is skipped, it also
        // empties and re-shows the CVV2 and expiry fields.
        clearPanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panEdit.setText(null);
                panEdit.addTextChangedListener(panWatcher);
                selectedCard = null;
                panEdit.requestFocus();
                pinEdit.setText(null);
                addCardHolder.setVisibility(View.VISIBLE);
                if (!isCardSkipped()) {
                    resetCardInput(true);
                }
            }
        });

        // Two watchers run on each edit. panWatcher formats the number, and the second resets the
        // OTP state, updates the bank logo from the hyphen-free digits and shows the clear icon
        // only while text is present.
        panEdit.addTextChangedListener(panWatcher);
        panEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (otpRequestHelper !=null){
                    otpRequestHelper.resetOtpState();
                }
                ImageView panBankIcon = findViewById(R.id.iv_activity_sadadpay_panbank);
                panBankIcon.setImageResource(CardValidator.getBankInfo(s.toString().replaceAll("-", ""), activity).logoResId);
                if (s.length() == 0) {
                    clearPanIcon.setVisibility(View.INVISIBLE);
                } else {
                    clearPanIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        // The PIN and CVV2 clear icons follow the same rule: hidden when the field is empty, shown
        // otherwise.
        pinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    clearPinIcon.setVisibility(View.INVISIBLE);
                } else {
                    clearPinIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        cvv2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    clearCvv2Icon.setVisibility(View.INVISIBLE);
                } else {
                    clearCvv2Icon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


        // Tapping or focusing the PAN field while a stored card is selected throws the selection
        // away and starts manual entry again, the same way the clear icon does except that the PIN
        // is kept.
        panEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCard != null) {
                    selectedCard = null;
                    panEdit.setText("");
                    panEdit.addTextChangedListener(panWatcher);

                    if (!isCardSkipped()) {
                        resetCardInput(true);
                    }
                }
            }
        });
        panEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (selectedCard != null) {
                        selectedCard = null;
                        panEdit.setText("");
                        panEdit.addTextChangedListener(panWatcher);

                        if (!isCardSkipped()) {
                            resetCardInput(true);
                        }
                    }
                }
            }
        });


        clearPinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    pinEdit.setText(null);
                    pinEdit.requestFocus();
            }
        });
        clearCvv2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    cvv2Edit.setText(null);
                    cvv2Edit.requestFocus();
            }
        });

        // When the month field reaches two characters, focus jumps to the year field.
        expireMonthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    expireYearEdit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The cancel result is posted 200 ms after the click. The session timer, the back button
        // and the toolbar back arrow all come through this listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.sendResult2(PaymentScreenPresenter.PaymentResult.CANCELED, null);
                        finish();
                    }
                },200);
            }
        });
        // Validation runs in a fixed order and stops at the first failure. The PAN is checked only
        // without a stored card, then the PIN must be 5 to 12 trimmed characters. Unless card data
        // is skipped, the CVV2 must be 3 or 4 characters and, when the card has no stored expiry,
        // the month must be 1 to 12 and the year exactly 2 characters. Only then is make_payment
        // called.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedCard == null) {
                            String panText = panEdit.getText().toString().replaceAll("-", "");
                            if (TextUtils.getTrimmedLength(panText) != 16 || !TextUtils.isDigitsOnly(panText) || !CardValidator.isValidLuhn(panText)) {

                                panEdit.setError(ErrorTextBuilder.buildErrorSpan("شماره کارت صحیح نیست",activity));
                                panEdit.requestFocus();
                                return;
                            } else {
                                panEdit.setError(null);
                            }
                        }

                        if (TextUtils.getTrimmedLength(pinEdit.getText()) < 5 || TextUtils.getTrimmedLength(pinEdit.getText()) > 12) {

                            pinEdit.setError(ErrorTextBuilder.buildErrorSpan("رمز وارد شده صحیح نیست",activity));
                            return;
                        } else {
                            pinEdit.setError(null);
                        }


                    if (!isCardSkipped()) {
                        if (TextUtils.getTrimmedLength(cvv2Edit.getText()) < 3 || TextUtils.getTrimmedLength(cvv2Edit.getText()) > 4) {

                            cvv2Edit.setError(ErrorTextBuilder.buildErrorSpan("\u200fCVV2 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a",activity));
                            return;
                        } else {
                            cvv2Edit.setError(null);
                        }
                    }

                    if (!isCardSkipped()) {
                        if (selectedCard == null || (selectedCard != null && !selectedCard.hasExpDate)) {
                        // An empty month fails first so that parseInt never sees an empty string.
                        // A valid single digit is left-padded, so "7" becomes "07" before
                        // getRequest joins year and month.
                        if (TextUtils.getTrimmedLength(expireMonthEdit.getText()) == 0 || Integer.parseInt(expireMonthEdit.getText().toString()) == 0 || Integer.parseInt(expireMonthEdit.getText().toString()) > 12) {

                            expireMonthEdit.setError(ErrorTextBuilder.buildErrorSpan("ماه انقضای کارت صحیح نیست",activity));
                            expireMonthEdit.requestFocus();
                            return;
                        } else {
                            expireMonthEdit.setError(null);
                            if (TextUtils.getTrimmedLength(expireMonthEdit.getText()) == 1) {
                                expireMonthEdit.setText("0" + expireMonthEdit.getText());
                            }
                        }
                    }

                    if (selectedCard == null || (selectedCard != null && !selectedCard.hasExpDate)) {
                        if (TextUtils.getTrimmedLength(expireYearEdit.getText()) != 2) {

                            expireYearEdit.setError(ErrorTextBuilder.buildErrorSpan("سال انقضای کارت صحیح نیست",activity));
                            expireYearEdit.requestFocus();
                            return;
                        } else {
                            expireYearEdit.setError(null);
                        }
                    }
                }

                    View_Main.this.view.make_payment();
            }
        }, 200);
            }
        });



        // The PIN field never opens the system keyboard. Focus hides it, and releasing a touch
        // opens PinDialog pre-filled with the trimmed current PIN.
        pinEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                }
            }
        });

        pinEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The entered PIN is written back with the cursor placed at its end. Returning
                    // false lets the field's normal touch handling go on.
                    showDialog(new PinDialog(activity, pinEdit.getText().toString().trim(), new PinDialog.PinListener() {
                        @Override
                        public void onPinEntered(String pin) {
                            pinEdit.setText(pin);
                            pinEdit.setSelection(pin.length());

                        }
                    }));
                    hideKeyboard();
                }
                return false;
            }
        });

        cvv2Edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                }
            }
        });

        // Works like the PIN field. After a confirmed CVV2, when no stored card is selected, focus
        // moves to the expiry month, and the keyboard is shown 50 ms later once focus has settled.
        cvv2Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showDialog(new InputCvv2Dialog(activity, cvv2Edit.getText().toString().trim(), new InputCvv2Dialog.Listener() {
                        @Override
                        public void onConfirm(String cvv2) {
                            cvv2Edit.setText(cvv2);
                            cvv2Edit.setSelection(cvv2.length());
                            if (selectedCard == null) {
                                expireMonthEdit.requestFocus();
                                expireMonthEdit.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(View_Main.this.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(expireMonthEdit, 0);
                                    }
                                }, 50);
                            }
                        }
                    }));
                    hideKeyboard();
                }
                return false;
            }
        });
    }
    /**
     * Uses whichever view currently holds focus for the window token. When nothing is focused it
     * does nothing.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // true: a card number is typed by hand, so cvv2 and expiry are asked again;
    // false: a stored card was picked, so the add-card option is hidden
    private void resetCardInput(boolean manualEntry) {
        // When the add-card box is checked, an unregistered phone shows and shakes the description
        // and returns early, while a registered one hides it. The false branch hides the add-card
        // holder and sets addCardChecked to false.
        if (manualEntry) {
            cvv2Layout.setVisibility(View.VISIBLE);
            cvv2Edit.setText("");
            cvv2Edit.setError(null);
            expireDateLayout.setVisibility(View.VISIBLE);
            expireMonthEdit.setText("");
            expireYearEdit.setText("");
            expireMonthEdit.setError(null);
            expireYearEdit.setError(null);
            if (addCardChecked) {
                if (!DeviceKeyProvider.isRegistered(this, phoneNumber)) {
                    addCardDescLayout.setVisibility(View.VISIBLE);
                    addCardDescLayout.startAnimation(shakeAnimation);
                    return;
                }
                addCardDescLayout.setAnimation(null);
                addCardDescLayout.setVisibility(View.GONE);
            }
        } else {
            addCardHolder.setVisibility(View.GONE);
            addCardChecked = false;
            addCardDescLayout.setAnimation(null);
        }
    }


    /**
     * Passing true hides the CVV2 and expiry rows. Passing false shows them together with the
     * add-card holder.
     */
    private void setCardFieldsVisible(boolean visible) {

        if (visible) {
            cvv2Layout.setVisibility(View.GONE);
            expireDateLayout.setVisibility(View.GONE);
        } else {
            cvv2Layout.setVisibility(View.VISIBLE);
            expireDateLayout.setVisibility(View.VISIBLE);
            addCardHolder.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The && terms bind tighter than ||, so this is true for a bill with isBillEnabled or a charge
     * with isChargeEnabled, and false for every other payment type.
     */
    final boolean isCardSkipped() {
        return paymentType == SadadPay.INPUT_TYPE_BILL && isBillEnabled
                || paymentType == SadadPay.INPUT_TYPE_CHARGE && isChargeEnabled;
    }


    /**
     * The loader is a single reused instance, and showDialog skips it if it is already on screen.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showDialog(loaderDialog);
        } else {
            hideDialog(loaderDialog);
        }
    }

    /**
     * Null-tolerant, which lets onDestroy pass dialogs that were never created.
     */
    private static void hideDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * start cancels the ten-minute session timer and stop starts it again. Both assume the posted
     * runnable in onCreate has already built the timer.
     */
    @Override
    public void start() {

        sessionTimer.cancel();
    }

    @Override
    public void stop() {
        sessionTimer.start();
    }


    /**
     * Skips a dialog that is already showing, so repeated loading or message calls do not stack
     * windows.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void reset() {
        finish();
    }
    /**
     * Builds the payment request from the trimmed inputs with hyphens removed from the PAN. Expiry
     * is year then month, so year "05" and month "07" give "0507". The stored card's token is
     * sent, or an empty string without one. When card data is skipped, the DUMMY constants take
     * the place of the expiry and CVV2, and the final argument differs.
     */
    @Override
    public CardPaymentRequest getRequest() {

        CardPaymentRequest Request;
        if (!isCardSkipped()) {
            Request = new CardPaymentRequest(activity, this.pinEdit.getText().toString().trim(),
                    this.panEdit.getText().toString().trim().replaceAll("-", ""),
                    this.expireYearEdit.getText().toString().trim() + this.expireMonthEdit.getText().toString().trim(),
                    this.cvv2Edit.getText().toString().trim(), this.amount, DeviceKeyProvider.getDeviceId(activity),
                    this.selectedCard != null ? this.selectedCard.token : "", 4);

        } else {
            Request = new CardPaymentRequest(activity, this.pinEdit.getText().toString().trim(),
                    this.panEdit.getText().toString().trim().replaceAll("-", ""),
                    DUMMY_EXPIRE_DATE,
                    DUMMY_CVV2, this.amount, DeviceKeyProvider.getDeviceId(activity),
                    this.selectedCard != null ? this.selectedCard.token : "", 2);
        }


        return Request;
    }


    /**
     * The buyToken is passed only for the buy-by-token type, and a null invoiceId becomes an empty
     * string. orderId was read from the extras in onCreate.
     */
    @Override
    public MultiplexedPaymentRequest createRequest(CardPaymentRequest request) {

        return new MultiplexedPaymentRequest(this, request,
                terminalId, merchantId,
                paymentType == SadadPay.INPUT_TYPE_BUY_TOKEN ? buyToken : "",
                request.amount, orderId.toString(), invoiceId == null? "" : invoiceId,multiplexing, "",
                getTokenToAdvice);
    }


    /**
     * Builds the card-info model from the device serial and the PAN without hyphens. The expiry is
     * year then month when card data is used and empty when it is skipped. The last argument is a
     * JSON-serialized EmptyCardRequest.
     */
    @Override
    public CardInfoRequest getResultModel() {


        CardInfoRequest data ;

        if (!isCardSkipped()) {
            data = new CardInfoRequest(
                    activity,
                    DeviceKeyProvider.getDeviceSerial(activity),
                    "",
                    this.expireYearEdit.getText().toString().trim() +
                            this.expireMonthEdit.getText().toString().trim(),
                    this.panEdit.getText().toString().trim().replaceAll("-", ""),
                    new Gson().toJson(new EmptyCardRequest()));
        } else {
            data = new CardInfoRequest(
                    activity,
                    DeviceKeyProvider.getDeviceSerial(activity),
                    "",
                    "",
                    this.panEdit.getText().toString().trim().replaceAll("-", ""), new Gson().toJson(new EmptyCardRequest()));
        }

        return data;
    }

    /**
     * Shows the store name after the merchant label, or hides the title when the name is empty.
     * The logo is decoded through view.loadBitmap only when present.
     */
    @Override
    public void setCallback(MerchantVerifyResponse response) {

        if (!TextUtils.isEmpty(response.merchantVerify.storeName)) {

            merchantTitle.setText(getString(R.string.label_merchant) + " " + response.merchantVerify.storeName);
        } else {
            merchantTitle.setVisibility(View.GONE);
        }

        if (response.merchantVerify.storeLogo != null) {
            merchantLogo.setVisibility(View.VISIBLE);
            merchantLogo.setImageBitmap(view.loadBitmap(response.merchantVerify.storeLogo));
        } else {
            merchantLogo.setVisibility(View.GONE);
        }

    }

    /**
     * The dialog's only action reports FAILED_PAYMENT and closes the screen. Each call replaces
     * messageDialog.
     */
    @Override
    public void setTitle(String title) {
        messageDialog = new MessageDialog(this, title, "خروج", false, new MessageDialog.ActionListener() {
            @Override
            public void onAction() {
                view.sendResult2(PaymentScreenPresenter.PaymentResult.FAILED_PAYMENT, null);
                finish();
            }
        });
        showDialog(messageDialog);
    }

    /**
     * The dialog's action does nothing, so the user stays on the form. The new dialog replaces the
     * reference in messageDialog.
     */
    @Override
    public void setMessage(String message) {
        messageDialog = new MessageDialog(this, message, "بازگشت", true, new MessageDialog.ActionListener() {
            @Override
            public void onAction() {
            }
        });
        showDialog(messageDialog);
    }

    /**
     * Stops the session countdown so it cannot click cancel while the receipt is up, and clears
     * FLAG_SECURE before the receipt is shown. The custom logo and description are used only when
     * both are set.
     */
    @Override
    public void setResultData(PaymentResult type) {

        sessionTimer.cancel();
        if (receiptLogo != 0 && !TextUtils.isEmpty(receiptDescription)) {
            receiptDialog = new ReceiptSuccessDialog(this, type, paymentType, receiptLogo, receiptDescription);
        } else {
            receiptDialog = new ReceiptSuccessDialog(this, type, paymentType);
        }
        clearSecureFlag();
        showDialog(receiptDialog);
    }


    private void clearSecureFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    private ReceiptSuccessDialog receiptDialog;

    /**
     * Returns whether the add-card option is checked.
     */
    @Override
    public boolean isReady() {

        return addCardChecked;
    }

    /**
     * Installs the stored-card adapter, and a threshold of 1 lets suggestions appear after one
     * character. Each touch re-sets the text to itself and restores the cursor, which runs the
     * text watchers again and so resets the OTP state.
     */
    @Override
    public void setItems(ArrayList<CardToken> storeCards) {
        cardListAdapter = new CardListAdapter(this, storeCards);
        panEdit.setAdapter(cardListAdapter);
        panEdit.setThreshold(1);

        panEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    int i = panEdit.getSelectionStart();
                    panEdit.setText(panEdit.getText());
                    panEdit.setSelection(i);

                return false;
            }
        });


        // Picking a suggestion detaches the formatting watcher, hides the keyboard, stores the
        // chosen card and clears the PIN and PAN error. Unless card data is skipped, the expiry
        // row is shown only for cards without a stored expiry, and resetCardInput(false) then
        // hides the add-card holder.
        panEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                panEdit.removeTextChangedListener(panWatcher);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(panEdit.getWindowToken(), 0);
                selectedCard = cardListAdapter.getItem(position);
                pinEdit.setText("");
                panEdit.setError(null);

                if (!isCardSkipped()) {
                    if (selectedCard.hasExpDate) {
                        expireDateLayout.setVisibility(View.GONE);
                    } else {
                        expireDateLayout.setVisibility(View.VISIBLE);
                    }
                }
                resetCardInput(false);

            }

        });
    }


    /**
     * Replaces the payable amount and shows it grouped by thousands, then puts the given title on
     * the toll block.
     */
    @Override
    public void setTimeout(String title, long amount) {
        this.amount = amount;
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        amountText.setText(decimalFormat.format(this.amount) + " " + "ریال");

        tollTitle.setText(title);
    }

    /**
     * Sets each flag by comparing its config field with 2, and from then on isCardSkipped follows
     * these flags. A bill keeps its flag only up to 2,000,000. For example, an amount of 2,500,000
     * forces isBillEnabled to false and shows the CVV2, expiry and add-card rows.
     */
    @Override
    public void setModel(SdkConfig model) {
        isChargeEnabled = model.chargePaymentType == 2;
        isBillEnabled = model.billPaymentType == 2;
        if (paymentType == SadadPay.INPUT_TYPE_CHARGE) {
            if (isChargeEnabled) {
                setCardFieldsVisible(true);
            }
        } else if (paymentType == SadadPay.INPUT_TYPE_BILL) {
            if (amount <= 2000000L && isBillEnabled) {
                setCardFieldsVisible(true);
                return;
            }
            isBillEnabled = false;
            setCardFieldsVisible(false);
        }
    }

    /**
     * The charge title becomes the operator name, a dash and the message. The amount is replaced
     * and shown grouped by thousands.
     */
    @Override
    public void setDelay(String message, long amount) {
        this.amount = amount;
        Bundle bundle = MobileOperatorLogo.operatorBundle(providerId);
        chargeTitle.setText(bundle.getString("name")+" - " +message);
        chargeTitle.setSelected(true);
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        amountText.setText(decimalFormat.format(amount) + " " + "ریال");
    }

    /**
     * The secure flag is removed and the session timer cancelled on every destroy. Dialogs are
     * dismissed and released only when the activity is finishing, not when it is recreated.
     */
    @Override
    protected void onDestroy() {
        clearSecureFlag();
        if (sessionTimer != null) {
            sessionTimer.cancel();
        }

        super.onDestroy();

        if (isFinishing()) {
            hideDialog(loaderDialog);
            loaderDialog = null;
            hideDialog(updateTask);
            updateTask = null;
            hideDialog(messageDialog);
            messageDialog = null;
            hideDialog(receiptDialog);
            receiptDialog = null;
        }
    }


    /**
     * Moves focus off the PAN field onto its container, so that field's focus listener does not
     * drop a selected stored card on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.come_in, R.anim.go_out);
        panEdit.clearFocus();
        findViewById(R.id.am_pan_rl).requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.come_out, R.anim.go_in);
    }

    /**
     * Back takes the same path as the cancel button: CANCELED is reported after 200 ms.
     */
    @Override
    public void onBackPressed() {
        cancelButton.performClick();
    }
}
