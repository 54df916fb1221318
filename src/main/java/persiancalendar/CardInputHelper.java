/*
 * Holds card-entry helpers for a payment screen: static preferences access, a process-wide
 * selected card, masking of card numbers, and prefix lookups that map a card's first six digits to
 * a bank logo drawable or a bank name string. init must run before saveSdkAppId or getSdkAppId,
 * since both use the preferences objects it creates. setupCardInput wires an autocomplete field to
 * a list of saved card aliases. Choosing a card, or passing one in, stores it in selectedCard,
 * shows it masked and sets the logo through getBankLogo; a list pick also fills the expiry fields.
 * The touch listeners it installs read selectedCard to decide whether a touch clears the
 * selection. generateNonce builds 16 bytes from secure random data with time digits written over
 * their start.
 */
package persiancalendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import app.events.CardToken;
import app.ui.cards.PanListAdapter;
import ir.dorrora.mobilepayment.R;
import ir.dorrora.mobilepayment.binder.views.SepAutoCompleteTextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class CardInputHelper {

    /**
     * Set only by init; null until init runs.
     */
    private static String keyFileName;

    /**
     * Both are null until init runs, and every preference read or write in this class goes through
     * them, so calling saveSdkAppId or getSdkAppId first throws NullPointerException.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;

    /**
     * The default of 200 holds until setSessionTimeout replaces it.
     */
    private static int sessionTimeout = 200;
    /**
     * Public and mutable; stays 0 until init sets it to 30.
     */
    public static int retryLimit = 0;

    /**
     * Shared by setupCardInput and the touch and click listeners it installs. After a list pick it
     * holds the masked 16-character form, while a card passed into setupCardInput is stored
     * unmasked. The touch listeners treat a length of 16 or more as meaning a card is selected.
     */
    private static String selectedCard = "";


    public static String getSelectedCard() {
        return selectedCard;
    }

    public static void setSelectedCard(String selectedCard) {
        CardInputHelper.selectedCard = selectedCard;
    }


    public static void setDebugEnabled(boolean debugEnabled) {
    }

    public static String getKeyFileName() {
        return keyFileName;
    }

    /**
     * Compares the first six and last four characters of maskedPan, the two parts maskCardNumber
     * keeps, with each alias. Returns the first card in list order that matches both, or null when
     * none does or the list is empty. A maskedPan shorter than six characters makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static CardToken findMatchingCard(ArrayList<CardToken> cards, String maskedPan) {
        String prefix = maskedPan.substring(0, 6);

        String suffix = maskedPan.substring(maskedPan.length() - 4, maskedPan.length());

        for (int index = 0 ; index < cards.size(); index++) {
            if (cards.get(index).getAlias().startsWith(prefix) && cards.get(index).getAlias().endsWith(suffix)) {
                return cards.get(index);
            }
        }

        return null;
    }

    /**
     * Keeps the first six and last four characters around six asterisks, so "1234561111117890"
     * becomes "123456******7890". Any input of at least six characters gives a 16-character
     * result, which is the length the touch listeners in setupCardInput check for.
     */
    public static String maskCardNumber(String cardNumber) {
        return cardNumber.substring(0, 6).concat("******")
                .concat(cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
    }

    public static void setSessionTimeout(int timeout) {
        sessionTimeout = timeout;
    }

    /**
     * Only a string resource lookup; the Context is needed just to read resources.
     */
    public static String getSeppayAddress(Context context) {
        return context.getString(R.string.zz_sep_seppay_addr_alt);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * getSdkAppId sees the new value immediately.
     */
    public static void saveSdkAppId(long appId) {
        prefsEditor.putLong("sdk_app_id", appId);
        prefsEditor.apply();
    }

    /**
     * Returns 0 when no id has been saved yet.
     */
    public static long getSdkAppId() {
        return prefs.getLong("sdk_app_id", 0);
    }

    /**
     * Must run before any preference access; it opens the private preferences file and fills
     * keyFileName and retryLimit. Calling it again replaces both preference objects and resets
     * retryLimit to 30.
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("ir.mpg.android", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        prefsEditor.apply();

        keyFileName = "key.pfx";
        retryLimit = 30;
    }

    /**
     * Fills the card field from cardList and, when selectedCard is not empty, shows it masked with
     * its bank logo. The item click finds the clicked alias in cardList to read the expiry.
     */
    public static void setupCardInput(final Context context, final ArrayList<CardToken> cardList,
                               String selectedCard, SepAutoCompleteTextView autoCompleteTextView,
                               EditText expireMonthEditText,
                               EditText expireYearEditText, AppCompatImageView bankImageView,
                               final View viewToFocus) {

        // Cleared first so that a selection left by an earlier call does not survive when no card
        // is passed in.
        CardInputHelper.setSelectedCard("");

        // Aliases are copied in cardList order, so an index into cards is also an index into
        // cardList; the click handler below relies on this.
        String[] cards = new String[cardList.size()];
        for (int index = 0 ; index < cardList.size(); index++) {
            cards[index] = cardList.get(index).getAlias();
        }

        final PanListAdapter adapter = new PanListAdapter(context, cards);

        // isEmpty also covers null, which takes the else branch.
        if (!TextUtils.isEmpty(selectedCard)) {

            // Stored unmasked, unlike a list pick, which stores the masked form.
            CardInputHelper.setSelectedCard(selectedCard);

            // setOnTouchListener replaces any earlier listener, so this one stays in place only
            // until a list item is clicked.
            autoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On the first touch while a card is shown, the field, the selection and the
                    // logo are cleared so the user can type or pick again; INVISIBLE keeps the
                    // logo's space in the layout. Returning false lets the touch go on to normal
                    // handling such as focusing and showing the list.
                    if (CardInputHelper.getSelectedCard().length() >= 16) {
                        autoCompleteTextView.setText("");
                        CardInputHelper.setSelectedCard("");
                        bankImageView.setVisibility(View.INVISIBLE);
                        autoCompleteTextView.reattachTouchListener();
                    }
                    return false;
                }
            });

            // Requires selectedCard to have at least six characters, otherwise substring throws;
            // the shown text is the same 16-character mask that maskCardNumber produces.
            autoCompleteTextView.setText(selectedCard.substring(0, 6).concat("******")
                    .concat(selectedCard.substring(selectedCard.length() - 4, selectedCard.length())));

            // The logo lookup uses the first six digits of the unmasked value; a prefix with no
            // match gives id 0.
            bankImageView.setImageResource(getBankLogo(selectedCard));

            bankImageView.setVisibility(View.VISIBLE);
        } else {
            // selectedCard is empty or null here.
            autoCompleteTextView.setText(selectedCard);
        }

        autoCompleteTextView.setAdapter(adapter);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is the alias string held by the adapter, cast to String.
                String selectedCard = (String) parent.getItemAtPosition(position);
                // Masking keeps the first six digits, so getBankLogo can still find the prefix
                // from the stored value at the end of this handler.
                selectedCard = selectedCard.substring(0, 6).concat("******")
                        .concat(selectedCard.substring(selectedCard.length() - 4, selectedCard.length()));

                CardInputHelper.setSelectedCard(selectedCard);

                autoCompleteTextView.setText(selectedCard);

                // Replaces the touch listener installed above. Unlike that one, it also clears
                // both expiry fields and hides the logo with GONE, which frees its layout space.
                autoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (CardInputHelper.getSelectedCard().length() >= 16) {
                            autoCompleteTextView.setText("");
                            expireMonthEditText.setText("");
                            expireYearEditText.setText("");
                            CardInputHelper.setSelectedCard("");
                            bankImageView.setVisibility(View.GONE);
                            autoCompleteTextView.reattachTouchListener();
                        }
                        return false;
                    }
                });

                // The clicked alias is looked up in the full list, since a filtered adapter's
                // positions do not follow cardList order.
                int matchingIndex = Arrays.asList(cards).indexOf(parent.getItemAtPosition(position));

                String expireMonth = "";
                String expireYear = "";

                // matchingIndex is the first alias equal to the clicked item, so duplicate aliases
                // all read the first card's expiry, and a -1 from indexOf makes cardList.get throw
                // IndexOutOfBoundsException.
                if (cardList.get(matchingIndex).getExtra().length() == 4) {
                    // A four-character extra is split as month then year: "0427" gives month "04"
                    // and year "27". Any other length leaves both values empty, clearing the month
                    // field here and the year field below.
                    expireMonth = cardList.get(matchingIndex).getExtra().substring(0, 2);
                    expireYear = cardList.get(matchingIndex).getExtra().substring(2, 4);
                    expireMonthEditText.setText(expireMonth);
                } else {
                    expireMonthEditText.setText("");
                }

                // Set outside the if so the year field is also cleared when the extra was not four
                // characters long.
                expireYearEditText.setText(expireYear);

                bankImageView.setImageResource(getBankLogo(CardInputHelper.getSelectedCard()));

                bankImageView.setVisibility(View.VISIBLE);

                // Focus moves to viewToFocus, when given, and then the card field drops its own
                // focus.
                if (viewToFocus != null) {
                    viewToFocus.requestFocus();
                }

                autoCompleteTextView.clearFocus();
            }
        });
    }

    /**
     * Returns 16 bytes: SecureRandom fills all of them, then the time digits below overwrite the
     * first eight or nine while the rest stay random.
     */
    public static byte[] generateNonce() {
        SecureRandom random = new SecureRandom();

        byte bytes[] = new byte[16];
        random.nextBytes(bytes);

        Calendar cal = Calendar.getInstance();

        // %2d and %3d pad with spaces to a minimum width: milliseconds 0 to 999 give two or three
        // characters, and seconds 0 to 59 always give three. With 45 ms at second 7, millis is
        // "45", seconds is "  7" and currentTimeStamp is "45  7".
        String millis = String.format(Locale.US, "%2d", cal.get(Calendar.MILLISECOND));
        String seconds = String.format(Locale.US, "%3d", cal.get(Calendar.SECOND));
        String currentTimeStamp = millis.concat(seconds);

        // Seconds, milliseconds and seconds again overwrite the start of the random bytes
        byte[] timeStampBytes = seconds.concat(currentTimeStamp).getBytes();

        // The copied text is seconds followed by currentTimeStamp, e.g. "  745  7", which is eight
        // or nine ASCII spaces and digits, one byte each in the platform default charset, so it
        // always fits within the 16-byte array.
        System.arraycopy(timeStampBytes, 0, bytes, 0, timeStampBytes.length);

        return bytes;
    }

    /**
     * Compares the start of selectedCard with fixed six-digit prefixes in order and returns the
     * drawable of the first match, or 0 when none matches. Several prefixes share one drawable.
     * Masked and unmasked numbers both work, since masking keeps the first six characters, but a
     * null argument throws.
     */
    public static int getBankLogo(String selectedCard) {
        int resId = 0;

        if (selectedCard.startsWith("603799")) {
            // Bank Melli
            resId = R.drawable.zz_bank_ic_melli;
        } else if (selectedCard.startsWith("589210")) {
            // Bank Sepah
            resId = R.drawable.zz_bank_ic_sepah;
        } else if (selectedCard.startsWith("207177")) {
            // Toose Saderat
            resId = R.drawable.zz_bank_ic_tose_saderat;
        } else if (selectedCard.startsWith("627381")) {
            // Bank Ansar
            resId = R.drawable.zz_bank_ic_ansar;
        } else if (selectedCard.startsWith("639217")) {
            // Bank Keshavarziy
            resId = R.drawable.zz_bank_ic_keshavarzi;
        } else if (selectedCard.startsWith("627648")) {
            // Toose Saderat
            resId = R.drawable.zz_bank_ic_tose_saderat;
        } else if (selectedCard.startsWith("603770")) {
            // Bank Keshavarziy
            resId = R.drawable.zz_bank_ic_keshavarzi;
        } else if (selectedCard.startsWith("628023")) {
            // Bank Maskan
            resId = R.drawable.zz_bank_ic_maskan;
        } else if (selectedCard.startsWith("502908")) {
            // Toosee Taavon
            resId = R.drawable.zz_bank_ic_tosee;
        } else if (selectedCard.startsWith("627412")) {
            // Bank Eghtesad Novin
            resId = R.drawable.zz_bank_ic_eghtesad_novin;
        } else if (selectedCard.startsWith("622106")) {
            // Bank Parsian
            resId = R.drawable.zz_bank_ic_parsian;
        } else if (selectedCard.startsWith("502229")) {
            // Bank Pasargad
            resId = R.drawable.zz_bank_ic_pasargad;
        } else if (selectedCard.startsWith("627488")) {
            // Bank Kar Afarin
            resId = R.drawable.zz_bank_ic_kar_afarin;
        } else if (selectedCard.startsWith("621986")) {
            // Bank Saman
            resId = R.drawable.zz_bank_ic_saman;
        } else if (selectedCard.startsWith("639346")) {
            // Bank Sina
            resId = R.drawable.zz_bank_ic_sina;
        } else if (selectedCard.startsWith("639607")) {
            // Bank Sarmaye
            resId = R.drawable.zz_bank_ic_sarmaye;
        } else if (selectedCard.startsWith("636214")) {
            // Bank Ayande
            resId = R.drawable.zz_bank_ic_ayande;
        } else if (selectedCard.startsWith("603769")) {
            // Bank Saderat
            resId = R.drawable.zz_bank_ic_saderat;
        } else if (selectedCard.startsWith("610433")) {
            // Bank Mellat
            resId = R.drawable.zz_bank_ic_mellat;
        } else if (selectedCard.startsWith("589463")) {
            // Bank Refah
            resId = R.drawable.zz_bank_ic_refah;
        } else if (selectedCard.startsWith("636214")) {
            // Bank Ayande
            resId = R.drawable.zz_bank_ic_ayande;
        } else if (selectedCard.startsWith("627353")) {
            // Bank Tejarat
            resId = R.drawable.zz_bank_ic_tejarat;
        } else if (selectedCard.startsWith("585983")) {
            // Bank Tejarat
            resId = R.drawable.zz_bank_ic_tejarat;
        } else if (selectedCard.startsWith("502806")) {
            // Shahr Bank
            resId = R.drawable.zz_bank_ic_shahr;
        } else if (selectedCard.startsWith("502938")) {
            // Bank Dey
            resId = R.drawable.zz_bank_ic_dey;
        } else if (selectedCard.startsWith("504172")) {
            // Bank Resalat
            resId = R.drawable.zz_bank_ic_resalat;
        } else if (selectedCard.startsWith("504706")) {
            // Shahr Bank
            resId = R.drawable.zz_bank_ic_shahr;
        } else if (selectedCard.startsWith("505416")) {
            // Bank Gardeshgari
            resId = R.drawable.zz_bank_ic_gardeshgari;
        } else if (selectedCard.startsWith("505785")) {
            // Bank Iranzamin
            resId = R.drawable.zz_bank_ic_iranzamin;
        } else if (selectedCard.startsWith("505801")) {
            // Bank Kosar
            resId = R.drawable.zz_bank_ic_kosar;
        } else if (selectedCard.startsWith("505809")) {
            // Bank Khavarmiyane
            resId = R.drawable.zz_bank_ic_khavarmiyane;
        } else if (selectedCard.startsWith("585947")) {
            // Bank Khavarmiyane
            resId = R.drawable.zz_bank_ic_khavarmiyane;
        } else if (selectedCard.startsWith("627648")) {
            // Bank TosseSaderat
            resId = R.drawable.zz_bank_ic_tose_saderat;
        } else if (selectedCard.startsWith("627760")) {
            // Post Bank
            resId = R.drawable.zz_bank_ic_post_bank;
        } else if (selectedCard.startsWith("627961")) {
            // Sanat Madan
            resId = R.drawable.zz_bank_ic_sanat_madan;
        } else if (selectedCard.startsWith("636949")) {
            // Bank Hekmat Iraniyan
            resId = R.drawable.zz_bank_ic_hekmat_iraniyan;
        } else if (selectedCard.startsWith("639194")) {
            // Bank Parsian
            resId = R.drawable.zz_bank_ic_parsian;
        } else if (selectedCard.startsWith("639347")) {
            // Bank Pasargad
            resId = R.drawable.zz_bank_ic_pasargad;
        } else if (selectedCard.startsWith("639370")) {
            // Bank KarAfarin
            resId = R.drawable.zz_bank_ic_kar_afarin;
        } else if (selectedCard.startsWith("639599")) {
            // Bank Ghavamin
            resId = R.drawable.zz_bank_ic_ghavamin;
        } else if (selectedCard.startsWith("628157")) {
            // Toose Tavon
            resId = R.drawable.zz_bank_ic_tosee;
        } else if (selectedCard.startsWith("606256")) {
            // Bank Asgariye
            resId = R.drawable.zz_bank_ic_asgariye;
        }

        return resId;
    }

    /**
     * Same prefix chain, in the same order, as BankNameResolver.getCardBankName, but returns the
     * string resource id rather than the resolved text, falling back to zz_sep_card_DEFAULT when
     * nothing matches. Prefix 585983 resolves to the same string as 627353.
     */
    public static int getCardNameRes(String selectedCard) {
        int resId = R.string.zz_sep_card_DEFAULT;

        if (selectedCard.startsWith("603799")) {
            // Bank Melli
            resId =  R.string.zz_sep_card_603799;
        } else if (selectedCard.startsWith("589210")) {
            // Bank Sepah
            resId =  R.string.zz_sep_card_589210;
        } else if (selectedCard.startsWith("627648")) {
            // Bank TosseSaderat
            resId = R.string.zz_sep_card_627648;
        } else if (selectedCard.startsWith("207177")) {
            // Toose Saderat
            resId = R.string.zz_sep_card_207177;
        } else if (selectedCard.startsWith("627381")) {
            // Bank Ansar
            resId = R.string.zz_sep_card_627381;
        } else if (selectedCard.startsWith("639217")) {
            // Bank Keshavarziy
            resId = R.string.zz_sep_card_639217;
        } else if (selectedCard.startsWith("603770")) {
            // Bank Keshavarziy
            resId =  R.string.zz_sep_card_603770;
        } else if (selectedCard.startsWith("628023")) {
            // Bank Maskan
            resId = R.string.zz_sep_card_628023;
        } else if (selectedCard.startsWith("502908")) {
            // Toosee Taavon
            resId = R.string.zz_sep_card_502908;
        } else if (selectedCard.startsWith("627412")) {
            // Bank Eghtesad Novin
            resId = R.string.zz_sep_card_627412;
        } else if (selectedCard.startsWith("622106")) {
            // Bank Parsian
            resId =  R.string.zz_sep_card_622106;
        } else if (selectedCard.startsWith("639347")) {
            // Bank Pasargad
            resId =  R.string.zz_sep_card_639347;
        } else if (selectedCard.startsWith("627488")) {
            // Bank Kar Afarin
            resId =  R.string.zz_sep_card_627488;
        } else if (selectedCard.startsWith("621986")) {
            // Bank Saman
            resId =  R.string.zz_sep_card_621986;
        } else if (selectedCard.startsWith("639346")) {
            // Bank Sina
            resId =  R.string.zz_sep_card_639346;
        } else if (selectedCard.startsWith("639607")) {
            // Bank Sarmaye
            resId =  R.string.zz_sep_card_639607;
        } else if (selectedCard.startsWith("636214")) {
            // Bank Ayande
            resId =  R.string.zz_sep_card_636214;
        } else if (selectedCard.startsWith("603769")) {
            // Bank Saderat
            resId =  R.string.zz_sep_card_603769;
        } else if (selectedCard.startsWith("610433")) {
            // Bank Mellat
            resId =  R.string.zz_sep_card_610433;
        } else if (selectedCard.startsWith("589463")) {
            // Bank Refah
            resId = R.string.zz_sep_card_589463;
        } else if (selectedCard.startsWith("636214")) {
            // Bank Ayande
            resId =  R.string.zz_sep_card_636214;
        } else if (selectedCard.startsWith("627353")) {
            // Bank Tejarat
            resId =  R.string.zz_sep_card_627353;
        } else if (selectedCard.startsWith("585983")) {
            // Bank Tejarat
            resId =  R.string.zz_sep_card_627353;
        } else if (selectedCard.startsWith("983254")) {
            // This prefix, like 606373 below, has a name string but no branch in getBankLogo, so
            // such a card gets a name while its logo lookup returns 0.
            resId =  R.string.zz_sep_card_983254;
        } else if (selectedCard.startsWith("502806")) {
            // Shahr Bank
            resId =  R.string.zz_sep_card_502806;
        } else if (selectedCard.startsWith("502938")) {
            // Bank Dey
            resId =  R.string.zz_sep_card_502938;
        } else if (selectedCard.startsWith("504172")) {
            // Bank Resalat
            resId =  R.string.zz_sep_card_504172;
        } else if (selectedCard.startsWith("504706")) {
            // Shahr Bank
            resId = R.string.zz_sep_card_504706;
        } else if (selectedCard.startsWith("505416")) {
            // Bank Gardeshgari
            resId =  R.string.zz_sep_card_505416;
        } else if (selectedCard.startsWith("505785")) {
            // Bank Iranzamin
            resId = R.string.zz_sep_card_505785;
        } else if (selectedCard.startsWith("505801")) {
            // Bank Kosar
            resId =  R.string.zz_sep_card_505801;
        } else if (selectedCard.startsWith("505809")) {
            // Bank Khavarmiyane
            resId =  R.string.zz_sep_card_505809;
        } else if (selectedCard.startsWith("585947")) {
            // Bank Khavarmiyane
            resId =  R.string.zz_sep_card_585947;
        } else if (selectedCard.startsWith("606373")) {
            resId =  R.string.zz_sep_card_606373;
        } else if (selectedCard.startsWith("627648")) {
            // Bank TosseSaderat
            resId =  R.string.zz_sep_card_627648;
        } else if (selectedCard.startsWith("627760")) {
            // Post Bank
            resId =  R.string.zz_sep_card_627760;
        } else if (selectedCard.startsWith("627961")) {
            // Sanat Madan
            resId =  R.string.zz_sep_card_627961;
        } else if (selectedCard.startsWith("636949")) {
            // Bank Hekmat Ir
            resId =  R.string.zz_sep_card_636949;
        } else if (selectedCard.startsWith("639194")) {
            // Bank Parsian
            resId =  R.string.zz_sep_card_639194;
        } else if (selectedCard.startsWith("639347")) {
            // Bank Pasargad
            resId =  R.string.zz_sep_card_639347;
        } else if (selectedCard.startsWith("639370")) {
            // Bank KarAfarin
            resId =  R.string.zz_sep_card_639370;
        } else if (selectedCard.startsWith("639599")) {
            // Bank Ghavamin
            resId =  R.string.zz_sep_card_639599;
        } else if (selectedCard.startsWith("502229")) {
            // Bank Pasargad
            resId =  R.string.zz_sep_card_502229;
        } else if (selectedCard.startsWith("628157")) {
            // Toose Tavon
            resId =  R.string.zz_sep_card_628157;
        } else if (selectedCard.startsWith("606256")) {
            // Bank Asgariye
            resId =  R.string.zz_sep_card_606256;
        }

        return resId;
    }

    /**
     * merchantName is passed as the format argument of the zz_sep_merchant_name string resource.
     */
    public static String getMerchantName(Context context, String merchantName, boolean isOffline) {

        return context.getString(R.string.zz_sep_merchant_name, merchantName);
    }
}
