/*
 * Runs a payment screen that takes a card or wallet payment and reports one result Bundle back to
 * its caller. onCreate binds the views, reads the launch bundle and sends a token request. pkgDwl
 * stores the reply in shared fields (tokens, amount, saved cards, limit records and reference
 * number), then either offers a wallet-or-card choice or builds the card form after a short delay.
 * The card-number watcher and the send button use the first six digits and the amount limits to
 * choose between a PIN-only request (makeJsonPass) and a full request with CVV2 and expiry
 * (makeJson); response then turns the server reply into a result dialog. Every exit path hands a
 * Bundle from createBundle, or from one of the two fixed builders, to the static ResultListener
 * and then finishes, so createIntent has to set that listener before the activity starts.
 */
package ir.dorrora.mobilepayment.binder.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.events.CardToken;
import app.events.ServiceRecord;

import app.net.ApiClient;
import app.net.JsonBuilder;
import app.net.ModelParser;

import persiancalendar.BankNameResolver;
import persiancalendar.CardInputHelper;
import persiancalendar.EmptyLogger;
import persiancalendar.EventSelector;
import persiancalendar.NetworkUtils;
import com.sollevan.ok.utility.NumberFormatter;

import ir.dorrora.mobilepayment.R;
import ir.dorrora.mobilepayment.binder.SepPaymentService;
import ir.dorrora.mobilepayment.binder.dialogs.MessageDialog;
import ir.dorrora.mobilepayment.binder.dialogs.PaymentMethodDialog;
import ir.dorrora.mobilepayment.binder.dialogs.ProgressDialog;
import ir.dorrora.mobilepayment.binder.dialogs.TransactionResultDialog;
import ir.dorrora.mobilepayment.binder.views.PasswordMaskTransformation;
import ir.dorrora.mobilepayment.binder.views.SepAutoCompleteTextView;
import ir.dorrora.mobilepayment.binder.views.SepButton;
import ir.dorrora.mobilepayment.binder.views.SepEditText;
import ir.dorrora.mobilepayment.binder.views.SepTextView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The activity is also the focus listener for all five input fields, which
 * etSetOnFocusChangeListener registers once the form is built.
 */
public class PurchaseActivity extends ToolbarActivity implements View.OnFocusChangeListener {

    /**
     * merchantId, userMobile, additionalData and paymentParams come from the launch bundle, and
     * the rest come from the token reply in pkgDwl. tokenA and tokenB hold "NA" when their payment
     * path is unavailable, which applyAmount, updateFieldVisibility and onSendClicked all test.
     * cardCode is rewritten by every call to isValid or isValidPass2.
     */
    private String tokenA, tokenB, token, merchantName, title2, walletBank, cardCode, merchantId, verifyUrl, userMobile, additionalData, paymentParams;
    /**
     * Stays "NA" until the token reply fills it. response later overwrites it with the server's
     * "mrn" value, and every result Bundle reports whatever value it holds at that moment.
     */
    private String refNumber = "NA";
    /**
     * Stays -1 until requestToken derives it from the merchant id. It is sent with every request
     * afterwards.
     */
    private int merchantType = -1;

    /**
     * Saved cards parsed from the token reply's "pl" entry. They are used for alias lookup in the
     * validators and for prefilling in setupSavedCards.
     */
    private ArrayList<CardToken> cardList = new ArrayList<>();
    /**
     * Limit records parsed from "bl". isAmountInRang and isAmountAllowed filter them by the card
     * prefix before comparing the amount.
     */
    private ArrayList<ServiceRecord> eventlist = new ArrayList<>();

    private ProgressDialog progressDialog;

    /**
     * Read from "ldc". When it is true, setupSavedCards disables the card field after prefilling a
     * saved debit card.
     */
    private boolean cardLocked = false;

    private LinearLayout paymentPage, cvv2Container, expirationDateContainer, merchantMskaSection;
    private SepTextView timerTv, mName, paymentDesc, total;
    private AppCompatImageView cardBankImg;
    private SepAutoCompleteTextView pan;
    private SepButton cancel, send;
    private SepEditText cvv2, expDateMonth, expDateYear, pass;

