/*
 * Validates caller-supplied payment parameters for purchase, purchase-by-token, bill, mobile
 * charge, direct top-up, internet package and MCI bill flows, then starts View_Main for a result.
 * Each setup method checks its inputs in a fixed order and throws a typed exception at the first
 * failure. It then packs the values as Intent extras and hands them to launchPayment, which adds
 * shared extras and pads the IDs. Static state ties the calls together. setReceiptInformation sets
 * the receipt logo and text used by every later launch. The getAvailable* fetches fill catalog
 * caches that the charge, top-up and internet setups use to reject unavailable items.
 * inquiry_mciBill stores bill IDs that setup_mciBill must find before it hands off to setup_bill.
 */
package ir.draritra.paymentmodule;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.network.ApiCallbacks;
import app.network.ApiClientFactory;
import app.network.ChargeItemsCallback;
import app.network.OtpViewModel;
import app.network.PaymentRequests;

import app.network.BillQueryCallback;
import inquiry.CachedInquiry;
import inquiry.MciFlowCallback;
import inquiry.MciInquiryCallback;
import inquiry.SdkConfigCallback;
import inquiry.SdkInstallChecker;

import app.bill2.BillPayment;

import app.request.BaseRequest;
import app.request.ClientInfo;

import app.topup.CategoryRequest;

import app.topup2.TopupOperatorsResponse;

