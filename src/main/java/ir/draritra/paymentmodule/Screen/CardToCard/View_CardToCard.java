/*
 * Runs a card-to-card transfer screen. It collects a source card (either typed in or picked from
 * saved cards), a destination card, an amount, pin2, CVV2 and expiry date, checks them, and passes
 * a CardToCardRequest to the presenter built in onCreate. The presenter answers through the
 * BaseCardToCardView callbacks: saved cards go into the source field's dropdown, issuer BINs drive
 * the gallery and the BIN checks, and the verify, receipt and error dialogs are shown from those
 * callbacks. The selectedCard field decides whether a typed number or a saved-card token is sent,
 * and every reset listener sets it back to null. Before the presenter loads any data, onCreate
 * checks for a hooking app, root, an emulator and USB debugging, and closes the screen with a
 * cancelled result if any of them is found.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.view.KeyEvent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.card.CardInfoRequest;
import app.card.EmptyCardRequest;
import app.cardtransfer.CardToCardRequest;
import app.cardtransfer.VerificationRequest;
import ir.draritra.paymentmodule.Helper.CardNumberWatcher;
import app.dialog.ErrorTextBuilder;
import app.dialog.InputCvv2Dialog;
import app.dialog.LoaderDialog;
import app.dialog.MessageDialog;
import app.dialog.PinDialog;
import app.dialog.ReceiptSuccessDialog;
import app.dialog.ThousandsSeparatorWatcher;
import app.request.TerminalRequest;
import app.card2.CardToken;
import com.google.gson.Gson;
import app.transfer.TransferRequest;
import app.transfer.TransferResponse;
import cardtocard.dialog.CardToCardVerifyDialog;
import cardtocard.dialog.PaymentSuccessDialog;

import ir.draritra.paymentmodule.Helper.CardListAdapter;
import ir.draritra.paymentmodule.Helper.CardValidator;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import persiancalendar.DeviceIntegrity;
import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.Helper.HookDetector;
import ir.draritra.paymentmodule.Helper.InstantAutoCompleteTextView;
import ir.draritra.paymentmodule.Helper.OtpRequestHelper;
import ir.draritra.paymentmodule.Helper.PasswordMaskTransformation;
import ir.draritra.paymentmodule.Helper.RootChecker;
import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Screen.Main.PaymentScreenPresenter.PaymentResult;
import ir.draritra.paymentmodule.Screen.base.BaseActivity;

import java.util.ArrayList;

/**
 * The generic argument is the presenter contract type. The inherited `view` field holds the
 * presenter: onCreate assigns it, and the listeners and callbacks below call onSecond, onSuccess,
 * refresh and sendResult2 through it.
 */