    /**
     * Set by checkIntent. createBundle and both fixed builders copy its "additional_data" entry
     * into every result, so it must be non-null before any result is built.
     */
    private Bundle bundle;
    /**
     * Being static, one listener is shared by all instances and is replaced by each createIntent
     * call. Every exit path calls it without a null check.
     */
    private static ResultListener listener;
    /**
     * The latest message dialog. showMessageDialog dismisses it before opening the next one, and
     * applyAmount checks it so a second reject dialog is not stacked on an unanswered one.
     */
    private MessageDialog currentDialog;
    /**
     * Parsed from the "amn" string of the token reply. The fixed 2000000 cap in isAmountInRang and
     * updateFieldVisibility is compared against this value.
     */
    private long amount = 0;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Shows the receipt for a wallet payment: merchant id, wallet mobile, reference number, server
     * urn and the current time, plus a formatted amount line. Its button builds the result from
     * the server's rc, ds and urn and the current refNumber, then finishes. If building the dialog
     * throws, the exception is only logged and this method hands no result to the listener.
     */
    private void successFull(String rc, String ds, String urn) {

        // The do-while(false) runs exactly once and has no break, so it acts only as a plain
        // block.
        do {
            try {
                TransactionResultDialog resultDialog = TransactionResultDialog.newInstance(CardInputHelper.getMerchantName(PurchaseActivity.this, merchantName, true), "کد پذیرنده : " + merchantId + "\r\nپرداخت شده از کیف پول : " + userMobile + "\r\nشماره مرجع : " + refNumber + "\r\nشماره پیگیری : " + urn + "\r\nزمان تراکنش :" + NumberFormatter.formatDate(new Date(), true) + "\r\n", getString(R.string.zz_sep_amount_title) + " : " + NumberFormatter.formatAmount("" + amount) + " " + getString(R.string.zz_sep_rial), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = createBundle(rc, ds, urn, refNumber);
                        listener.onResult(bundle);
                        finish();
                    }
                }, true);

                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, which is possible because this runs from a network callback; a
                // plain commit would throw IllegalStateException in that case.
                getSupportFragmentManager().beginTransaction().add(resultDialog, resultDialog.getClass().getCanonicalName()).commitAllowingStateLoss();
            } catch (Exception e) {
                EmptyLogger.logMessage(e.getLocalizedMessage());
            }
        } while (false);


    }

    /**
     * Builds the pipe-separated body for a full card payment from the first segment of
     * paymentParams, token, the validated cardCode, PIN, a fixed 59, CVV2, expiry, refNumber and
     * tokenB. For example, params "A|B", token "t", card 1111222233334444, PIN "12345", CVV2
     * "123", year "27", month "05", ref "r" and tokenB "b" give
     * "A|t|1111222233334444|12345|59|123|2705|r|b". If paymentParams is null, split throws, the
     * exception is logged and "NA" is returned.
     */
    private String makeJson() {

        String cardCode = "NA";

        try {
            String[] payment = paymentParams.split("\\|");

            // Reads the field cardCode set by isValid, not the local variable of the same name,
            // and writes the expiry year before the month.
            cardCode = payment[0] + "|" + token + "|" + PurchaseActivity.this.cardCode + "|" + pass.getText().toString() + "|59|" + cvv2.getText().toString() + "|" + expDateYear.getText().toString() + expDateMonth.getText().toString() + "|" + refNumber + "|" + tokenB;
        } catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
        }
        return cardCode;
    }

    /**
     * Clears the PIN and CVV2 fields, then shows a dialog whose confirm button reports 23001 and
     * closes the screen.
     */
    private void notVerified() {

        pass.setText("");
        cvv2.setText("");

        showMessageDialog(getString(R.string.zz_merchant_not_verified), true, new MessageDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                Bundle bundle = createBundle("23001", "merchant cannot be verified", "NA", refNumber);
                listener.onResult(bundle);
                finish();
            }
        });
    }

    /**
     * Validates the full card form. It first clears every error so that only the field of the
     * first failing check shows one. The checks run in order: card present, 16 or more digits for
     * a typed number, PIN present, PIN of at least 5 characters, CVV2, month and year. As a side
     * effect it resolves cardCode either from the selected saved card's code or from the typed
     * digits with the dashes removed.
     */
    private boolean isValid() {

        pan.setError(null);
        pass.setError(null);
        cvv2.setError(null);
        expDateMonth.setError(null);
        expDateYear.setError(null);

        boolean isValid = true;

        if (CardInputHelper.getSelectedCard().length() > 0) {
            //pan field text contains alias number
            cardCode = "" + CardInputHelper.findMatchingCard(cardList, CardInputHelper.getSelectedCard())
                    .getCode();
        }
        else {
            //pan field text contains card number, grouped by dashes as it is typed
            cardCode = NumberFormatter.normalizeDigits(pan.getText().toString()).replace("-", "");
        }

        String password = pass.getText().toString();
        String cvv2Str = cvv2.getText().toString();
        String expirationYear = expDateYear.getText().toString();
        String expirationMonth = expDateMonth.getText().toString();

        View focusView = null;

        if (TextUtils.isEmpty(cardCode)) {
            pan.setError(getString(R.string.zz_sep_err_field_empty));
            focusView = pan;
            isValid = false;
        } else if (cardCode.length() < 16 && CardInputHelper.getSelectedCard().length() == 0) {
            pan.setError(getString(R.string.zz_sep_err_card_digits));
            focusView = pan;
            isValid = false;
        } else if (TextUtils.isEmpty(password)) {
            pass.setError(getString(R.string.zz_sep_err_field_empty));
            focusView = pass;
            isValid = false;
        } else if (password.length() < 5) {
            pass.setError(getString(R.string.zz_sep_err_psw));
            focusView = pass;
            isValid = false;
        } else if (TextUtils.isEmpty(cvv2Str)) {
            cvv2.setError(getString(R.string.zz_sep_err_field_empty));
            focusView = cvv2;
            isValid = false;
        } else if (TextUtils.isEmpty(expirationMonth)) {
            expDateMonth.setError(getString(R.string.zz_sep_err_field_empty));
            focusView = expDateMonth;
            isValid = false;
        } else if (TextUtils.isEmpty(expirationYear)) {
            expDateYear.setError(getString(R.string.zz_sep_err_field_empty));
            focusView = expDateYear;
            isValid = false;
        }

        // Each failing branch sets focusView, so it is non-null whenever isValid is false and the
        // first bad field receives focus.
        if (!isValid)
            focusView.requestFocus();
        return isValid;
    }

    /**
     * Runs the same card and PIN checks as isValid for the PIN-only path. It leaves CVV2 and
     * expiry untouched, since those containers are hidden on that path, and it also sets cardCode,
     * which makeJsonPass reads.
     */
    private boolean isValidPass2() {

        pan.setError(null);
        pass.setError(null);

        boolean isValid = true;

        if (CardInputHelper.getSelectedCard().length() > 0) {
            //pan field text contains alias number
            cardCode = "" + CardInputHelper.findMatchingCard(cardList, CardInputHelper.getSelectedCard())
                    .getCode();
        }
        else {
            //pan field text contains card number, grouped by dashes as it is typed
            cardCode = NumberFormatter.normalizeDigits(pan.getText().toString()).replace("-", "");
        }

        String password1 = pass.getText().toString();

        View focusView = null;
        if (TextUtils.isEmpty(cardCode)) {
            pan.setError(getString(R.string.zz_sep_err_field_empty));
            focusView = pan;
            isValid = false;
        } else if (cardCode.length() < 16 && CardInputHelper.getSelectedCard().length() == 0) {
            pan.setError(getString(R.string.zz_sep_err_card_digits));
            focusView = pan;
            isValid = false;
        } else if (TextUtils.isEmpty(password1)) {
            pass.setError(getString(R.string.zz_sep_err_field_empty));
            focusView = pass;
            isValid = false;
        } else if (password1.length() < 5) {
            pass.setError(getString(R.string.zz_sep_err_psw));
            focusView = pass;
            isValid = false;
        }

        if (!isValid)
            focusView.requestFocus();

        return isValid;
    }

    /**
     * Reached from the cancel button and, through onBackPressed, from the back key. It reports
     * 23003 with the current refNumber.
     */
    private void cancelAlert() {

        Bundle bundle = createBundle("23003", "user canceled the payment", "NA", refNumber);
        listener.onResult(bundle);
        finish();
    }

    /**
     * Replaces the progressDialog reference each time it runs, so a later
     * destroyFragment(progressDialog) dismisses only the most recently shown one.
     */
    private void showProgress() {

        progressDialog = ProgressDialog.newInstance(getString(R.string.zz_prg_processing));
        progressDialog.show(getSupportFragmentManager(), "sep");
    }
    /**
     * Puts the four result keys plus "additional_data" copied from the launch bundle.
     * buildTokenParseError and buildPaymentFailedBundle produce the same key set.
     */
    private Bundle createBundle(String rc, String msg, String urn, String merchantrn) {

        Bundle bundle = new Bundle();

        bundle.putString("result_code", rc);
        bundle.putString("result_message", msg);
        bundle.putString("user_ref_num", urn);
        bundle.putString("merchant_ref_num", merchantrn);
        bundle.putString("additional_data", this.bundle.getString("additional_data"));

        return bundle;
    }


    /**
     * Besides building the intent, this stores the listener statically for every later result. The
     * bundle travels under the "bundle" extra, which checkIntent reads back.
     */
    public static Intent createIntent(SepPaymentService context, Bundle bundle, ResultListener resultListener) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra("bundle", bundle);
        listener = resultListener;
        return intent;
    }

    public interface ResultListener {
        void onResult(Bundle bundle);
    }

    /**
     * Takes the launch bundle from the "bundle" extra. When the intent is null or lacks that
     * extra, it logs the problem and calls finish.
     */
    private void checkIntent(Intent intent) {

        if (intent != null && intent.getExtras().containsKey("bundle")) {
            bundle = intent.getBundleExtra("bundle");
        } else {
            EmptyLogger.logMessage("cannot init process because bundle is not ok");
            finish();
        }
    }

    /**
     * Forces the page visible and fully opaque, then attaches the fall-down layout animation,
     * which plays on the group's children at its next layout.
     */
    private void loadAnimationLayout(ViewGroup v) {
        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
        v.setAlpha(1f);
        int resId = R.anim.layout_anim_fall_down;
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(PurchaseActivity.this, resId);
        v.setLayoutAnimation(controller);
    }

    /**
     * Dismisses the given dialog only if it exists and is showing, so passing null or an
     * already-closed dialog is harmless. It then pops entries from the fragment back stack. Every
     * new dialog is preceded by a call here.
     */
    private void destroyFragment(DialogFragment fragment) {

        if (fragment != null) {
            if (fragment.getDialog() != null) {
                if (fragment.getDialog().isShowing()) {
                    fragment.dismiss();
                }
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStackImmediate();
        }
    }

    /**
     * Registers the activity's onFocusChange for all five fields. setupPage calls this after the
     * card form becomes visible.
     */
    private void etSetOnFocusChangeListener() {

        pan.setOnFocusChangeListener(this);
        pass.setOnFocusChangeListener(this);
        cvv2.setOnFocusChangeListener(this);
        expDateMonth.setOnFocusChangeListener(this);
        expDateYear.setOnFocusChangeListener(this);
    }

    /**
     * When a field gains focus and already holds text, the cursor moves to the end of that text,
     * so new typing appends instead of inserting.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v instanceof SepAutoCompleteTextView) {
            if (hasFocus) {
                if (!TextUtils.isEmpty(((SepAutoCompleteTextView) v).getText().toString())) {
                    pan.setSelection(pan.getText().length());
                }
            }
        } else if (v instanceof SepEditText) {
            if (hasFocus) {
                if (!TextUtils.isEmpty(((SepEditText) v).getText().toString())) {
                    ((SepEditText) v).setSelection(((SepEditText) v).getText().length());
                }
            }
        }
    }

    /**
     * Called by the card-number watcher with the first six digits. If tokenB is "NA", only the
     * PIN-only layout is possible, so CVV2 and expiry are hidden. If tokenA is "NA", only the full
     * layout is possible, so they are shown. Otherwise the amount limits decide.
     */
    private void applyAmount(String pan) {

        if (tokenB.equals("NA")) {
            cvv2Container.setVisibility(View.GONE);
            expirationDateContainer.setVisibility(View.GONE);
            lastImeIsDone();
            return;
        }
        if (tokenA.equals("NA")) {
            cvv2Container.setVisibility(View.VISIBLE);
            expirationDateContainer.setVisibility(View.VISIBLE);
            lastImeIsNext();
            return;
        }
        // Fires only when neither limit permits this card. The isActionTaken check skips a second
        // dialog while an earlier one still awaits its answer. Confirming clears the card, the
        // selected alias and the expiry so the user can start over with another card.
        if (!isAmountInRang(pan) && !isAmountAllowed(pan)) {
            boolean isErrorPanShown = currentDialog != null && !currentDialog.isActionTaken();
            if (!isErrorPanShown) {
                showMessageDialog(buildCardRejectedMessage(getString(CardInputHelper.getCardNameRes(pan))), false, new MessageDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PurchaseActivity.this.pan.setText("");
                        PurchaseActivity.this.pan.requestFocus();
                        CardInputHelper.setSelectedCard("");
                        expDateMonth.setText("");
                        expDateYear.setText("");
                    }
                });
            }
        }

        // PIN-only wins when both limits pass. For example, with amount 1500000 and no limit
        // records, isAmountInRang is true, so CVV2 and expiry are hidden and Done on the PIN
        // submits.
        if (isAmountInRang(pan)) {
            cvv2Container.setVisibility(View.GONE);
            expirationDateContainer.setVisibility(View.GONE);
            lastImeIsDone();
        } else if (isAmountAllowed(pan)) {
            cvv2Container.setVisibility(View.VISIBLE);
            expirationDateContainer.setVisibility(View.VISIBLE);
            lastImeIsNext();
        }
    }

    /**
     * Shows the receipt for a card payment, with the card number masked and named from the typed
     * card or from the selected alias. Its button reports the server's rc, ds and urn with the
     * current refNumber. Exceptions are only logged.
     */
    private void showSuccessDialog(String rc, String ds, String urn) {

        try {
            // show masked card number
            String maskedPan;
            int cardNameRes;
            // An empty selected alias means the user typed the number, so the cardCode resolved
            // during validation is masked instead.
            if (CardInputHelper.getSelectedCard().length() == 0) {
                //pan field text contains card number
                maskedPan = CardInputHelper.maskCardNumber(cardCode);
                cardNameRes = CardInputHelper.getCardNameRes(cardCode);
            } else {
                //pan field text contains alias number
                maskedPan = CardInputHelper.maskCardNumber(CardInputHelper.getSelectedCard());
                cardNameRes = CardInputHelper.getCardNameRes(CardInputHelper.getSelectedCard());
            }

            String selectedCardName = getString(cardNameRes);


            // The receipt body fills the zz_sep_trx_ok format string with six values: merchant id,
            // masked card, card name, reference number, urn and the formatted current time.
            TransactionResultDialog resultDialog = TransactionResultDialog.newInstance(CardInputHelper.getMerchantName(PurchaseActivity.this, merchantName, true), getString(R.string.zz_sep_trx_ok, "" + merchantId, maskedPan, selectedCardName, refNumber, urn, NumberFormatter.formatDate(new Date(), true)), getString(R.string.zz_sep_amount_title) + " : " + NumberFormatter.formatAmount("" + amount) + " " + getString(R.string.zz_sep_rial), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = createBundle(rc, ds, urn, refNumber);
                    listener.onResult(bundle);
                    finish();
                }
            }, true);

            getSupportFragmentManager().beginTransaction().add(resultDialog, resultDialog.getClass().getCanonicalName()).commitAllowingStateLoss();
        } catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
        }

    }

    /**
     * Dismisses the progress dialog and any previous message dialog first, so at most one message
     * dialog is shown at a time.
     */
    private void showMessageDialog(String message, boolean finishOnConfirm, final MessageDialog.OnConfirmListener listener) {

        destroyFragment(progressDialog);
        destroyFragment(currentDialog);

        // The wrapper dismisses this dialog before running the caller's listener, so that listener
        // can safely open another dialog or finish the screen.
        currentDialog = MessageDialog.newInstance(message, finishOnConfirm, new MessageDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                destroyFragment(currentDialog);

                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        getSupportFragmentManager().beginTransaction().add(currentDialog, currentDialog.getClass().getCanonicalName()).commitAllowingStateLoss();
    }

    /**
     * Handles the token reply. The server status "sm" is checked first, then the reply code "rc":
     * 243 stops with a security dialog, 244 ends at once, and 0 loads the payment data. Any other
     * code, or any thrown exception, reports 23009.
     */
    private void pkgDwl(JSONObject jsonObject) {

        do {
            try {
                // A non-success status shows the update warning instead and reports 23004 once
                // confirmed.
                if (JsonBuilder.isSuccessCode(jsonObject.getString("sm"))) {
                    //Security check
                    if (jsonObject.getString("rc").equals("243")) {

                        showMessageDialog(getString(R.string.zz_sep_security_halt), false, new MessageDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                Bundle bundle = createBundle("23002", "environment is vulnerable", "NA", "NA");
                                listener.onResult(bundle);
                                finish();
                            }
                        });
                    } else if (jsonObject.getString("rc").equals("244")) {
                        // Code 244 ends without any dialog, logging the full reply and reporting
                        // 23010 with both references set to "NA".
                        EmptyLogger.logMessage("244");
                        EmptyLogger.logMessage(jsonObject.toString());

                        Bundle bundle = createBundle("23010", "verification needed but not implemented", "NA", "NA");
                        listener.onResult(bundle);
                        finish();

                    } else if (jsonObject.getString("rc").equals("0")) {
                        //success token response
                        String appId = jsonObject.getJSONObject("ard").getString("r");
                        // An app id of "0" alongside rc 0 is treated as inconsistent and reports
                        // 23009. Otherwise the id is parsed with Long.parseLong, which throws on
                        // non-digits and lands in the catch below.
                        if (!appId.equals("0")) {
                            CardInputHelper.saveSdkAppId(Long.parseLong(appId));
                            // Each getString or getBoolean call throws JSONException if its key is
                            // missing. The catch then reports 23009 with that exception's message,
                            // and the fields already assigned keep their new values.
                            JSONObject rsData = jsonObject.getJSONObject("rd");
                            cardList = ModelParser.parseTokens(rsData.getString("pl"));
                            eventlist = ModelParser.parseRecords(rsData.getString("bl"));
                            token = rsData.getString("t");
                            verifyUrl = rsData.getString("vu");
                            merchantName = rsData.getString("mn");
                            tokenA = rsData.getString("ta");
                            tokenB = rsData.getString("tb");
                            amount = Long.parseLong(rsData.getString("amn"));
                            title2 = rsData.getString("ttl");
                            refNumber = rsData.getString("rn");
                            walletBank = rsData.getString("wb");
                            cardLocked = rsData.getBoolean("ldc");

                            // A digits-only wallet value opens the wallet-or-card choice. For
                            // example, "12" opens the choice, while "" or "NA" goes straight to
                            // the delayed card form.
                            if (isNumeric(walletBank)) {
                                showOtpDialog();
                            } else {
                                scheduleSetup();
                            }
                        } else {
                            EmptyLogger.logMessage("internal error : rc is 0 and appId is : " + appId);
                            EmptyLogger.logMessage(jsonObject.toString());

                            Bundle bundle = createBundle("23009", "token response inconsistent appId state", "NA", refNumber);
                            listener.onResult(bundle);
                            finish();
                        }
                    } else {
                        EmptyLogger.logMessage("token response parse failed");
                        EmptyLogger.logMessage(jsonObject.toString());

                        Bundle bundle = createBundle("23009", "token response parse failed", "NA", refNumber);
                        listener.onResult(bundle);
                        finish();
                    }
                } else {
                    showMessageDialog(getString(R.string.zz_sep_warn_upd), true, new MessageDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = createBundle("23004", "app needs to be updater with the new version of sdk", "NA", refNumber);
                            listener.onResult(bundle);
                            finish();
                        }
                    });
                }
            } catch (Exception e) {
                EmptyLogger.logMessage(e.getLocalizedMessage());

                Bundle bundle = createBundle("23009", e.getLocalizedMessage(), "NA", refNumber);
                listener.onResult(bundle);
                finish();
            }
        } while (false);

    }

    /**
     * Turns a payment reply into the matching dialog. isOtp selects the wallet receipt rather than
     * the card receipt. A non-success status goes to lastTest, and an exception reports 23008.
     */
    private void response(JSONObject jsonObject, boolean isOtp) {

        do {
            try {
                String rc = jsonObject.getString("rc");
                String ds = jsonObject.getString("ds");
                if (JsonBuilder.isSuccessCode(jsonObject.getString("sm"))) {
                    String urn = jsonObject.getJSONObject("rd").getString("urn");
                    // refNumber is overwritten before any dialog is built, so every result from
                    // here on carries the server's "mrn".
                    refNumber = jsonObject.getJSONObject("rd").getString("mrn");
                    if (rc.equals("0")) {
                        if (isOtp) {
                            successFull(rc, ds, urn);
                        } else {
                            showSuccessDialog(rc, ds, urn);
                        }
                    } else {
                        // A reply code other than 0 shows the failure dialog, with an empty urn
                        // replaced by "NA".
                        showFailureDialog(rc, ds, TextUtils.isEmpty(urn) ? "NA" : urn);
                    }
                } else {
                    lastTest(jsonObject.getString("sm"));
                }
            } catch (Exception e) {
                EmptyLogger.logMessage(e.getLocalizedMessage());

                Bundle bundle = createBundle("23008", e.getLocalizedMessage(), "NA", refNumber);
                listener.onResult(bundle);
                finish();
            }
        } while (false);


    }

    /**
     * Returns false once amount exceeds 2000000, whatever records exist. Otherwise it returns true
     * when there are no records, none match this prefix, or no type-5 record matches. If a type-5
     * record does match, amount must lie between its getTraceNumber and getTimestamp values, both
     * inclusive. For example, bounds 1000 and 500000 reject 600000 and accept 500000.
     */
    private boolean isAmountInRang(String pan) {

        boolean isValid = true;
        if (amount > 2000000) {
            isValid = false;
        }
        do {
            if (!isValid) {
                break;
            }
            if (eventlist == null || eventlist.size() == 0) {
                isValid = true;
                break;
            }

            ArrayList<ServiceRecord> filteredEventList = EventSelector.filterByName(pan, eventlist);
            if (filteredEventList == null || filteredEventList.size() == 0) {
                isValid = true;
                break;
            }

            ServiceRecord rangeRecord = EventSelector.findEventType5(filteredEventList);
            if (rangeRecord == null) {
                isValid = true;
                break;
            }

            if (amount > rangeRecord.getTimestamp() || amount < rangeRecord.getTraceNumber()) {
                isValid = false;
            }
        } while (false);

        return isValid;
    }

    /**
     * Dismisses open dialogs, then offers the two payment choices: the wallet choice sends the
     * request at once through otpPass, and the card choice builds the card form through
     * scheduleSetup.
     */
    private void showOtpDialog() {

        destroyFragment(progressDialog);
        destroyFragment(currentDialog);

        PaymentMethodDialog dialog = PaymentMethodDialog.newInstance("" + amount, walletBank, new PaymentMethodDialog.OnPaymentChoiceListener() {
            @Override
            public void onPayWithWallet() {
                otpPass();
            }

            @Override
            public void onPayWithCard() {
                scheduleSetup();
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getCanonicalName()).commitAllowingStateLoss();
    }

    /**
     * Dismisses only the progress dialog, not currentDialog. It shows the server description as
     * the body and reports the given rc, ds and urn when its button is clicked. The false flag
     * differs from the true passed by both success receipts.
     */
    private void showFailureDialog(String rc, String ds, String urn) {

        destroyFragment(progressDialog);
        TransactionResultDialog dialog = TransactionResultDialog.newInstance(CardInputHelper.getMerchantName(PurchaseActivity.this, merchantName, true), ds, getString(R.string.zz_sep_amount_title) + " : " + NumberFormatter.formatAmount("" + amount) + " " + getString(R.string.zz_sep_rial), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = createBundle(rc, ds, urn, refNumber);
                listener.onResult(bundle);
                finish();
            }
        }, false);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getCanonicalName()).commitAllowingStateLoss();
    }

    /**
     * Works like isAmountInRang but has no fixed cap and uses the type-59 record. It returns true
     * when no records, no prefix match or no such record exist; otherwise amount must lie within
     * that record's inclusive bounds.
     */
    private boolean isAmountAllowed(String pan) {

        boolean isValid = true;
        do {
            if (eventlist == null || eventlist.size() == 0) {
                break;
            }

            ArrayList<ServiceRecord> filteredEventList = EventSelector.filterByName(pan, eventlist);
            if (filteredEventList == null || filteredEventList.size() == 0) {
                break;
            }

            ServiceRecord transRecord = EventSelector.findEventType59(filteredEventList);
            if (transRecord == null) {
                break;
            }

            if (amount > transRecord.getTimestamp() || amount < transRecord.getTraceNumber()) {
                isValid = false;
            }
        } while (false);

        return isValid;
    }

    /**
     * Sends the wallet payment with no card data. A success reply goes through response with isOtp
     * true. A request error shows the connection message and reports 23011 on confirm, and an
     * exception while building reports 23011 at once.
     */
    private void otpPass() {

        try {
            showProgress();
            JSONObject jsonObject = JsonBuilder.buildBasicJson(merchantId, userMobile, merchantType, makeJsonOlt());

            ApiClient.getInstance().sendInquiry(jsonObject, new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    response(response, true);
                }

                @Override
                public void onError(String error) {

                    showMessageDialog(getString(R.string.zz_sep_msg_1001), true, new MessageDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                            Bundle bundle = buildPaymentFailedBundle(refNumber);
                            listener.onResult(bundle);
                            finish();
                        }
                    });
                }
            });
        } catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());


            Bundle bundle = buildPaymentFailedBundle(refNumber);
            listener.onResult(bundle);
            finish();
        }
    }

    /**
     * Builds the wallet request body with "NA" in the card, PIN, CVV2 and expiry positions, a
     * fixed 99, and tokenA. For example, params "A|B", token "t" and ref "r" give
     * "A|t|NA|NA|99|NA|NA|r|" followed by tokenA. A failure while building returns "NA".
     */
    private String makeJsonOlt() {

        String code = "NA";

        try {
            String[] payment = paymentParams.split("\\|");

            code = payment[0] + "|" + token + "|NA|NA|99|NA|NA|" + refNumber + "|" + tokenA;
        } catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
        }
        return code;
    }

    /**
     * Handles a non-success status code. The check "23".contains(code) is true for "2", "3" and
     * "23", which show the update warning and report 23004. Any other value, such as "5" or "230",
     * closes the progress dialog and reports 23011 at once.
     */
    private void lastTest(String code) {

        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code) && "23".contains(code)) {
            showMessageDialog(getString(R.string.zz_sep_warn_upd), true, new MessageDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {

                    Bundle bundle = createBundle("23004", "app needs to be updater with the new version of sdk", "NA", refNumber);
                    listener.onResult(bundle);
                    finish();
                }
            });
        } else {
            destroyFragment(progressDialog);

            Bundle bundle = buildPaymentFailedBundle(refNumber);
            listener.onResult(bundle);
            finish();
        }

    }

    /**
     * Posts to the main looper, so the view work runs on the UI thread even when called from a
     * network callback. After 500 ms it closes the progress dialog and builds the card form.
     */
    private void scheduleSetup() {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                destroyFragment(progressDialog);
                setupPage();
            }
        }, 500);
    }

    /**
     * Returns false for null or empty text, and true only when every character is a digit. For
     * example, "0123" gives true and "12a" gives false.
     */
    private boolean isNumeric(String walletBank) {

        do {
            if (TextUtils.isEmpty(walletBank)) {
                break;
            }

            if (TextUtils.isDigitsOnly(walletBank)) {
                return true;
            }
        } while (false);

        return false;
    }

    /**
     * Wraps the given name in the fixed rejection text. applyAmount passes a card name resource's
     * text, while onSendClicked passes the bank name.
     */
    private String buildCardRejectedMessage(String pan) {
        String message = "مبلغ مورد نظر شما با استفاده از کارت های  " + pan + " قابل پرداخت نمی باشد.\r\n لطفا از کارت دیگری استفاده نمایید.";
        return message;
    }

    /**
     * The order matters: the page becomes visible, focus handlers are set, the initial field
     * layout is chosen, the widgets are wired, and the 10-minute timer starts last.
     */
    private void setupPage() {

        showPaymentPage();
        etSetOnFocusChangeListener();
        updateFieldVisibility();
        setupViews();
        startCountdown();
    }

    private void showPaymentPage() {

        loadAnimationLayout(paymentPage);
    }

    /**
     * Sets the initial layout before any card digits are known, using only the tokens and the
     * 2000000 cap and not the limit records. applyAmount refines this per card once six digits are
     * typed.
     */
    private void updateFieldVisibility() {

        if (tokenB.equals("NA")) {
            cvv2Container.setVisibility(View.GONE);
            expirationDateContainer.setVisibility(View.GONE);
        } else if (!tokenA.equals("NA") && amount <= 2000000) {
            cvv2Container.setVisibility(View.GONE);
            expirationDateContainer.setVisibility(View.GONE);
        } else {
            cvv2Container.setVisibility(View.VISIBLE);
            expirationDateContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before any other method touches a view field. onCreate calls it right after
     * setContentView.
     */
    private void bindViews() {

        paymentPage = findViewById(R.id.linearPaymentPage);
        timerTv = findViewById(R.id.tv_remained_time);
        merchantMskaSection = findViewById(R.id.linearMerchantName);
        mName = findViewById(R.id.tvMerchantName);
        paymentDesc = findViewById(R.id.tvPaymentDesc);
        findViewById(R.id.imgVerifiedMerchant);
        total = findViewById(R.id.tvAmount);
        cardBankImg = findViewById(R.id.card_bank_icon);
        pan = findViewById(R.id.card_number_field);
        pass = findViewById(R.id.password_field);
        cvv2Container = findViewById(R.id.cvv2_container);
        cvv2 = findViewById(R.id.cvv2_field);
        expirationDateContainer = findViewById(R.id.expiration_date_container);
        expDateMonth = findViewById(R.id.expiration_date_month_field);
        expDateYear = findViewById(R.id.expiration_date_year_field);
        cancel = findViewById(R.id.cancel_payment_button);
        send = findViewById(R.id.send_card_data_button);
    }

    /**
     * addCardNumberFormatter runs before setupSavedCards, so the prefilled alias text set there
     * passes through the number watcher.
     */
    private void setupViews() {

        bindMerchantInfo();
        addCardNumberFormatter();
        maskPasswordFields();
        setButtonListeners();
        setupSavedCards();
    }

    /**
     * Used when the PIN is the last visible field. Its Done action hides the keyboard and submits
     * through onSendClicked.
     */
    private void lastImeIsDone() {

        pan.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        pan.setImeActionLabel("Next", EditorInfo.IME_ACTION_NEXT);
        pass.setImeOptions(EditorInfo.IME_ACTION_DONE);
        pass.setImeActionLabel("Done", EditorInfo.IME_ACTION_DONE);

        pass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    NumberFormatter.hideKeyboard(PurchaseActivity.this, pass);
                    onSendClicked();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Chains the fields with Next: PIN, then CVV2, then month, then year. Done on the year
     * submits. Each listener consumes only its expected action and returns false for others, so
     * the default handling still applies.
     */
    private void lastImeIsNext() {

        pan.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        pan.setImeActionLabel("Next", EditorInfo.IME_ACTION_NEXT);
        pass.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        pass.setImeActionLabel("Next", EditorInfo.IME_ACTION_NEXT);

        pass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    cvv2.requestFocus();
                    return true;
                }
                return false;
            }
        });
        cvv2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cvv2.setImeActionLabel("Next", EditorInfo.IME_ACTION_NEXT);

        cvv2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    expDateMonth.requestFocus();
                    return true;
                }
                return false;
            }
        });

        expDateMonth.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        expDateMonth.setImeActionLabel("Next", EditorInfo.IME_ACTION_NEXT);

        expDateMonth.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    expDateYear.requestFocus();
                    return true;
                }
                return false;
            }
        });

        expDateYear.setImeOptions(EditorInfo.IME_ACTION_DONE);

        expDateYear.setImeActionLabel("Done", EditorInfo.IME_ACTION_DONE);

        expDateYear.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSendClicked();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hooks the saved cards into the card field when there are any, then prefills the last debit
     * card in the list, since the loop keeps overwriting index. The card's extra value is read as
     * year then month: "2712" gives year "27" and month "12".
     */
    private void setupSavedCards() {

        if (cardList != null && cardList.size() != 0) {
            CardInputHelper.setupCardInput(this, cardList, "",
                    pan, expDateYear, expDateMonth, cardBankImg, pass);
        }

        int index = -1;
        for (int i = 0; i < cardList.size(); i++) {
            if (cardList.get(i).isDebit()) {
                index = i;
            }
        }
        if (index != -1) {
            if (cardLocked) {
                pan.setEnabled(false);
            }
            String pan = cardList.get(index).getAlias();
            CardInputHelper.setSelectedCard(pan);
            // setText fires the watcher added earlier in setupViews, so the alias text can trigger
            // the logo and applyAmount logic just as typing does.
            this.pan.setText(pan);
            String month, year;
            if (cardList.get(index).getExtra().length() == 4) {
                month = cardList.get(index).getExtra().substring(2, 4);
                year = cardList.get(index).getExtra().substring(0, 2);
                expDateYear.setText(year);
            } else {
                month = "";
                expDateYear.setText("");
            }
            expDateMonth.setText(month);
            cardBankImg.setImageResource(CardInputHelper.getBankLogo(CardInputHelper.getSelectedCard()));

            cardBankImg.setVisibility(View.VISIBLE);
            // Focus is cleared so the prefilled field does not start in editing mode.
            this.pan.clearFocus();
        }
    }

    /**
     * Fills the merchant name, description and amount. For example, amount 50000 is formatted by
     * NumberFormatter and followed by the rial label.
     */
    private void bindMerchantInfo() {

        mName.setText(merchantName);
        paymentDesc.setText(title2);

        String amountStr = NumberFormatter.formatAmount(String.valueOf(amount)) + " " + getString(R.string.zz_sep_rial);
        total.setText(amountStr);
    }

    /**
     * Regroups typed digits into blocks of four separated by dashes, and updates the bank logo and
     * field layout from the first six digits.
     */
    private void addCardNumberFormatter() {

        pan.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable et) {

                // Text is left as is when it matches: up to four digits, whole "dddd-" groups, or
                // groups followed by up to four digits. For example, "1234" and "1234-5678" match,
                // while "12345" does not.
                String initialPattern = "([0-9]{0,4})|([0-9]{4}-)+|([0-9]{4}-[0-9]{0,4})+";
                Pattern pattern = Pattern.compile(initialPattern);

                String source = et.toString();
                String denormalizedSource = source.toString();

                denormalizedSource = denormalizedSource.replaceAll("-", "");

                // Below six digits, the logo is hidden and applyAmount is not called.
                if (denormalizedSource.length() >= 6) {
                    int logo = CardInputHelper.getBankLogo(denormalizedSource);
                    if (logo != 0) {
                        cardBankImg.setVisibility(View.VISIBLE);
                        cardBankImg.setImageResource(logo);
                    } else {
                        cardBankImg.setVisibility(View.INVISIBLE);
                    }
                    applyAmount(denormalizedSource.substring(0, 6));
                } else {
                    cardBankImg.setVisibility(View.INVISIBLE);
                }

                if (et.length() > 0) {
                    if (!pattern.matcher(et).matches()) {
                        String userInput = "";
                        // Rebuilds the text from the raw digits. The loop stops one character
                        // early and the last digit is appended afterwards, so no dash trails the
                        // final group. For example, "12345" becomes "1234-5" and "12345678"
                        // becomes "1234-5678".
                        for (int i = 0, counter = 0; i < denormalizedSource.length() - 1; i++) {
                            userInput += denormalizedSource.charAt(i);
                            counter++;
                            if (counter == 4) {
                                userInput += "-";
                                counter = 0;
                            }
                        }
                        int lastIndex = denormalizedSource.length();
                        userInput += denormalizedSource.charAt(lastIndex - 1);
                        // The watcher removes itself around setText, so its own rewrite does not
                        // call afterTextChanged again and recurse.
                        pan.removeTextChangedListener(this);
                        pan.setText(userInput);
                        pan.setSelection(userInput.length());
                        pan.addTextChangedListener(this);
                    }
                }
            }
        });
    }

    /**
     * Masks the PIN and CVV2 with the custom transformation.
     */
    private void maskPasswordFields() {

        pass.setTransformationMethod(new PasswordMaskTransformation());
        cvv2.setTransformationMethod(new PasswordMaskTransformation());
    }

    private void setButtonListeners() {

        // Opens the merchant verification link only when verifyUrl passes the checks below; any
        // failed check shows the not-verified dialog instead.
        merchantMskaSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean verify = true;
                try {
                    do {
                        // A blank value, or the text "null", counts as no link.
                        if (TextUtils.isEmpty(verifyUrl) || verifyUrl.equals("null")) {
                            verify = false;
                            break;
                        }

                        URI verifyURI = new URI(verifyUrl);
                        if (!TextUtils.isEmpty(verifyURI.getScheme()) && !TextUtils.isEmpty(verifyURI.getHost())) {
                            String verifyHost = verifyURI.getHost();
                            // Accepts only the https scheme with the fixed host or one of its
                            // subdomains. For example, an http link or a different host sets
                            // verify to false.
                            verify = verifyURI.getScheme().equals("https")
                                    && (verifyHost.equals("gateway.example")
                                    || verifyHost.endsWith(".gateway.example"));
                        } else {
                            verify = false;
                            break;
                        }
                    } while (false);
                } catch (URISyntaxException e) {
                    verify = false;
                } catch (Throwable e) {
                    notVerified();
                    throw e;
                }
                if (verify) {
                    try {
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer as a separate task, and the
                        // early return skips the not-verified dialog.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(verifyUrl));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // no activity can open the link, treat the merchant as not verified
                    }
                }
                notVerified();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onSendClicked();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cancelAlert();
            }
        });

    }

    private void startCountdown() {

        // Counts down 10 minutes with one-second ticks. For example, 125000 ms left gives minutes
        // 2 and seconds 125000 % 60000 / 1000 = 5. Each tick re-enables the send button, and
        // running out reports 23005.
        countDownTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long minutes = millisUntilFinished / 60000;
                long seconds = millisUntilFinished % 60000 / 1000;
                timerTv.setText(getString(R.string.zz_sep_time_remain, String
                        .valueOf(minutes), String.valueOf(seconds)));
                send.setEnabled(true);
            }

            @Override
            public void onFinish() {
                Bundle bundle = createBundle("23005", "payment countdown timer finished", "NA", refNumber);
                listener.onResult(bundle);
                finish();
            }
        }.start();
    }

    /**
     * Returns the card prefix used for the limit checks. For input of six or more characters, it
     * takes up to the first six digits: "1234-5678" gives "123456". Shorter input has dashes
     * removed and is cut to the original length minus one, so "1234" gives "123" and "1234-" gives
     * "1234". Empty input returns "".
     */
    private String getCardBin() {

        String inputPan = pan.getText().toString();
        String cardBin;
        if (TextUtils.isEmpty(inputPan)) {
            cardBin = "";
        } else {
            if (inputPan.length() < 6) {
                cardBin = inputPan.replace("-", "")
                        .substring(0, inputPan.length() - 1);
            } else {
                String digits = inputPan.replace("-", "");
                cardBin = digits.substring(0, Math.min(6, digits.length()));
            }
        }
        return cardBin;
    }

    /**
     * Stops with a message when there is no network. Otherwise it picks the request by prefix:
     * PIN-only if the amount is in range and tokenA exists, else the full card request if the
     * amount is allowed and tokenB exists. When neither limit passes, it shows the rejection
     * dialog with the bank name.
     */
    private void onSendClicked() {

        do {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showMessageDialog(getString(R.string.zz_sep_no_conn), false, null);
                break;
            }

            if (!TextUtils.isEmpty(getCardBin())) {
                // The PIN-only branch is tested first, so it wins whenever both paths are
                // possible. The getCardBin value is recomputed on every call.
                if (isAmountInRang(getCardBin()) && !tokenA.equals("NA")) {
                    if (isValidPass2()) {
                        NumberFormatter.hideKeyboard(this, pass);
                        payPass();
                    }
                    break;
                } else if (isAmountAllowed(getCardBin()) && !tokenB.equals("NA")) {
                    if (isValid()) {
                        NumberFormatter.hideKeyboard(this, expDateYear);
                        cardPay();
                    }
                    break;
                } else if (!isAmountInRang(getCardBin()) && !isAmountAllowed(getCardBin())) {
                    NumberFormatter.hideKeyboard(this, pan);
                    String bankName = BankNameResolver.getCardBankName(this, getCardBin());
                    showMessageDialog(buildCardRejectedMessage(bankName), false, null);
                    break;
                }
            } else {
                // With an empty card field, the validator for the visible layout runs only to mark
                // errors. No request is sent.
                if (cvv2Container.getVisibility() == View.VISIBLE && expirationDateContainer
                        .getVisibility() == View.VISIBLE) {
                    isValid();
                    break;
                }

                if (cvv2Container.getVisibility() == View.GONE && expirationDateContainer
                        .getVisibility() == View.GONE) {
                    isValidPass2();
                }
            }
        } while (false);

    }

    /**
     * Sends the PIN-only payment. A success reply goes through response. A request error reports
     * 23006 with the error text as its message, and an exception while building shows the
     * connection message before reporting 23006.
     */
    private void payPass() {

        try {
            showProgress();
            JSONObject jsonObject = JsonBuilder.buildBasicJson(merchantId, userMobile, merchantType, makeJsonPass());

            ApiClient.getInstance().sendInquiry(jsonObject, new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    response(response, false);
                }

                @Override
                public void onError(final String error) {

                    showMessageDialog(getString(R.string.zz_sep_msg_1001), true, new MessageDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                            Bundle bundle = createBundle("23006", error, "NA", refNumber);
                            listener.onResult(bundle);
                            finish();
                        }
                    });
                }
            });
        } catch (Exception e) {
            showMessageDialog(getString(R.string.zz_sep_msg_1001), true, new MessageDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {

                    Bundle bundle = createBundle("23006", "Exception in Payment MPG", "NA", refNumber);
                    listener.onResult(bundle);
                    finish();
                }
            });
        }
    }

    private String makeJsonPass() {

        String code = "NA";
        try {
            String[] payment = paymentParams.split("\\|");

            // Builds the PIN-only body with the validated cardCode and PIN, a fixed 5, "NA" for
            // CVV2 and expiry, and tokenA. For example, card 1111222233334444 and PIN "12345" give
            // "A|t|1111222233334444|12345|5|NA|NA|r|" followed by tokenA.
            code = payment[0] + "|" + token + "|" + cardCode + "|" + pass.getText().toString() + "|5|NA|NA|" + refNumber + "|" + tokenA;
        } catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
        }
        return code;
    }

    /**
     * Sends the full card payment built by makeJson. It handles replies and request errors like
     * payPass, but an exception while building reports 23007 at once, without a dialog.
     */
    private void cardPay() {

        try {
            showProgress();
            JSONObject jsonObject = JsonBuilder.buildBasicJson(merchantId, userMobile, merchantType, makeJson());

            ApiClient.getInstance().sendInquiry(jsonObject, new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    response(response, false);
                }

                @Override
                public void onError(final String error) {

                    showMessageDialog(getString(R.string.zz_sep_msg_1001), true, new MessageDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                            Bundle bundle = createBundle("23006", error, "NA", refNumber);
                            listener.onResult(bundle);
                            finish();
                        }
                    });
                }
            });
        } catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());

            Bundle bundle = createBundle("23007", "unknown error", "NA", refNumber);
            listener.onResult(bundle);
            finish();
        }
    }

    // Tokens response cannot be parsed so return an internal error to client
    private Bundle buildTokenParseError() {
        // Gives the same key set as createBundle with code 23009 and both references "NA".
        // requestToken's error callback uses it.
        Bundle result = new Bundle();
        result.putString("result_code", "23009");
        result.putString("result_message", "token response parse failed");
        result.putString("user_ref_num", "NA");
        result.putString("merchant_ref_num", "NA");
        result.putString("additional_data", bundle.getString("additional_data"));
        return result;
    }

    // Payment response cannot be resolved so return an internal error to client
    private Bundle buildPaymentFailedBundle(String merchantRefNumber) {
        // Reports 23011 with the given merchant reference and "NA" as the user reference. otpPass
        // and lastTest use it.
        Bundle result = new Bundle();
        result.putString("result_code", "23011");
        result.putString("result_message", "payment response parse failed");
        result.putString("user_ref_num", "NA");
        result.putString("merchant_ref_num", merchantRefNumber);
        result.putString("additional_data", bundle.getString("additional_data"));
        return result;
    }

    /**
     * Routes the back key through the cancel button, so leaving this way always reports 23003
     * instead of closing silently.
     */
    @Override
    public void onBackPressed() {

        cancel.performClick();
    }

    /**
     * Cancelling the timer stops onFinish from reporting a timeout after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is fixed: the layout is set before the view lookups, and the launch bundle is
        // read before requestToken uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_sep_act_purch);
        bindViews();
        checkIntent(getIntent());
        requestToken();
    }

    /**
     * Reads the merchant and payment values from the launch bundle and sends the token request
     * while a progress dialog shows.
     */
    private void requestToken() {
        showProgress();
        merchantId = bundle.getString("merchant_id");
        userMobile = bundle.getString("user_msisdn");
        additionalData = bundle.getString("additional_data");
        paymentParams = bundle.getString("payment_params");
        // Integer.parseInt throws NumberFormatException if merchant_id is not an int, and this
        // method does not catch it.
        merchantType = JsonBuilder.increment(Integer.parseInt(merchantId));
        JSONObject jsonObject = JsonBuilder.buildFullJson(merchantId, userMobile, merchantType, additionalData, paymentParams);

        ApiClient.getInstance().sendPayment(jsonObject, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The progress dialog closes before parsing, since pkgDwl may open its own dialogs
                // or finish the screen.
                destroyFragment(progressDialog);
                pkgDwl(response);
            }

            @Override
            public void onError(String error) {
                destroyFragment(progressDialog);

                // Any request error is reported as 23009, with both references "NA".
                Bundle bundle = buildTokenParseError();
                listener.onResult(bundle);
                finish();
            }
        });
    }
}