import ir.draritra.paymentmodule.Exceptions.AdditionalDataException;
import ir.draritra.paymentmodule.Exceptions.AmountException;
import ir.draritra.paymentmodule.Exceptions.BillException;
import ir.draritra.paymentmodule.Exceptions.BillIdException;
import ir.draritra.paymentmodule.Exceptions.BuyTokenException;
import ir.draritra.paymentmodule.Exceptions.CardToCardCredentialsException;
import ir.draritra.paymentmodule.Exceptions.ChargeAmountException;
import ir.draritra.paymentmodule.Exceptions.ChargeNotAvailableException;
import ir.draritra.paymentmodule.Exceptions.ChargePhoneTargetException;
import ir.draritra.paymentmodule.Exceptions.InternetNotAvailableException;
import ir.draritra.paymentmodule.Exceptions.InternetPhoneTargetException;
import ir.draritra.paymentmodule.Exceptions.MerchantIdException;
import ir.draritra.paymentmodule.Exceptions.NationalCodeException;
import ir.draritra.paymentmodule.Exceptions.NullActivityException;
import ir.draritra.paymentmodule.Exceptions.PayIdException;
import ir.draritra.paymentmodule.Exceptions.PhoneNumberException;
import ir.draritra.paymentmodule.Exceptions.ProviderIdException;
import ir.draritra.paymentmodule.Exceptions.ReceiptDescriptionException;
import ir.draritra.paymentmodule.Exceptions.ReceiptLogoException;
import ir.draritra.paymentmodule.Exceptions.TerminalIdException;
import ir.draritra.paymentmodule.Exceptions.TollPaymentTokenException;
import ir.draritra.paymentmodule.Exceptions.TravelTypeCodeException;
import ir.draritra.paymentmodule.Helper.BillUtils;
import ir.draritra.paymentmodule.Helper.DateFormatter;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import ir.draritra.paymentmodule.Model.ChargeItem;
import ir.draritra.paymentmodule.Model.Model_Toll_TypesList_ForApp;
import ir.draritra.paymentmodule.Model.TopupItem;
import ir.draritra.paymentmodule.Screen.Main.View_Main;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SadadPay {
    /**
     * Copied into every launch Intent by launchPayment. It stays empty until setReceiptInformation
     * accepts a non-blank description.
     */
    private static String receiptDescription = "";
    /**
     * Drawable resource id sent with every launch. It holds the int default 0 until
     * setReceiptInformation stores a resolvable id.
     */
    private static int receiptLogo;

    /**
     * Sent under the "type" extra to tell View_Main which flow to show. Charge and top-up both
     * send INPUT_TYPE_CHARGE and are told apart only by their "requestType" extra, 1 versus 2.
     */
    public static final int INPUT_TYPE_BUY = 1;
    public static final int INPUT_TYPE_BILL = 2;
    public static final int INPUT_TYPE_CHARGE = 3;
    public static final int INPUT_TYPE_BUY_TOKEN = 4;
    public static final int INPUT_TYPE_TOLL = 5;
    public static final int INPUT_TYPE_TOLL_TOKEN = 6;
    public static final int INPUT_TYPE_CARDTOCARD = 7;
    public static final int INPUT_TYPE_INTERNET = 8;
    public static final int INPUT_TYPE_INQUIRYMCI = 9;

    /**
     * Used as the startActivityForResult request code, so the caller's onActivityResult can tell
     * which service returned. Purchase and purchase-by-token share SERVICE_CODE_BUY, and charge
     * and top-up share SERVICE_CODE_CHARGE.
     */
    public static final int SERVICE_CODE_BUY = 100;
    public static final int SERVICE_CODE_CHARGE = 200;
    public static final int SERVICE_CODE_BILL = 300;
    public static final int SERVICE_CODE_CARDTOCARD = 400;
    public static final int SERVICE_CODE_TOLL = 500;
    public static final int SERVICE_CODE_INTERNET = 600;

    /**
     * Null until getAvailableChargeItems succeeds. While null, setup_charge skips its availability
     * check entirely; once set, even to an empty list, every charge is checked against it.
     */
    private static List<ChargeItem> chargeItems;
    /**
     * Filled by getAvailableTopupItems and read by setup_topupcharge. A null value means the
     * top-up availability check is skipped.
     */
    private static List<TopupItem> topupItems;
    /**
     * Filled by getAvailableInternetItems and read by setup_internet. A null value means the
     * package availability check is skipped.
     */
    private static List<TopupItem> internetItems;

    /**
     * Keyed by phone number, "*" and the inquiry type ordinal, e.g. "<phoneNumber>*1" for
     * MIANDORE. A newer inquiry for the same key replaces the older entry. Entries live only in
     * process memory.
     */
    private static HashMap<String,InquiryBill> inquiryBills = new HashMap<>();
    /**
     * Only the ordinal is used: PAYANDORE is 0 and MIANDORE is 1. That int is sent downstream and
     * forms part of the inquiryBills key, so reordering the constants changes both.
     */
    public enum InquiryMciBillType{
        PAYANDORE,
        MIANDORE
    }
    /**
     * Checks the Activity, then the phone, merchant, terminal and amount, in that order, so the
     * first bad value decides which exception is thrown. orderId is not checked at all.
     */
    public static void setup_buy(Activity context, String phoneNumber,
                                 long amount, long orderId, String terminalId, String merchantId,
                                 boolean getTokenToAdvice)
            throws PhoneNumberException, MerchantIdException, TerminalIdException,
            AmountException, NullActivityException {

        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            throw new PhoneNumberException("شماره موبایل کاربر وارد نشده است.");
        }

        // The phone must be all digits after trimming, at least 11 characters and start with "09".
        // "0912345678" has 10 digits and fails. A number with trailing spaces passes, because the
        // length and prefix tests use the untrimmed value.
        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            if (!phoneNumber.trim().matches("\\d+") || phoneNumber.length() < 11 || !phoneNumber.startsWith("09")) {
                throw new PhoneNumberException("شماره موبایل وارد شده صحیح نیست.");
            }
        }

        // merchantId may be 1 to 15 characters after trimming, with no digit rule. launchPayment
        // later pads it to width 15, which this cap keeps within range.
        if (merchantId == null || merchantId.trim().length() == 0 ||
                merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        // The digit regex runs on the untrimmed value, so any surrounding space fails it. The
        // value is 1 to 8 digits, which launchPayment pads to width 8.
        if (terminalId == null
                || terminalId.trim().length() == 0
                || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }

        // Both bounds are inclusive: 1000 and 1,000,000,000 pass, while 999 fails.
        if (amount < 1000 || amount > 1_000_000_000) {
            throw new AmountException("مبلغ صحیح نیست.");
        }

        Intent intent = new Intent(context, View_Main.class);
        intent.putExtra("type", INPUT_TYPE_BUY);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("amount", amount);
        intent.putExtra("orderId", orderId);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("getTokenToAdvice", getTokenToAdvice);
        // Every setup method shown sends saveCardWithSms as false. requestType is 4 for both
        // purchase flows, 3 for bills, 1 for charge and 2 for top-up and internet.
        intent.putExtra("saveCardWithSms", false);
        intent.putExtra("requestType", 4);

        // Must be the last step, because launchPayment reads merchantId and terminalId back from
        // this Intent to pad them.
        launchPayment(context, phoneNumber, intent, SERVICE_CODE_BUY);
    }

    /**
     * Extends the first overload with an optional invoiceId and a Multiplexing object. The invoice
     * check sits between the phone and merchant checks, so it fires before any ID error.
     */
    public static void setup_buy(Activity context, String phoneNumber,
                                 long amount, long orderId, String terminalId, String merchantId,
                                 boolean getTokenToAdvice, String invoiceId, Multiplexing multiplexing)
            throws PhoneNumberException, MerchantIdException, TerminalIdException,
            AmountException, AdditionalDataException, NullActivityException {

        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            throw new PhoneNumberException("وارد کردن شماره تلفن ضروری است");
        }

        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            if (!phoneNumber.trim().matches("\\d+") || phoneNumber.length() < 11 || !phoneNumber.startsWith("09")) {
                throw new PhoneNumberException("شماره موبایل صحیح نیست.");
            }
        }

        // TextUtils.isEmpty treats null and "" as absent, and those skip the check. A
        // whitespace-only value fails, since the regex allows only ASCII letters and digits. Up to
        // 100 characters are accepted.
        if (!TextUtils.isEmpty(invoiceId)) {
            if (!invoiceId.matches("^[a-zA-Z0-9]*$") || invoiceId.trim().length() > 100) {
                throw new AdditionalDataException("اطلاعات تکمیلی صحیح نیست.");
            }
        }

        if (merchantId == null || merchantId.trim().length() == 0 || merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        if (terminalId == null || terminalId.trim().length() == 0 || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }

        if (amount < 1000 || amount > 1_000_000_000) {
            throw new AmountException("مبلغ صحیح نیست.");
        }

        Intent intent = new Intent(context, View_Main.class);
        intent.putExtra("type", INPUT_TYPE_BUY);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("amount", amount);
        intent.putExtra("orderId", orderId);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("getTokenToAdvice", getTokenToAdvice);
        intent.putExtra("invoiceId", invoiceId);
        // Gson turns a null Multiplexing into the text "null", so the extra is always present.
        intent.putExtra("multiplex", new Gson().toJson(multiplexing));
        intent.putExtra("saveCardWithSms", false);
        intent.putExtra("requestType", 4);

        launchPayment(context, phoneNumber, intent, SERVICE_CODE_BUY);
    }

    /**
     * Unlike setup_buy, this checks the amount before merchant and terminal, and the token last.
     * The token only has to be non-empty. No orderId is sent, and the flow type is BUY_TOKEN while
     * the request code stays SERVICE_CODE_BUY.
     */
    public static void setup_buy_withToken(Activity context, String buyToken,
                                           String terminalId, String merchantId, String phoneNumber,
                                           long amount, boolean getTokenToAdvice)
            throws PhoneNumberException, AmountException, NullActivityException,
            BuyTokenException, MerchantIdException, TerminalIdException {

        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            throw new PhoneNumberException("شماره موبایل کاربر وارد نشده است.");
        }

        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            if (!phoneNumber.trim().matches("\\d+") || phoneNumber.length() < 11 || !phoneNumber.startsWith("09")) {
                throw new PhoneNumberException("شماره موبایل وارد شده صحیح نیست.");
            }
        }

        if (amount < 1000 || amount > 1_000_000_000) {
            throw new AmountException("مبلغ صحیح نیست.");
        }

        if (merchantId == null || merchantId.trim().length() == 0 || merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        if (terminalId == null || terminalId.trim().length() == 0 || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }

        if (TextUtils.isEmpty(buyToken)) {
            throw new BuyTokenException("توکن پذیرنده وارد نشده است.");
        }

        Intent intent = new Intent(context, View_Main.class);
        intent.putExtra("type", INPUT_TYPE_BUY_TOKEN);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("amount", amount);
        intent.putExtra("requestType", 4);
        intent.putExtra("buyToken", buyToken);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("getTokenToAdvice", getTokenToAdvice);
        intent.putExtra("saveCardWithSms", false);
        launchPayment(context, phoneNumber, intent, SERVICE_CODE_BUY);
    }

    /**
     * After the usual phone, merchant and terminal checks, this verifies the check digits of both
     * bill identifiers before launching. paymentToken is passed through unchecked and may be null,
     * as setup_mciBill passes it.
     */
    public static void setup_bill(Activity context, String phoneNumber,
                                  String billId, String payId, long orderId,
                                  String terminalId, String merchantId, String paymentToken)
            throws PhoneNumberException, MerchantIdException, TerminalIdException,
            NullActivityException, BillIdException, PayIdException, BillException {
        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            throw new PhoneNumberException("شماره موبایل کاربر وارد نشده است.");
        }

        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            if (!phoneNumber.trim().matches("\\d+") || phoneNumber.length() < 11 || !phoneNumber.startsWith("09")) {
                throw new PhoneNumberException("شماره موبایل وارد شده صحیح نیست.");
            }
        }

        if (merchantId == null || merchantId.trim().length() == 0 ||
                merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        if (terminalId == null
                || terminalId.trim().length() == 0
                || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }

        if (billId.length() == 0) {
            throw new BillIdException("شناسه قبض وارد نشده است.");
        }

        if (payId.length() == 0) {
            throw new PayIdException("شناسه پرداخت وارد نشده است.");
        }

        // A pay ID of 1 to 4 characters is rejected, even though its check digit is read from a
        // fixed position.
        if (payId.length() < 5) {
            throw new PayIdException("شناسه پرداخت نامعتبر است.");
        }

        // The substring offsets below assume both padded values are exactly 13 characters, giving
        // a 26-character longId.
        String billId_ = BillUtils.padLeft(billId, 13);
        String payId_ = BillUtils.padLeft(payId, 13);
        String longId = billId_ + payId_;

        // Index 24 of longId is index 11 of the padded pay ID, and index 12 is the last character
        // of the padded bill ID. So the bill ID is checked over its first 12 characters against
        // its 13th. The pay ID is checked over its first 11 against its 12th, and its 13th
        // character is not checked.
        String payIdDigit = longId.substring(24, 25);
        String billIdDigit = longId.substring(12, 13);
        String realBillIdDigit = billId_.substring(0, 12);
        String realPayIdDigit = payId_.substring(0, 11);

        // Each calculated digit is used below as a regular expression by String.matches. A single
        // plain digit matches only itself, which makes the comparison exact.
        String calculatedBillDigit = BillUtils.calculateCheckDigit(realBillIdDigit);
        String calculatedPayDigit = BillUtils.calculateCheckDigit(realPayIdDigit);

        boolean isPayIdCorrect = billIdDigit.matches(calculatedBillDigit);
        boolean isBillIdCorrect = payIdDigit.matches(calculatedPayDigit);
        // Both check digits must match. Otherwise BillException is thrown and nothing is launched.
        boolean idOk = isPayIdCorrect && isBillIdCorrect;

        if (!idOk) {
            throw new BillException("اطلاعات قبض صحیح نیست.");
        }
        // Boxing picks the Serializable overload of putExtra, but the Bundle still holds a Long
        // object, as the primitive long overload in setup_buy does.
        Long orderIdLong = orderId;
        Intent intent = new Intent(context, View_Main.class);
        intent.putExtra("type", INPUT_TYPE_BILL);
        intent.putExtra("requestType", 3);
        intent.putExtra("phoneNumber", phoneNumber);
        // The padded forms are sent, not the caller's raw strings, so View_Main receives the same
        // 13-character values that were checked above.
        intent.putExtra("billId", BillUtils.padLeft(billId, 13));
        intent.putExtra("payId", BillUtils.padLeft(payId, 13));
        intent.putExtra("orderId", orderIdLong);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("paymentToken", paymentToken);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("saveCardWithSms", false);

        launchPayment(context, phoneNumber, intent, SERVICE_CODE_BILL);
    }


    /**
     * Checks phone, merchant, terminal, provider, amount and the optional SMS target, then checks
     * availability against chargeItems when that list has been fetched.
     */
    public static void setup_charge(Activity context, String phoneNumber, String providerId,
                                    long chargeAmount, String targetPhoneNumber,
                                    long orderId, String terminalId, String merchantId,
                                    String paymentToken)
            throws PhoneNumberException, MerchantIdException, TerminalIdException,
            NullActivityException, ProviderIdException, ChargeAmountException,
            ChargePhoneTargetException, ChargeNotAvailableException {

        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            throw new PhoneNumberException("شماره موبایل کاربر وارد نشده است.");
        }

        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            if (!phoneNumber.trim().matches("\\d+") || phoneNumber.length() < 11 || !phoneNumber.startsWith("09")) {
                throw new PhoneNumberException("شماره موبایل وارد شده صحیح نیست.");
            }
        }

        if (merchantId == null || merchantId.trim().length() == 0 ||
                merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        if (terminalId == null
                || terminalId.trim().length() == 0
                || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }

        // providerId must be exactly 4 characters after trimming and start with "09". "0912"
        // passes, "912" fails on length and "1234" fails on prefix. There is no digit rule here.
        if (providerId == null
                || providerId.trim().length() < 4
                || providerId.trim().length() > 4
                || !providerId.trim().startsWith("09")) {
            throw new ProviderIdException("اپراتور وارد شده اشتباه است.");
        }

        // Inclusive range: 10,000 and 2,000,000 pass, and 9,999 fails.
        if (chargeAmount < 10000 || chargeAmount > 2000000) {
            throw new ChargeAmountException("مبلغ شارژ صحیح نیست.");
        }

        // The target is optional here: null or blank skips validation and is sent as given. A
        // present value must meet the same phone rule as phoneNumber.
        if (targetPhoneNumber != null && targetPhoneNumber.trim().length() != 0) {
            if (targetPhoneNumber != null && targetPhoneNumber.trim().length() > 0) {
                if (!targetPhoneNumber.trim().matches("\\d+") || targetPhoneNumber.length() < 11 || !targetPhoneNumber.startsWith("09")) {
                    throw new ChargePhoneTargetException("شماره موبایل برای پیامک رمز شارژ صحیح نیست.");
                }
            }
        }

        // An item matches only when its provider ID equals providerId as a string and its amount
        // list contains chargeAmount. For example, with provider "0912" offering 10000 and 20000,
        // a request for 15000 throws ChargeNotAvailableException. The search stops at the first
        // matching provider that holds the amount.
        if (chargeItems != null) {
            boolean charge_amount_available = false;
            for (ChargeItem item : chargeItems) {
                if (providerId.equals(item.getProviderId())) {
                    boolean found = false;
                    for (long amount : item.getChargeAmount()) {
                        if (amount == chargeAmount) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        charge_amount_available = true;
                        break;
                    }
                }
            }
            if (!charge_amount_available) {
                throw new ChargeNotAvailableException("شارژ مورد نظر موجود نیست.");
            }
        }
        Long orderIdLong = orderId;
        Intent intent = new Intent(context, View_Main.class);
        intent.putExtra("type", INPUT_TYPE_CHARGE);
        intent.putExtra("requestType", 1);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("providerId", providerId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("targetPhoneNumber", targetPhoneNumber);
        intent.putExtra("orderId", orderIdLong);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("paymentToken", paymentToken);
        intent.putExtra("saveCardWithSms", false);

        launchPayment(context, phoneNumber, intent, SERVICE_CODE_CHARGE);
    }

    /**
     * Differs from setup_charge in several ways. The amount only has a minimum of 5000, the target
     * number is required, and availability is checked per service code against topupItems.
     */
    public static void setup_topupcharge(Activity context, String phoneNumber, String providerId,
                                         long chargeAmount, int topupServiceCode,
                                         String targetPhoneNumber,
                                         long orderId, String terminalId, String merchantId,
                                         String paymentToken)
            throws PhoneNumberException, MerchantIdException, TerminalIdException,
            NullActivityException, ProviderIdException, ChargeAmountException,
            ChargePhoneTargetException, ChargeNotAvailableException {

        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            throw new PhoneNumberException("شماره موبایل کاربر وارد نشده است.");
        }

        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            if (!phoneNumber.trim().matches("\\d+") || phoneNumber.length() < 11 || !phoneNumber.startsWith("09")) {
                throw new PhoneNumberException("شماره موبایل وارد شده صحیح نیست.");
            }
        }

        if (merchantId == null || merchantId.trim().length() == 0 ||
                merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        if (terminalId == null
                || terminalId.trim().length() == 0
                || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }

        if (providerId == null
                || providerId.trim().length() < 4
                || providerId.trim().length() > 4
                || !providerId.trim().startsWith("09")) {
            throw new ProviderIdException("اپراتور صحیح نیست.");
        }

        if (chargeAmount < 5000) {
            throw new ChargeAmountException("مبلغ شارژ صحیح نیست.");
        }

        // The target must be present here, unlike setup_charge, and must then meet the standard
        // phone rule.
        if (targetPhoneNumber == null || targetPhoneNumber.trim().length() == 0) {
            throw new ChargePhoneTargetException("شماره تلفن برای شارژ مستقیم وارد نشده است.");
        }

        if (targetPhoneNumber != null && targetPhoneNumber.trim().length() > 0) {
            if (!targetPhoneNumber.trim().matches("\\d+") || targetPhoneNumber.length() < 11 || !targetPhoneNumber.startsWith("09")) {
                throw new ChargePhoneTargetException("شماره موبایل وارد شده برای شارژ مستقیم اشتباه است.");
            }
        }

        if (topupItems != null) {
            boolean charge_amount_available = false;
            for (TopupItem item : topupItems) {
                // Provider IDs are compared as integers, so "0912" matches an item ID of "912". An
                // ID on either side that is not a valid int makes parseInt throw
                // NumberFormatException out of this method.
                if (Integer.parseInt(providerId) == Integer.parseInt(item.getProviderId())) {
                    boolean found = false;
                    boolean serviceFound = false;
                    for (TopupItem.TopupServiceItem serviceItem : item.getTopupItems()) {
                        // Each service with the requested code is tried until one holds the amount.
                        if (serviceItem.getServiceCode() == topupServiceCode) {
                            serviceFound = true;
                            // A fixed-amount service needs an exact match. A ranged one accepts
                            // any amount between its min and max inclusive, so with 5000 to
                            // 500000, 600000 fails.
                            if ((serviceItem.getFixedAmount() && serviceItem.getAmount() == chargeAmount) ||
                                    (!serviceItem.getFixedAmount() && chargeAmount <= serviceItem.getMaxAmount()
                                            && chargeAmount >= serviceItem.getMinAmount())) {
                                found = true;
                                break;
                            }
                        }
                    }
                    // The first provider entry that has the service code decides the result, and
                    // no later entry for that provider is consulted. If the provider has no
                    // service with this code, the search moves on to the next item.
                    if (serviceFound) {
                        charge_amount_available = found;
                        break;
                    }
                }
            }
            if (!charge_amount_available) {
                throw new ChargeNotAvailableException("شارژ انتخاب شده موجود نیست.");
            }
        }
        Long orderIdLong = orderId;
        Intent intent = new Intent(context, View_Main.class);
        intent.putExtra("type", INPUT_TYPE_CHARGE);
        // requestType 2, together with type CHARGE, is what marks this as top-up rather than a
        // plain charge.
        intent.putExtra("requestType", 2);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("providerId", providerId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("targetPhoneNumber", targetPhoneNumber);
        intent.putExtra("topupServiceCode", topupServiceCode);
        intent.putExtra("orderId", orderIdLong);
        intent.putExtra("paymentToken", paymentToken);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("saveCardWithSms", false);

        launchPayment(context, phoneNumber, intent, SERVICE_CODE_CHARGE);
    }

    /**
     * Internet packages carry no amount. Availability only requires that the provider lists the
     * service code in internetItems, with provider IDs compared as integers as in top-up.
     */
    public static void setup_internet(Activity context, String phoneNumber,
                                      String providerId, int topupServiceCode,
                                      String targetPhoneNumber,
                                      long orderId, String terminalId, String merchantId,
                                      String paymentToken)
            throws PhoneNumberException, MerchantIdException, TerminalIdException,
            NullActivityException, ProviderIdException, InternetPhoneTargetException,
            InternetNotAvailableException {

        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            throw new PhoneNumberException("وارد کردن شماره تلفن ضروری است");
        }

        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            if (!phoneNumber.trim().matches("\\d+") || phoneNumber.length() < 11 || !phoneNumber.startsWith("09")) {
                throw new PhoneNumberException("شماره موبایل صحیح نیست.");
            }
        }

        if (merchantId == null || merchantId.trim().length() == 0 ||
                merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        if (terminalId == null
                || terminalId.trim().length() == 0
                || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }

        if (providerId == null
                || providerId.trim().length() < 4
                || providerId.trim().length() > 4
                || !providerId.trim().startsWith("09")) {
            throw new ProviderIdException("اپراتور صحیح نیست.");
        }

        if (targetPhoneNumber == null || targetPhoneNumber.trim().length() == 0) {
            throw new InternetPhoneTargetException("وارد کردن شماره موبایل برای خرید اینترنت ضروری است.");
        }

        if (targetPhoneNumber != null && targetPhoneNumber.trim().length() > 0) {
            if (!targetPhoneNumber.trim().matches("\\d+") || targetPhoneNumber.length() < 11 || !targetPhoneNumber.startsWith("09")) {
                throw new InternetPhoneTargetException("شماره موبایل برای خرید اینترنت صحیح نیست.");
            }
        }

        // Only the presence of the service code is checked. Any amount fields of the service items
        // are ignored.
        if (internetItems != null) {
            boolean charge_amount_available = false;
            for (TopupItem item : internetItems) {
                if (Integer.parseInt(providerId) == Integer.parseInt(item.getProviderId())) {
                    boolean found = false;
                    for (TopupItem.TopupServiceItem serviceItem : item.getTopupItems()) {
                        if (serviceItem.getServiceCode() == topupServiceCode) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        charge_amount_available = true;
                        break;
                    }
                }
            }
            if (!charge_amount_available) {
                throw new InternetNotAvailableException("بسته اینترنت انتخاب شده موجود نیست.");
            }
        }
        Long orderIdLong = orderId;
        Intent intent = new Intent(context, View_Main.class);
        intent.putExtra("type", INPUT_TYPE_INTERNET);
        // Shares requestType 2 with top-up, but the "type" extra is INTERNET, so the flows stay
        // distinct.
        intent.putExtra("requestType", 2);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("providerId", providerId);
        intent.putExtra("targetPhoneNumber", targetPhoneNumber);
        intent.putExtra("topupServiceCode", topupServiceCode);
        intent.putExtra("orderId", orderIdLong);
        intent.putExtra("paymentToken", paymentToken);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("saveCardWithSms", false);
        launchPayment(context, phoneNumber, intent, SERVICE_CODE_INTERNET);
    }

    public static void setup_cardtocard(Activity context, String phoneNumber,
                                        String sourceCardNumber,
                                        String sourceCardPin, String destinationCardNumber,
                                        String merchantId, String terminalId)
            throws NullActivityException, CardToCardCredentialsException,
            PhoneNumberException, MerchantIdException, TerminalIdException {
    }

    public static void setup_toll(Activity context, String nationalCode, String phoneNumber,
                                  String merchantId, String terminalId, int travelTypeCode)
            throws NationalCodeException, NullActivityException, PhoneNumberException,
            TravelTypeCodeException, MerchantIdException, TerminalIdException {
    }

    public static void setup_toll_withToken(Activity context, String nationalCode, String phoneNumber,
                                            String merchantId, String terminalId, long amount, String tollPaymentToken)
            throws NationalCodeException, NullActivityException, PhoneNumberException,
            MerchantIdException, TerminalIdException, AmountException, TollPaymentTokenException {
    }

    /**
     * Shared last step of every setup method. Because it writes after the caller's extras, its
     * appId, receipt, merchantId and terminalId values replace any earlier ones under those keys.
     */
    private static void launchPayment(Activity context, String phoneNumber,
                                      Intent intent, int serviceCode) {
        ApiClientFactory.setAppConfig(null);
        // appId joins the phone number, the host package name and the current epoch milliseconds
        // with semicolons, so two launches differ unless they share a millisecond.
        intent.putExtra("appId",phoneNumber + ";" + context.getPackageName() + ";" + System.currentTimeMillis());
        intent.putExtra("receiptLogo", receiptLogo);
        intent.putExtra("receiptDescription", receiptDescription);
        String merchantId = intent.getStringExtra("merchantId");
        if (!TextUtils.isEmpty(merchantId)) {
            // The value is re-read from the Intent and padded, not trimmed. The validation above
            // capped the trimmed lengths at 15 and 8.
            intent.putExtra("merchantId", BillUtils.padLeft(merchantId, 15));
        }
        String terminalId = intent.getStringExtra("terminalId");
        if (!TextUtils.isEmpty(terminalId)) {
            intent.putExtra("terminalId", BillUtils.padLeft(terminalId, 8));
        }
        // The result comes back to the calling Activity's onActivityResult, with serviceCode as
        // the request code.
        context.startActivityForResult(intent, serviceCode);
    }

    /**
     * Rejects a null or blank description, then resolves the logo id through the Activity's
     * resources. Only when every check passes are both static fields replaced, so a failed call
     * leaves the previous receipt settings in force for all later launches.
     */
    public static void setReceiptInformation(Activity context, int logoResId, String description)
            throws ReceiptDescriptionException, ReceiptLogoException, NullActivityException {
        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }

        if (description == null) {
            throw new ReceiptDescriptionException("متن توضیحات صحیح وارد نشده است");
        }

        if (description.trim().length() == 0) {
            throw new ReceiptDescriptionException("متن توضیحات وارد نشده است");
        }

        // Any exception from the lookup, such as an unknown resource id, is turned into
        // ReceiptLogoException. The ReceiptLogoException thrown for a null drawable is also caught
        // here and rethrown with the same message.
        try {
            Drawable image = context.getResources().getDrawable(logoResId);
            if (image == null) {
                throw new ReceiptLogoException("عکس وارد شده صحیح نیست");
            }
        } catch (Exception x) {
            throw new ReceiptLogoException("عکس وارد شده صحیح نیست");
        }

        receiptLogo = logoResId;
        receiptDescription = description;
    }

    /**
     * Wraps the caller's callback so that a success stores the list in chargeItems before
     * forwarding it. An error forwards the message and keeps any previously cached list. The
     * result arrives only through the callback.
     */
    public static void getAvailableChargeItems(Activity context,
                                               final GetAvailableChargeItemsCallback callback) {
        BaseRequest request = new BaseRequest(context);
        ChargeItemsCallback responseListener =
                new ChargeItemsCallback(new GetAvailableChargeItemsCallback() {
                    @Override
                    public void onGetAvailableChargeItemsCallbackSuccess(List<ChargeItem> items) {
                        chargeItems = items;
                        callback.onGetAvailableChargeItemsCallbackSuccess(items);
                    }

                    @Override
                    public void onGetAvailableChargeItemsCallbackError(String msg) {
                        callback.onGetAvailableChargeItemsCallbackError(msg);
                    }
                });

        ApiClientFactory.getIvaService(context).create(OtpViewModel.class)
                .getAvailableChargeItems(request).enqueue(responseListener);
    }

    public static void getAvailableTopupItems(Activity context, final GetAvailableTopupItemsCallback callback) {

        // Category "1" selects top-up operators, while getAvailableInternetItems sends "2" to the
        // same request method.
        CategoryRequest request = new CategoryRequest(context, "1");
        PaymentRequests.getAvailableChargeItemsTopup(context, request,
                new ApiCallbacks.TopupOperatorsCallback() {

                    @Override
                    public void onError5(String message) {
                        callback.onGetAvailableTopupItemsCallbackError(message);
                    }

                    @Override
                    public void onSuccess(TopupOperatorsResponse data) {
                        // toTopupItems is called separately for the cache and for the caller, so
                        // the two may not be the same list object.
                        topupItems = data.toTopupItems();
                        callback.onGetAvailableTopupItemsCallbackSuccess(data.toTopupItems());
                    }
                });
    }

    public static void getAvailableInternetItems(Activity context, final GetAvailableInternetItemsCallback callback) {
        CategoryRequest request = new CategoryRequest(context, "2");
        PaymentRequests.getAvailableChargeItemsTopup(context, request,
                new ApiCallbacks.TopupOperatorsCallback() {

                    @Override
                    public void onError5(String message) {
                        callback.onGetAvailableInternetItemsCallbackError(message);
                    }

                    @Override
                    public void onSuccess(TopupOperatorsResponse data) {
                        // Fills the internetItems cache that setup_internet checks. The error path
                        // leaves any earlier cache untouched.
                        internetItems = data.toTopupItems();
                        callback.onGetAvailableInternetItemsCallbackSuccess(data.toTopupItems());
                    }
                });
    }

    public static void getTollTravelTypes(Activity context, final GetTollTravelTypesCallback callback) {
        callback.onGetTollTravelTypesCallbackError("NotAvailableMethod");
    }

    /**
     * Callers implement this to receive the charge catalog. getAvailableChargeItems also
     * implements it internally to cache the list first.
     */
    public interface GetAvailableChargeItemsCallback {
        void onGetAvailableChargeItemsCallbackSuccess(List<ChargeItem> items);

        void onGetAvailableChargeItemsCallbackError(String errMsg);
    }

    public interface GetAvailableTopupItemsCallback {
        void onGetAvailableTopupItemsCallbackSuccess(List<TopupItem> items);

        void onGetAvailableTopupItemsCallbackError(String errMsg);
    }

    public interface GetAvailableInternetItemsCallback {
        void onGetAvailableInternetItemsCallbackSuccess(List<TopupItem> items);

        void onGetAvailableInternetItemsCallbackError(String errMsg);
    }

    public interface GetTollTravelTypesCallback {
        void onGetTollTravelTypesCallbackSuccess(List<Model_Toll_TypesList_ForApp> tollTypesList);

        void onGetTollTravelTypesCallbackError(String errMsg);
    }
    /**
     * One stored inquiry result, kept in inquiryBills. setup_mciBill reads only billId and payId
     * from it. The amount is stored alongside and reported through the inquiry callback.
     */
    static final class InquiryBill{
        int inquiryType;
        String phoneNumber;
        String billId;
        String payId;
        long amount;
        public InquiryBill(int inquiryType,String phoneNumber,String billId,String payId , long amount){
            this.inquiryType = inquiryType;
            this.phoneNumber = phoneNumber;
            this.billId = billId;
            this.payId = payId;
            this.amount = amount;
        }
    }
    public interface InquiryMciBillCallback{
        void onInquiryMciBillCallbackSuccess(long amount);
        void onInquiryMciBillCallbackError(String msg);
    }
    /**
     * Requires a non-blank nationalCode and phoneNumber, builds one chain of callbacks and then
     * picks one of three start paths from static state. Every path is handed callbacks built on
     * billPaymentCallback, which stores the result for setup_mciBill and reports the amount.
     */
    public static void inquiry_mciBill(Activity context, String nationalCode, String phoneNumber, InquiryMciBillType inquiryType , final InquiryMciBillCallback callback)
            throws PhoneNumberException, NullActivityException {
        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }
        if(nationalCode==null || nationalCode.trim().length() == 0){
            throw new PhoneNumberException("وارد کردن شماره تلفن ضروری است");
        }
        if(phoneNumber==null || phoneNumber.trim().length() == 0){
            throw new PhoneNumberException("وارد کردن شماره تلفن ضروری است");
        }
        // 0 for PAYANDORE and 1 for MIANDORE. The same value goes to the inquiry callbacks and
        // into the inquiryBills key.
        final int mciBillType = inquiryType.ordinal();
        // Same three-part appId format as launchPayment, but led by nationalCode instead of a
        // phone number.
        final String packageName_appId = nationalCode+";"+context.getPackageName()+";"+System.currentTimeMillis();
        ApiCallbacks.BillPaymentCallback billPaymentCallback = new ApiCallbacks.BillPaymentCallback() {
            @Override
            public void onSuccess(BillPayment data) {
                if (SadadPay.inquiryBills == null) {
                    SadadPay.inquiryBills = new HashMap<>();
                }
                // Keyed by phoneNumber, not nationalCode, which is the key setup_mciBill looks up.
                // Long.parseLong runs before put, so a non-numeric amount throws
                // NumberFormatException and nothing is stored or reported.
                SadadPay.inquiryBills.put(phoneNumber+"*"+inquiryType.ordinal(),
                        new InquiryBill(inquiryType.ordinal(),phoneNumber,data.billId,data.payId,Long.parseLong(data.amount)));
                callback.onInquiryMciBillCallbackSuccess(Long.parseLong(data.amount));
            }

            @Override
            public void onError(String msg) {
                callback.onInquiryMciBillCallbackError(msg);
            }
        };
        // Built innermost first, because each later callback takes the earlier ones as constructor
        // arguments: the bill query wraps billPaymentCallback, the MCI inquiry wraps both, and the
        // flow callback wraps all three.
        final BillQueryCallback billInquiryCallback = new BillQueryCallback(billPaymentCallback);

        final MciInquiryCallback mciInquiryCallback = new MciInquiryCallback(billPaymentCallback,context,phoneNumber,mciBillType,billInquiryCallback);
        final MciFlowCallback mciFlowCallback = new MciFlowCallback(billPaymentCallback,context,nationalCode,packageName_appId,mciInquiryCallback,phoneNumber,mciBillType,billInquiryCallback);
        // While DateFormatter.baseTime is 0, the SDK config is fetched first and the flow
        // continues through mciFlowCallback. Otherwise the install check chooses between starting
        // a new inquiry and running the cached one directly.
        if(DateFormatter.baseTime == 0){
            DeviceKeyProvider.init(context, "");
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.phoneNumber = nationalCode;
            clientInfo.phoneNo = nationalCode;
            // applicationName becomes "SDK;Android;3;SOLLEVAN_4" from this concatenation and
            // getVersionName. Both phone fields of ClientInfo carry nationalCode.
            clientInfo.version = "4";
            clientInfo.applicationName = "SDK;Android;" + 3 + ";" + getVersionName();
            clientInfo.packageName = context.getPackageName();
            PaymentRequests.fetchSdkConfig(context, clientInfo,new SdkConfigCallback(mciFlowCallback, context));
        }else{
            if(!SdkInstallChecker.isInstalled(context,nationalCode)) {
                SdkInstallChecker.startInquiry(context, nationalCode, packageName_appId, mciInquiryCallback);
            }else {
                CachedInquiry.run(context, phoneNumber, mciBillType, billInquiryCallback);
            }
        }
    }
    /**
     * Launches payment of a bill found earlier by inquiry_mciBill for the same phoneNumber and
     * inquiryType in this process. It validates merchant and terminal, looks up the stored IDs and
     * delegates to setup_bill, which repeats the checks and verifies the check digits.
     */
    public static void setup_mciBill(Activity context, String nationalCode, String phoneNumber, InquiryMciBillType inquiryType,
                                  long orderId, String terminalId, String merchantId)
            throws PhoneNumberException, MerchantIdException, TerminalIdException, NullActivityException,
            BillException, BillIdException, PayIdException {
        if (context == null) {
            throw new NullActivityException("ورودی Activity ضروری است.");
        }
        if(nationalCode==null || nationalCode.trim().length() == 0){
            throw new PhoneNumberException("وارد کردن شماره تلفن ضروری است");
        }
        if(phoneNumber==null || phoneNumber.trim().length() == 0){
            throw new PhoneNumberException("وارد کردن شماره تلفن ضروری است");
        }
        if (merchantId == null || merchantId.trim().length() == 0 ||
                merchantId.trim().length() > 15) {
            throw new MerchantIdException("شماره پذیرندگی صحیح نیست.");
        }

        if (terminalId == null
                || terminalId.trim().length() == 0
                || !terminalId.matches("\\d+")
                || terminalId.trim().length() > 8) {
            throw new TerminalIdException("شماره ترمینال صحیح نیست.");
        }
        // The lookup key must match the one written by inquiry_mciBill's success path. Entries are
        // not removed here, so one inquiry can back several launches.
        InquiryBill inquiryBill = SadadPay.inquiryBills.get(phoneNumber+"*"+inquiryType.ordinal());
        if(inquiryBill==null)
            throw new BillException("این شماره و نوع دوره قبلا استعلام نشده است.");
        // nationalCode is passed in setup_bill's phone position, so it must meet the phone rule
        // there or PhoneNumberException is thrown. paymentToken is sent as null.
        SadadPay.setup_bill(context,nationalCode,inquiryBill.billId,inquiryBill.payId,orderId,terminalId,merchantId,null);
    }
    /**
     * Returns a constant that inquiry_mciBill embeds in ClientInfo.applicationName.
     */
    public static String getVersionName(){
        return "SOLLEVAN_4";
    }
}