public class View_CardToCard extends BaseActivity<CardToCardContracts.CardToCardView>
        implements CardToCardContracts.BaseCardToCardView {

    /**
     * Ten-minute countdown shown on the cancel button. It is created by a runnable that onCreate
     * posts to the handler, so it stays null until that runnable has run. hideProgress starts it,
     * showProgress and onDestroy cancel it, and when it runs out it clicks the cancel button.
     */
    CountDownTimer otpTimer;
    /**
     * Created with no looper argument while onCreate runs, so it is bound to the main thread's
     * looper and its posted runnables run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Copied from intent extras in onCreate. All four are passed to the presenter. The token and
     * phone number also go into every CardToCardRequest, and the terminal and merchant ids go into
     * the OTP TerminalRequest.
     */
    String cardToCardToken, phoneNumber, terminalId, merchantId;

    /**
     * A ThousandsSeparatorWatcher formats this field. Every read strips the Arabic thousands
     * separator, the ASCII comma and the Arabic comma before the value is parsed, so "250,000" is
     * read as 250000.
     */
    EditText amountInput;

    /**
     * Source card number input
     */
    InstantAutoCompleteTextView panInput;

    /**
     * Built in showItems from the saved cards. The item-click listener reads the picked CardToken
     * from it by position.
     */
    CardListAdapter panAdapter;

    /**
     * Destination card number input
     */
    EditText destPanInput;

    /**
     * Input for the card's internet pin2
     */
    EditText pin2Input;

    /**
     * Card verification value 2.
     */
    EditText cvv2Input;

    /**
     * Expire date has two section. one for month and the other for year. we
     * have separated these 2 sections from each other.
     */
    EditText expireMonthInput, expireYearInput;

    /**
     * a linear layout which is container expire date text boxes
     */
    LinearLayout expireDateLayout;

    /**
     * Set from isBinEnabled on each source-number edit that passes the BIN check, and handed to
     * CardToCardVerifyDialog in showPaymentDetails. Edits that fail the BIN check leave the
     * previous value in place.
     */
    boolean hasKnownBin = false;

    /**
     * The saved card picked from the list; null while a card number is typed in
     */
    CardToken selectedCard = null;

    /**
     * Issuer BINs after filterBankCards, one per bank, used only to fill the gallery.
     */
    ArrayList<CardIssuerInfo> cards;
    /**
     * Full, unfiltered BIN list used by isBinKnown and isBinEnabled. It is null until showCardList
     * runs, and isBinKnown accepts any number while it is null or empty.
     */
    ArrayList<CardIssuerInfo> allBinCards;

    /**
     * Looping gallery of supported banks, filled in showCardList.
     */
    Gallery_CardToCard cardGallery;

    /**
     * Bound in onCreate. No shown code reads it afterwards.
     */
    private LinearLayout cardToCardHolder;

    /**
     * Holds the "add card" option. The source-card reset paths show it, and picking a saved card
     * hides it.
     */
    LinearLayout addCardHolder;

    /**
     * Wraps the gallery and its arrows. showCardList hides it when no bank is left to show.
     */
    private FrameLayout galleryContainer;

    /**
     * Arrow buttons that are wired only when more than five banks are shown, and hidden otherwise.
     */
    private ImageView galleryRightButton;

    private ImageView galleryLeftButton;

    /**
     * Tapping it toggles addCardChecked and swaps the checkbox image.
     */
    private LinearLayout addCardLayout;

    ImageView addCardCheckbox;

    /**
     * Its click listener runs every field check and then submits the transfer.
     */
    Button payButton;

    /**
     * Its listener sends a cancelled result and finishes. The back arrow, the back key and the end
     * of the countdown all reach it through performClick.
     */
    Button cancelButton;

    private TextView addCardText;

    /**
     * Each clear icon is visible only while its field holds text. The text watchers update that
     * visibility on every edit.
     */
    ImageView clearPanIcon, clearDestPanIcon, clearPin2Icon, cvvClearIcon;

    /**
     * This is the layout of CVV2 input.
     */
    LinearLayout cvv2Layout;

    /**
     * Tapping it shows the OTP helper's help dialog.
     */
    private LinearLayout infoLayout;

    private LinearLayout toolbarBackLayout, toolbarInfoLayout;

    private TextView sourcesText;

    /**
     * Bound in onCreate. No shown code reads it afterwards.
     */
    private TextView dynamicPassText;

    /**
     * Tapping it checks the source card and amount, then asks for a dynamic password. The layout
     * itself is also passed to requestOtp2.
     */
    LinearLayout otpRequestLayout;

    private TextView toolbarTitleText, toolbarSubtitleText;

    /**
     * the password
     */
    String password;

    /**
     * Intent extra passed to the presenter.
     */
    private String appId;

    /**
     * Intent extra passed to the presenter and to every CardToCardRequest, together with the
     * password.
     */
    String userName;

    /**
     * Replaced on each showError call and dismissed in onDestroy when the activity is finishing.
     */
    private MessageDialog backDialog;

    Animation shakeAnimation;
    /**
     * Holds this activity so anonymous listeners can use it as a Context without writing
     * View_CardToCard.this.
     */
    Activity activity;
    /**
     * shows progress dialog
     */
    private LoaderDialog loadingDialog;
    /**
     * shows confirm dialog
     */
    CardToCardVerifyDialog confirmDialog;

    /**
     * One CardNumberWatcher instance shared by panInput and destPanInput. It is removed from
     * panInput when a saved card is picked, and the reset paths add it back.
     */
    CardNumberWatcher panTextWatcher;
    private ReceiptSuccessDialog securityDialog;
    /**
     * Filled from transferResponse.fullName in showPaymentDetails and passed to the receipt dialog
     * in showPaymentStatus, so that dialog shows what the earlier details step stored.
     */
    String refNumber;
    /**
     * Toggled by addCardLayout and reported by isReady. Picking a saved card sets it back to
     * false.
     */
    boolean addCardChecked = false;

    /**
     * Created in onCreate before any listener that uses it. Each edit of the source number resets
     * its OTP state.
     */
    OtpRequestHelper paymentSubmitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, which is why
        // this line comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // block screenshots while this screen is shown
        setSecureFlag(false);

        // The layout must be inflated before any findViewById below. Otherwise those calls return
        // null and the following setTypeface calls throw.
        setContentView(R.layout.activity_sadadpay_cardtocard);
        activity = this;
        paymentSubmitter = new OtpRequestHelper();

        // The action bar is hidden because the layout supplies its own toolbar with back and info
        // areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getActionBar() != null) {
            getActionBar().hide();
        }

        Intent intent = getIntent();
        //get intent data
        appId = intent.getStringExtra("appId");
        // All extras are read as strings. A missing extra gives null, and that null is passed on
        // to the presenter unchanged.
        userName = getIntent().getStringExtra("userName");
        password = getIntent().getStringExtra("password");
        cardToCardToken = getIntent().getStringExtra("cardToCardToken");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        terminalId = getIntent().getStringExtra("terminalId");
        merchantId  = getIntent().getStringExtra("merchantId");

        // The presenter must exist before the listeners below and before the integrity checks,
        // since they call refresh and sendResult2 on it.
        view = new CardToCardPresenter(this, this, appId, userName, password, cardToCardToken, phoneNumber, terminalId, merchantId);

        //initialize objects
        toolbarBackLayout = findViewById(R.id.ll_toolbar_back);
        // Toolbar and OTP views, bound here so the listeners set up later in onCreate can use
        // them.
        dynamicPassText = findViewById(R.id.tvDynamicPass);
        otpRequestLayout = findViewById(R.id.ll_otp_request);
        infoLayout = findViewById(R.id.llInfo);
        toolbarInfoLayout = findViewById(R.id.ll_toolbar_info);
        toolbarTitleText = findViewById(R.id.amt_toolbar_title_Tv);
        toolbarSubtitleText = findViewById(R.id.amt_toolbar_subtitle_Tv);

        toolbarTitleText.setTypeface(FontProvider.getRegularFont(this));
        toolbarSubtitleText.setTypeface(FontProvider.getRegularFont(this));

        cardToCardHolder = findViewById(R.id.holder_cardtocard);
        cardGallery = findViewById(R.id.gallery_cardtocard);
        galleryContainer = findViewById(R.id.frame_gallery_container);
        galleryLeftButton = findViewById(R.id.iv_cardtocard_gallery_left);
        galleryRightButton = findViewById(R.id.iv_cardtocard_gallery_right);

        // manual cardViews
        panInput = findViewById(R.id.am_pan_Et);
        clearPanIcon = findViewById(R.id.iv_activity_sadadpay_clear_pan);
        destPanInput = findViewById(R.id.am_panTo_Et);
        clearDestPanIcon = findViewById(R.id.iv_activity_sadadpay_clear_panTo);
        pin2Input = findViewById(R.id.am_pin2_Et);
        pin2Input.setTransformationMethod(new PasswordMaskTransformation());
        clearPin2Icon = findViewById(R.id.iv_activity_sadadpay_clear_pin2);
        cvvClearIcon = findViewById(R.id.iv_activity_sadadpay_clear_cvv2);
        cvv2Input = findViewById(R.id.am_cvv2_Et);
        cvv2Input.setTransformationMethod(new PasswordMaskTransformation());
        cvv2Layout = findViewById(R.id.am_cvv2_Ll);
        amountInput = findViewById(R.id.am_amount_Et);
        expireMonthInput = findViewById(R.id.am_expireDateMonth_Et);
        expireYearInput = findViewById(R.id.am_expireDateYear_Et);
        expireDateLayout = findViewById(R.id.am_expireDate_Ll);
        addCardHolder = findViewById(R.id.holder_addcard);
        payButton = findViewById(R.id.am_pay_Bt);
        cancelButton = findViewById(R.id.am_cancel_Bt);
        addCardLayout = findViewById(R.id.am_addCard_Ll);
        addCardCheckbox = findViewById(R.id.iv_addCard_checkbox);
        addCardText = findViewById(R.id.am_addCard_Tv);
        sourcesText = findViewById(R.id.tv_cardtocard_sources);


        addCardText.setTypeface(FontProvider.getRegularFont(activity));
        sourcesText.setTypeface(FontProvider.getRegularFont(activity));

        /**
         * set typeface
         */
        panInput.setTypeface(FontProvider.getRegularFont(this));
        destPanInput.setTypeface(FontProvider.getRegularFont(this));
        pin2Input.setTypeface(FontProvider.getRegularFont(this));
        cvv2Input.setTypeface(FontProvider.getRegularFont(this));
        amountInput.setTypeface(FontProvider.getRegularFont(this));
        expireMonthInput.setTypeface(FontProvider.getRegularFont(this));
        expireYearInput.setTypeface(FontProvider.getRegularFont(this));
        payButton.setTypeface(FontProvider.getRegularFont(this));
        cancelButton.setTypeface(FontProvider.getRegularFont(this));

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        ((TextView) findViewById(R.id.am_panTitle_Tv)).setTypeface(FontProvider.getRegularFont(this));
        ((TextView) findViewById(R.id.am_panToTitle_Tv)).setTypeface(FontProvider.getRegularFont(this));
        ((TextView) findViewById(R.id.am_amountTitle_Tv)).setTypeface(FontProvider.getRegularFont(this));
        ((TextView) findViewById(R.id.am_pin2Title_Tv)).setTypeface(FontProvider.getRegularFont(this));
        ((TextView) findViewById(R.id.am_cvv2Title_Tv)).setTypeface(FontProvider.getRegularFont(this));
        ((TextView) findViewById(R.id.am_expireDateTitle_Tv)).setTypeface(FontProvider.getRegularFont(this));

        // Gives the source field focus at start. onResume later moves focus to the field's
        // container.
        panInput.requestFocus();

        toolbarBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The colour filter with SRC_IN keeps each field background's shape and replaces its
        // colour with the primary colour.
        int mainColor = getResources().getColor(R.color.colorPrimary_SadadPay);
        panInput.getBackground().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
        destPanInput.getBackground().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
        amountInput.getBackground().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);

        // Created once and attached to both card fields further down.
        panTextWatcher = new CardNumberWatcher(panInput);
        pin2Input.getBackground().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);

        // From API 21, pin2 and CVV2 do not raise the soft keyboard on focus, because their values
        // come from PinDialog and InputCvv2Dialog.
        if (Build.VERSION.SDK_INT >= 21) {
            pin2Input.setShowSoftInputOnFocus(false);
            cvv2Input.setShowSoftInputOnFocus(false);
        }

        cvv2Input.getBackground().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
        expireMonthInput.getBackground().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
        expireYearInput.getBackground().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);

        // Shown and hidden through setButtonEnabled, and dismissed in onDestroy.
        loadingDialog = new LoaderDialog(this);

        // With a delay of 0, the runnable runs on the main looper after onCreate returns. The
        // timer is only created here; hideProgress starts it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ten-minute countdown shown on the cancel button
                otpTimer = new CountDownTimer(600000, 1000) {
                    // Example: 125000 ms left gives secondsLeft 125, minutes 2 and seconds 5,
                    // shown as "02:05". At the first tick, 600000 ms gives "10:00", because values
                    // above 9 are used as they are and not padded.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Calculate mm:ss from millis
                        Long secondsLeft = millisUntilFinished / 1000;
                        int minutes = (int) (secondsLeft / 60);
                        int seconds = (int) (secondsLeft % 60);
                        // Object holds either the Integer or the padded String, and both print the
                        // same way in the concatenation.
                        Object minutesStr = minutes > 9 ? minutes : "0" + String.valueOf(minutes);
                        Object secondsStr = seconds > 9 ? seconds : "0" + String.valueOf(seconds);
                        cancelButton.setText("\u0627\u0646\u0635\u0631\u0627\u0641 (" + minutesStr + ":" + secondsStr + ")");
                    }

                    @Override
                    public void onFinish() {
                        // Clicking cancel sends a cancelled result and finishes after the cancel
                        // button's 200 ms delay.
                        cancelButton.performClick();
                    }
                };
            }
        }, 0);

        otpRequestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strips the dashes the card watcher inserts, so "6037-9912-3456-7890" becomes 16
                // digits.
                String panNoMask = panInput.getText().toString().replaceAll("-", "");
                // The source number is checked only when no saved card is picked. A saved card is
                // sent by token, and its displayed text is not checked. The number must be
                // non-empty, then exactly 16 digits passing the Luhn check, then have a BIN found
                // in allBinCards. The first failing check shows its message and stops.
                if (selectedCard == null) {
                    if (TextUtils.isEmpty(panNoMask.trim())) {
                        panInput.setError(ErrorTextBuilder.buildErrorSpan("\u0644\u0637\u0641\u0627 \u06a9\u0627\u0631\u062a \u0645\u0628\u062f\u0627 \u062c\u0647\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", View_CardToCard.this));
                        panInput.requestFocus();
                        return;
                    } else if (TextUtils.getTrimmedLength(panNoMask) != 16
                            || !TextUtils.isDigitsOnly(panNoMask)
                            || !CardValidator.isValidLuhn(panNoMask)) {
                        panInput.setError(ErrorTextBuilder.buildErrorSpan("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a", View_CardToCard.this));
                        panInput.requestFocus();
                        return;
                    } else if (!isBinKnown(panInput.getText().toString())) {
                        // isBinKnown gets the masked text and strips the dashes itself.
                        panInput.setError(ErrorTextBuilder.buildErrorSpan("\u0627\u06cc\u0646 \u0628\u0627\u0646\u06a9 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u200c\u0634\u0648\u062f", View_CardToCard.this));
                        panInput.requestFocus();
                        return;
                    } else {
                        panInput.setError(null);
                    }
                }

                // Only emptiness is checked here. The 10000 minimum is enforced by the pay button,
                // not by the OTP request.
                String amountStr = amountInput.getText().toString().trim().replaceAll("\u066c", "").replaceAll(",", "").replaceAll("\u060c", "");
                if (amountStr.length() == 0) {
                    amountInput.setError("\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                    amountInput.requestFocus();
                    return;
                }

                // Build minimal TerminalRequest for OTP request
                TerminalRequest terminalRequest = new TerminalRequest(View_CardToCard.this);
                // Long.valueOf needs the stripped amount to be all digits. Any other character
                // left in it makes this throw NumberFormatException.
                terminalRequest.amount = Long.valueOf(amountStr);
                terminalRequest.cardAcqId = merchantId;
                terminalRequest.terminalId = terminalId;
                terminalRequest.requestType = 22;
                // A typed card sends its unmasked number, and a saved card sends only its token.
                if (selectedCard == null) {
                    terminalRequest.setPan(panNoMask);
                } else {
                    terminalRequest.token = selectedCard.token;
                }

                paymentSubmitter.requestOtp2(View_CardToCard.this, terminalRequest, otpRequestLayout);
            }
        });

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtpRequestHelper.showHelpDialog(View_CardToCard.this);
            }
        });

        // if intent extra is empty report FAILED_INIT and then finish activity
        if (getIntent().getExtras() != null) {
            // This local handler hides the field of the same name. It is bound explicitly to the
            // main looper, so closeActivityRunnable runs on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable closeActivityRunnable = new Runnable() {
                @Override
                public void run() {
                    // payment has been cancelled
                    view.sendResult2(PaymentResult.CANCELED, Bundle.EMPTY);
                    // The cancellation is reported before finish so the result is set while the
                    // activity is still alive.
                    finish();
                }
            };


            // The checks run in order and the first match wins. A hooking app, root and an
            // emulator each show a long toast and close the screen after 2000 ms with a cancelled
            // result. Only a device that passes all four checks reaches refresh.
            String hookApp = HookDetector.findHookingApp(this);
            if (hookApp != null) {
                Toast.makeText(this, "\u0644\u0637\u0641\u0627 \u0627\u0628\u0632\u0627\u0631 " + hookApp + " \u0631\u0627 \u0627\u0632 \u062f\u0633\u062a\u06af\u0627\u0647 \u062d\u0630\u0641 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
                handler.postDelayed(closeActivityRunnable, 2000);
            } else if (RootChecker.isDeviceRooted(this)) {
                Toast.makeText(this, "\u0628\u0647 \u062f\u0644\u0627\u06cc\u0644 \u0627\u0645\u0646\u06cc\u062a\u06cc\u060c \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0631\u0648\u062a\u200c\u0634\u062f\u0647 \u0627\u062c\u0631\u0627 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f", Toast.LENGTH_LONG).show();
                handler.postDelayed(closeActivityRunnable, 2000);
            } else if (DeviceIntegrity.isEmulator(this)) {
                Toast.makeText(this, "\u0628\u0647 \u062f\u0644\u0627\u06cc\u0644 \u0627\u0645\u0646\u06cc\u062a\u06cc\u060c \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0634\u0628\u06cc\u0647\u200c\u0633\u0627\u0632 \u0627\u062c\u0631\u0627 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f", Toast.LENGTH_LONG).show();
                handler.postDelayed(closeActivityRunnable, 2000);
            } else if (Settings.Secure.getInt(this.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
                // USB debugging is on when ADB_ENABLED reads 1, and a missing setting reads as 0.
                // The dialog's action tries to open developer settings in a new task. Whether that
                // succeeds or throws, the payment is reported as cancelled and the screen
                // finishes. The failing path also shows a toast with manual instructions.
                MessageDialog dialog = new MessageDialog(
                        this,
                        getResources().getString(R.string.initFailed_usbDebugging),
                        "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",
                        true,
                        new MessageDialog.ActionListener() {
                            @Override
                            public void onAction() {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    // payment has been cancelled
                                    view.sendResult2(PaymentResult.CANCELED, Bundle.EMPTY);
                                    finish();
                                } catch (Exception e) {
                                    Toast.makeText(View_CardToCard.this, getResources().getString(R.string.initFailed_usbDebugging_manual), Toast.LENGTH_LONG).show();
                                    // payment has been cancelled
                                    view.sendResult2(PaymentResult.CANCELED, Bundle.EMPTY);
                                    finish();
                                }
                            }
                        });

                dialog.show();

            } else {
                // refresh data
                view.refresh();
            }
        } else {
            // finish activity with FAILED_INIT result
            view.sendResult2(PaymentResult.FAILED_INIT, null);
            // Missing extras end the screen at once with FAILED_INIT and a null bundle, unlike the
            // cancelled paths, which send Bundle.EMPTY.
            finish();

        }
        clearDestPanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear and reset destPanInput
                destPanInput.setText(null);
                // Clearing the destination field also re-adds the shared dash watcher before focus
                // returns to it.
                destPanInput.setError(null);
                destPanInput.addTextChangedListener(panTextWatcher);
                destPanInput.requestFocus();
            }
        });
        clearPanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear and reset panInput
                panInput.setText(null);
                // This reset also clears pin2 and the source error, which the click and focus
                // resets below do not. Setting selectedCard to null makes the OTP and pay checks
                // treat the source number as typed again.
                panInput.setError(null);
                panInput.addTextChangedListener(panTextWatcher);
                selectedCard = null;
                panInput.requestFocus();

                // clear and reset other fields that may be affected by card selection
                pin2Input.setText(null);

                // CVV2, expiry and add-card are shown again because a typed card needs all of
                // them.
                cvv2Layout.setVisibility(View.VISIBLE);
                cvv2Input.setText("");
                cvv2Input.setError(null);

                expireDateLayout.setVisibility(View.VISIBLE);
                expireMonthInput.setText("");
                expireYearInput.setText("");
                expireMonthInput.setError(null);
                expireYearInput.setError(null);

                addCardHolder.setVisibility(View.VISIBLE);
            }
        });

        // Both watchers run on every edit of the source field, in the order they were added.
        panInput.addTextChangedListener(panTextWatcher);
        panInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Every change to the source number discards OTP state built for the previous
                // number.
                if (paymentSubmitter != null) {
                    paymentSubmitter.resetOtpState();
                }
                // The logo lookup and BIN checks use the digits only. For example, "6037-99"
                // becomes "603799".
                CharSequence s = charSequence.toString().replaceAll("-", "");
                CardToCardBankItem card = CardValidator.getBankInfo(s.toString(), activity);
                ((ImageView) findViewById(R.id.iv_activity_sadadpay_panbank)).setImageResource(card.logoResId);
                // The unsupported-bank error appears only from the seventh digit on, so a
                // six-digit prefix is never flagged. Otherwise the error is cleared and
                // hasKnownBin is recomputed. With fewer than six digits, isBinEnabled returns
                // false.
                if (s.length() > 6 && !isBinKnown(s.toString())) {
                    if (s.length() != 0) {
                        panInput.setError("\u0627\u06cc\u0646 \u0628\u0627\u0646\u06a9 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u200c\u0634\u0648\u062f");
                    }
                } else {
                    panInput.setError(null);
                    hasKnownBin = isBinEnabled(s.toString());
                }
                // The clear icon is hidden only when the stripped text is empty.
                if (s.length() == 0)
                    clearPanIcon.setVisibility(View.INVISIBLE);
                else
                    clearPanIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Tapping the field while a saved card is picked drops that card. The field is emptied and
        // the shared watcher is re-attached, and CVV2, expiry and add-card are shown again. Pin2
        // is kept.
        panInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCard != null) {
                    selectedCard = null;

                    // clear and reset panInput
                    panInput.setText("");
                    panInput.addTextChangedListener(panTextWatcher);

                    // clear and reset other fields that may be affected by card selection
                    cvv2Layout.setVisibility(View.VISIBLE);
                    cvv2Input.setText("");
                    cvv2Input.setError(null);

                    expireDateLayout.setVisibility(View.VISIBLE);
                    expireMonthInput.setText("");
                    expireYearInput.setText("");
                    expireMonthInput.setError(null);
                    expireYearInput.setError(null);

                    addCardHolder.setVisibility(View.VISIBLE);
                }
            }
        });
        // Does the same as the click reset, but on gaining focus, so moving into the field by
        // keyboard or programmatic focus also drops a picked saved card.
        panInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && selectedCard != null) {
                    selectedCard = null;

                    // clear and reset panInput
                    panInput.setText("");
                    panInput.addTextChangedListener(panTextWatcher);

                    // clear and reset other fields that may be affected by card selection
                    cvv2Layout.setVisibility(View.VISIBLE);
                    cvv2Input.setText("");
                    cvv2Input.setError(null);

                    expireDateLayout.setVisibility(View.VISIBLE);
                    expireMonthInput.setText("");
                    expireYearInput.setText("");
                    expireMonthInput.setError(null);
                    expireYearInput.setError(null);

                    addCardHolder.setVisibility(View.VISIBLE);
                }
            }
        });

        pin2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Only the pin2 clear icon depends on this watcher.
                if (charSequence.length() == 0)
                    clearPin2Icon.setVisibility(View.INVISIBLE);
                else
                    clearPin2Icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cvv2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.length() == 0)
                    cvvClearIcon.setVisibility(View.INVISIBLE);
                else
                    cvvClearIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The destination field shares the dash watcher. The second watcher swaps the destination
        // bank logo, which is looked up from the stripped digits, and toggles the clear icon.
        destPanInput.addTextChangedListener(panTextWatcher);
        destPanInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                CharSequence s = charSequence.toString().replaceAll("-", "");
                CardToCardBankItem card = CardValidator.getBankInfo(s.toString(), activity);
                ((ImageView) findViewById(R.id.iv_activity_sadadpay_panbankTo)).setImageResource(card.logoResId);
                // Unlike the source field, this length check uses the raw text with dashes, which
                // is empty exactly when the stripped text is empty.
                if (charSequence.length() == 0)
                    clearDestPanIcon.setVisibility(View.INVISIBLE);
                else
                    clearDestPanIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        clearPin2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text is cleared. Any pin2 error stays until the next pay check.
                pin2Input.setText(null);
                pin2Input.requestFocus();
            }
        });
        cvvClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text is cleared. Any CVV2 error stays until the next pay check.
                cvv2Input.setText(null);
                cvv2Input.requestFocus();
            }
        });
        expireMonthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Typing the second month digit, as in "07", moves focus to the year field.
                if (charSequence.length() == 2) {
                    expireYearInput.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // cancel the payment and close the screen
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 200 ms delay runs the result and finish after the click returns. Every other
                // close path shown here also goes through this listener.
                cancelButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // payment has been cancelled
                        View_CardToCard.this.view.sendResult2(PaymentResult.CANCELED, null);
                        finish();
                    }
                }, 200);
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order, and the first failure sets its error and
                // returns: source card (typed only), pin2 length, CVV2 length, expiry year and
                // month (skipped for a saved card with a stored expiry), destination card, then
                // amount.
                payButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedCard == null) {
                            String panNoMask = panInput.getText().toString().replaceAll("-", "");
                            if (TextUtils.isEmpty(panNoMask.trim())) {
                                panInput.setError(ErrorTextBuilder.buildErrorSpan("\u0644\u0637\u0641\u0627 \u06a9\u0627\u0631\u062a \u0645\u0628\u062f\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", View_CardToCard.this));
                                panInput.requestFocus();
                                return;
                            } else if (TextUtils.getTrimmedLength(panNoMask) != 16
                                    || !TextUtils.isDigitsOnly(panNoMask)
                                    || !CardValidator.isValidLuhn(panNoMask)) {
                                panInput.setError(ErrorTextBuilder.buildErrorSpan("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a", View_CardToCard.this));
                                panInput.requestFocus();
                                return;
                            } else if (!isBinKnown(panInput.getText().toString())) {
                                panInput.setError(ErrorTextBuilder.buildErrorSpan("\u0627\u06cc\u0646 \u0628\u0627\u0646\u06a9 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u200c\u0634\u0648\u062f", View_CardToCard.this));
                                panInput.requestFocus();
                                return;
                            } else {
                                panInput.setError(null);
                            }
                        }

                        // The trimmed pin2 must be 5 to 12 characters long, inclusive.
                        if (TextUtils.getTrimmedLength(pin2Input.getText()) < 5
                                || TextUtils.getTrimmedLength(pin2Input.getText()) > 12) {
                            pin2Input.setError(ErrorTextBuilder.buildErrorSpan("\u0631\u0645\u0632 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a", View_CardToCard.this));
                            return;
                        }
                        pin2Input.setError(null);

                        // The trimmed CVV2 must be 3 or 4 characters long.
                        if (TextUtils.getTrimmedLength(cvv2Input.getText()) < 3
                                || TextUtils.getTrimmedLength(cvv2Input.getText()) > 4) {
                            cvv2Input.setError(ErrorTextBuilder.buildErrorSpan("\u200fCVV2 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a", View_CardToCard.this));
                            return;
                        }
                        cvv2Input.setError(null);

                        // a saved card with a stored expire date needs no expire date input
                        if (selectedCard == null || !selectedCard.hasExpDate) {
                            if (TextUtils.isEmpty(expireYearInput.getText())) {
                                expireYearInput.setError(ErrorTextBuilder.buildErrorSpan("\u0644\u0637\u0641\u0627 \u0633\u0627\u0644 \u0627\u0646\u0642\u0636\u0627\u06cc \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", View_CardToCard.this));
                                expireYearInput.requestFocus();
                                return;
                            }
                            // Only the length is checked: the year must be exactly two characters,
                            // such as "27".
                            if (TextUtils.getTrimmedLength(expireYearInput.getText()) != 2) {
                                expireYearInput.setError(ErrorTextBuilder.buildErrorSpan("\u0633\u0627\u0644 \u0627\u0646\u0642\u0636\u0627\u06cc \u06a9\u0627\u0631\u062a \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a", View_CardToCard.this));
                                expireYearInput.requestFocus();
                                return;
                            }
                            expireYearInput.setError(null);
                        }
                        if (selectedCard == null || !selectedCard.hasExpDate) {
                            if (TextUtils.isEmpty(expireMonthInput.getText())) {
                                expireMonthInput.setError(ErrorTextBuilder.buildErrorSpan("\u0644\u0637\u0641\u0627 \u0645\u0627\u0647 \u0627\u0646\u0642\u0636\u0627\u06cc \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", View_CardToCard.this));
                                expireMonthInput.requestFocus();
                                return;
                            }
                            // The month is parsed as an int. "0" and "00" are rejected as zero,
                            // and "13" as greater than 12. Text that is not a number makes
                            // parseInt throw.
                            if (TextUtils.getTrimmedLength(expireMonthInput.getText()) == 0
                                    || Integer.parseInt(expireMonthInput.getText().toString()) == 0
                                    || Integer.parseInt(expireMonthInput.getText().toString()) > 12) {
                                expireMonthInput.setError(ErrorTextBuilder.buildErrorSpan("\u0645\u0627\u0647 \u0627\u0646\u0642\u0636\u0627\u06cc \u06a9\u0627\u0631\u062a \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a", View_CardToCard.this));
                                expireMonthInput.requestFocus();
                                return;
                            }
                            expireMonthInput.setError(null);
                            // A single-digit month is zero-padded so the expiry joins as YYMM. For
                            // example, year "27" and month "7" become "2707".
                            if (TextUtils.getTrimmedLength(expireMonthInput.getText()) == 1) {
                                expireMonthInput.setText("0" + expireMonthInput.getText());
                            }
                        }

                        // The destination always needs a full 16-digit number that passes the Luhn
                        // check, even when the source is a saved card. No BIN check is made on it.
                        String destPanNoMask = destPanInput.getText().toString().replaceAll("-", "");
                        if (TextUtils.isEmpty(destPanNoMask.trim())) {
                            destPanInput.setError(ErrorTextBuilder.buildErrorSpan("\u0644\u0637\u0641\u0627 \u06a9\u0627\u0631\u062a \u0645\u0642\u0635\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", View_CardToCard.this));
                            destPanInput.requestFocus();
                            return;
                        }
                        if (TextUtils.getTrimmedLength(destPanNoMask) != 16
                                || !TextUtils.isDigitsOnly(destPanNoMask)
                                || !CardValidator.isValidLuhn(destPanNoMask)) {
                            destPanInput.setError(ErrorTextBuilder.buildErrorSpan("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0645\u0642\u0635\u062f \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a", View_CardToCard.this));
                            destPanInput.requestFocus();
                            return;
                        }
                        destPanInput.setError(null);

                        String amountStr = amountInput.getText().toString().trim().replaceAll("\u066c", "").replaceAll(",", "").replaceAll("\u060c", "");
                        if (amountStr.length() == 0) {
                            amountInput.setError("\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                            amountInput.requestFocus();
                            return;
                        }
                        // The minimum amount is 10000, so "9999" is rejected and "10000" passes. A
                        // value too large for a long makes parseLong throw.
                        if (Long.parseLong(amountStr) < 10000L) {
                            amountInput.setError("\u0645\u0628\u0644\u063a \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a");
                            amountInput.requestFocus();
                            return;
                        }

                        // Calling setButtonEnabled with true shows the loading dialog before the
                        // request goes to the presenter.
                        setButtonEnabled(true);
                        CardToCardContracts.CardToCardView presenter = View_CardToCard.this.view;
                        CardToCardRequest cardToCardRequest;
                        if (selectedCard == null) {
                            panInput.getText().toString().replaceAll("-", "");
                            // A typed card sends its stripped number, pin2, CVV2, YYMM expiry,
                            // amount, destination, phone, device model and key, platform name and
                            // the http.agent system property. The two trailing fields are empty
                            // strings, so no token is sent.
                            cardToCardRequest = new CardToCardRequest(activity, userName, password, cardToCardToken,
                                    new CardToCardRequest.CardTransferParam(panInput.getText().toString().trim().replaceAll("-", ""),
                                            pin2Input.getText().toString().trim(), cvv2Input.getText().toString().trim(),
                                            expireYearInput.getText().toString().trim() + expireMonthInput.getText().toString().trim(),
                                            amountStr,
                                            destPanInput.getText().toString().trim().replaceAll("-", ""), phoneNumber,
                                            DeviceKeyProvider.getDeviceModel(), DeviceKeyProvider.getDeviceKey(activity),
                                            "Android", System.getProperty("http.agent"), "", ""));
                        } else {
                            // saved cards are sent with their token, and with a placeholder expire date when one is stored
                            cardToCardRequest = new CardToCardRequest(activity, userName, password, cardToCardToken,
                                    new CardToCardRequest.CardTransferParam(panInput.getText().toString().trim().replaceAll("-", ""),
                                            pin2Input.getText().toString().trim(), cvv2Input.getText().toString().trim(),
                                            selectedCard.hasExpDate ? "0012" : expireYearInput.getText().toString().trim() + expireMonthInput.getText().toString().trim(),
                                            amountStr,
                                            destPanInput.getText().toString().trim().replaceAll("-", ""), phoneNumber,
                                            DeviceKeyProvider.getDeviceModel(), DeviceKeyProvider.getDeviceKey(activity),
                                            "Android", System.getProperty("http.agent"), "", selectedCard.token));
                        }
                        // The presenter takes the request from here. Later steps come back through
                        // showPaymentDetails, showPaymentStatus or showError.
                        presenter.onSecond(cardToCardRequest);
                    }
                }, 200);
            }
        });
        // Gaining focus hides any open soft keyboard, so pin2 is entered only through PinDialog.
        pin2Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
        });
        // On finger lift, PinDialog opens with the current trimmed pin2. An entered pin replaces
        // the text and moves the cursor to its end. Returning false lets the field handle the
        // touch normally as well.
        pin2Input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showDialog(new PinDialog(activity, pin2Input.getText().toString().trim(), new PinDialog.PinListener() {
                        @Override
                        public void onPinEntered(String pin) {
                            pin2Input.setText(pin);
                            pin2Input.setSelection(pin.length());
                        }
                    }));
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        cvv2Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
        });
        // On finger lift, InputCvv2Dialog opens with the current trimmed CVV2 and the keyboard is
        // hidden. Returning false leaves the touch to the field.
        cvv2Input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    showDialog(new InputCvv2Dialog(activity, cvv2Input.getText().toString().trim(),
                            new InputCvv2Dialog.Listener() {
                                @Override
                                public void onConfirm(String newCvv2) {
                                    cvv2Input.setText(newCvv2);
                                    cvv2Input.setSelection(newCvv2.length());

                                    // Only a typed card moves on to the expiry month. The keyboard
                                    // is then requested after a 50 ms delay on the month field.
                                    if (selectedCard == null) {
                                        expireMonthInput.requestFocus();
                                        expireMonthInput.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                                        .showSoftInput(expireMonthInput, 0);
                                            }
                                        }, 50);
                                    }
                                }
                            }));
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        // Adds thousands separators as the amount is typed. Every read of the amount strips them
        // again.
        amountInput.addTextChangedListener(new ThousandsSeparatorWatcher(amountInput));
        addCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and the checkbox image together, so the image always matches what
                // isReady reports.
                if (addCardChecked) {
                    addCardCheckbox.setImageResource(R.drawable.ic_check_off);
                    addCardChecked = false;
                } else {
                    addCardCheckbox.setImageResource(R.drawable.ic_check_on);
                    addCardChecked = true;
                }
            }
        });
    }

    /**
     * True shows the loading dialog and false dismisses it. Both go through the null-safe helpers,
     * so a repeated call does nothing extra.
     */
    @Override
    public void setButtonEnabled(boolean value) {
        if (value)
            showDialog(loadingDialog);
        else
            dismissDialog(loadingDialog);
    }

    /**
     * Accepts null, which lets onDestroy pass dialogs that were never built.
     */
    private static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Pauses the countdown. Like hideProgress, it uses otpTimer directly, so it needs the
     * timer-creating runnable from onCreate to have run.
     */
    @Override
    public void showProgress() {
        otpTimer.cancel();
    }

    /**
     * CountDownTimer.start begins again from the full 600000 ms each time, so every call resets
     * the countdown to ten minutes.
     */
    @Override
    public void hideProgress() {
        otpTimer.start();
    }

    /**
     * Shows the dialog only if it is not already showing, so repeated callbacks do not stack the
     * same dialog.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    /**
     * This contract callback closes the whole screen, unlike the static overload, which closes a
     * single dialog.
     */
    @Override
    public void dismissDialog() {
        finish();
    }

    /**
     * Builds the card info request from the stored user id, the trimmed CVV2, the YYMM expiry
     * (year text then month text), the source number without dashes, and the Gson JSON of a new
     * EmptyCardRequest.
     */
    @Override
    public CardInfoRequest getRequest() {
        Long userId = DeviceKeyProvider.getUserId(activity);
        String cvv2 = cvv2Input.getText().toString().trim();
        String expireDate = expireYearInput.getText().toString().trim() + expireMonthInput.getText().toString().trim();

        String noMaskCardNo = panInput.getText().toString().trim().replaceAll("-", "");

        CardInfoRequest cardInfoRequest = new CardInfoRequest(activity, userId, cvv2, expireDate, noMaskCardNo,
                new Gson().toJson(new EmptyCardRequest()));

        return cardInfoRequest;
    }

    /**
     * Each call builds a new MessageDialog with an empty action listener and keeps it in
     * backDialog so onDestroy can dismiss it.
     */
    @Override
    public void showError(String text) {
        backDialog = new MessageDialog(this, text, "\u0628\u0627\u0632\u06af\u0634\u062a", true, new MessageDialog.ActionListener() {
            @Override
            public void onAction() {
            }
        });

        showDialog(backDialog);
    }

    /**
     * False sets FLAG_SECURE on the window, and true clears it. onCreate passes false, and
     * onDestroy passes true.
     */
    private void setSecureFlag(boolean areScreenshotsAllowed) {
        if (areScreenshotsAllowed) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Reports whether the user has ticked the add-card option.
     */
    @Override
    public boolean isReady() {
        return this.addCardChecked;
    }

    /**
     * Fills the source field's dropdown with saved cards. A threshold of 1 makes suggestions
     * appear after one typed character.
     */
    @Override
    public void showItems(ArrayList<CardToken> items) {
        panAdapter = new CardListAdapter(this, items);
        panInput.setAdapter(panAdapter);
        panInput.setThreshold(1);

        panInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Retain cursor position on focus
                int selectionStart = panInput.getSelectionStart();
                // Setting the text to itself fires both source watchers, so each touch also resets
                // the OTP state. The saved cursor position is then restored.
                panInput.setText(panInput.getText());
                panInput.setSelection(selectionStart);

                return false;
            }
        });

        // Picking a saved card removes the dash watcher from the field, hides the keyboard, stores
        // the card, clears pin2 and the source error, and hides add-card with its flag reset.
        // Expiry stays visible only when the card has no stored date. CVV2 stays visible.
        panInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                panInput.removeTextChangedListener(panTextWatcher);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(panInput.getWindowToken(), 0);
                selectedCard = panAdapter.getItem(position);
                pin2Input.setText("");
                panInput.setError(null);
                expireDateLayout.setVisibility(View.GONE);
                addCardHolder.setVisibility(View.GONE);
                addCardChecked = false;

                // This overrides the earlier GONE, so the final expiry visibility depends only on
                // hasExpDate.
                if (selectedCard.hasExpDate) {
                    expireDateLayout.setVisibility(View.GONE);
                } else {
                    expireDateLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showCardList(CardToCardResponse cardData) {
        // Both lists start empty, so a null cardData leaves isBinKnown accepting any number while
        // the gallery is hidden.
        cards = new ArrayList<CardIssuerInfo>();
        allBinCards = new ArrayList<CardIssuerInfo>();

        if (cardData != null) {
            ArrayList<CardIssuerInfo> cardIssuerSlim = new ArrayList<CardIssuerInfo>();

            // Each result is copied down to its issuerBin and twoStepVerification. The same list
            // object is then assigned to both fields, and filterBankCards replaces only cards.
            for (CardIssuerInfo cardResult : cardData.results) {
                cardIssuerSlim.add(new CardIssuerInfo(cardResult.issuerBin, cardResult.twoStepVerification));
            }

            cards = cardIssuerSlim;
            allBinCards = cardIssuerSlim;
        }


        // With no BINs, or none left after filtering, the title text is set and the gallery is
        // hidden before any adapter is attached.
        if (cards.size() == 0) {
            sourcesText.setText("\u06a9\u0627\u0631\u062a\u200c \u0628\u0647 \u200c\u06a9\u0627\u0631\u062a");
            galleryContainer.setVisibility(View.GONE);
            return;
        }

        filterBankCards();

        if (cards.size() == 0) {
            sourcesText.setText("\u06a9\u0627\u0631\u062a\u200c \u0628\u0647 \u200c\u06a9\u0627\u0631\u062a");
            galleryContainer.setVisibility(View.GONE);
            return;
        }

        CardToCardAdapter galleryAdapter = new CardToCardAdapter(this, cards);
        cardGallery.setAdapter(galleryAdapter);

        final int GALLERY_LOOP_COUNT = Integer.MAX_VALUE;

        // start in the middle of the looping gallery, aligned to the first item
        int midPoint = (GALLERY_LOOP_COUNT / 2);
        // The start position is a multiple of the card count near the middle of Integer.MAX_VALUE.
        // Half of that is 1073741823, so with 4 cards the start is 1073741823 minus 3, which is
        // 1073741820.
        cardGallery.setSelection(midPoint - midPoint % cards.size());

        int count = cards.size();

        // With more than five cards, the arrows step the gallery: left sends a DPAD_LEFT key and
        // right calls scrollNext. With five or fewer, touches are consumed so the gallery cannot
        // be dragged, the middle index is selected (2 for either 4 or 5 cards), pending
        // auto-scroll messages are removed, and both arrows are hidden.
        if (count > 5) {
            cardGallery.setSelection(midPoint - midPoint % count);

            galleryLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                }
            });
            galleryRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cardGallery.scrollNext();
                }
            });
        } else {
            cardGallery.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            cardGallery.setSelection(cards.size() / 2);

            cardGallery.autoScrollHandler.removeCallbacksAndMessages(null);

            galleryRightButton.setVisibility(View.GONE);
            galleryLeftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the response's fullName for the later receipt. It then opens the verify dialog with
     * the stripped amount and the hasKnownBin value from the last source edit. Confirming puts the
     * entered code into the verification request and passes it to the presenter's onSuccess.
     */
    @Override
    public void showPaymentDetails(TransferResponse transferResponse, VerificationRequest verificationRequest) {
        refNumber = transferResponse.fullName;
        String desAmount = amountInput.getText().toString().trim().replaceAll("\u066c", "").replaceAll(",", "").replaceAll("\u060c", "");

        confirmDialog = new CardToCardVerifyDialog(this, desAmount, verificationRequest, transferResponse,
                new CardToCardVerifyDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String finalCode) {
                        verificationRequest.verificationCode = finalCode;
                        view.onSuccess(verificationRequest);
                    }
                }, hasKnownBin);
        confirmDialog.show();
    }

    /**
     * Closes the verify dialog if it is showing, then shows the receipt with the transfer request
     * and the refNumber stored in showPaymentDetails.
     */
    @Override
    public void showPaymentStatus(TransferRequest transferRequest) {
        if (confirmDialog != null && confirmDialog.isShowing())
            confirmDialog.dismiss();
        PaymentSuccessDialog receiptDialog = new PaymentSuccessDialog(this, transferRequest, refNumber);
        receiptDialog.show();

    }

    /**
     * Keeps one card per bank and drops cards of unknown banks.
     */
    private void filterBankCards() {
        // The first card seen for each bank name wins and the input order is kept. A BIN whose
        // bank name equals the "other" string is dropped. For example, BINs A and B of one bank
        // and C of no known bank give [A]. A new list is built, so allBinCards, which shares the
        // old list, keeps every BIN.
        ArrayList<CardIssuerInfo> newCards = new ArrayList<CardIssuerInfo>();
        ArrayList<String> uniqBanks = new ArrayList<String>();

        for (CardIssuerInfo card : cards) {
            CardToCardBankItem b = CardValidator.getBankInfo(card.issuerBin, this);
            if (!uniqBanks.contains(b.bankName) && !b.bankName.equals(getResources().getString(R.string.other))) {
                newCards.add(card);
                uniqBanks.add(b.bankName);
            }
        }

        cards = newCards;
    }

    /**
     * Accepts any number while no BIN list is loaded. Otherwise the dashes are stripped and the
     * first six digits must equal some issuerBin exactly, so "6037-9912-..." is matched on
     * "603799". Fewer than six digits returns false.
     */
    private boolean isBinKnown(String panNoMask) {
        if (allBinCards == null || allBinCards.size() == 0)
            return true;
        String s = panNoMask.replaceAll("-", "");
        if (s.length() >= 6) {
            String subs = s.substring(0, 6);
            for (CardIssuerInfo card : allBinCards) {
                if (card.issuerBin.equals(subs))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the twoStepVerification flag of the last allBinCards entry whose BIN equals the
     * first six characters, or the flag of a new CardIssuerInfo when none matches. Input shorter
     * than six characters, or a null list, throws inside the try and returns false.
     */
    boolean isBinEnabled(String panNoMask) {
        try {
            String subs = panNoMask.substring(0, 6);
            CardIssuerInfo card = new CardIssuerInfo();
            for (final CardIssuerInfo currentCard : allBinCards) {
                if (currentCard.issuerBin.equals(subs))
                    card = currentCard;
            }
            return card.twoStepVerification;
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the secure flag and stops the countdown before the superclass teardown. The
        // dialogs are dismissed and nulled only when the activity is finishing, not when it is
        // recreated.
        setSecureFlag(true);
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        super.onDestroy();
        if (isFinishing()) {

            dismissDialog(loadingDialog);
            loadingDialog = null;

            dismissDialog(backDialog);
            backDialog = null;

            dismissDialog(securityDialog);
            securityDialog = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // اعمال انیمیشن ورود برای این اکتیویتی
        overridePendingTransition(R.anim.come_in, R.anim.go_out);

        // رفع فوکوس خودکار
        panInput.clearFocus();
        // Moving focus to the field's container keeps the source focus listener from firing on
        // resume, so a picked saved card survives returning to this screen.
        findViewById(R.id.am_pan_rl).requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // اعمال انیمیشن خروج برای این اکتیویتی
        overridePendingTransition(R.anim.come_out, R.anim.go_in);
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the cancel button: a cancelled result after 200 ms,
        // then finish.
        cancelButton.performClick();
    }
}
