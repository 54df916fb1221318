package persiancalendar;

import android.content.Context;

import ir.dorrora.mobilepayment.R;

/**
 * Lookup-table class that resolves the display name of a bank card.
 *
 * <p>################################################################
 * <p>رمزگشایی رشته شماره کارت جهت نمایش نام بانک
 * <p>################################################################
 * <p>bin number mapping to bank name .
 */
public final class BankNameResolver {

    /**
     * Get card bank name .
     *
     * @param context      {@link Context}
     * @param numericPart  card numeric part
     * @return bank name
     */
    public static String getCardBankName(Context context, String numericPart) {
        // Same prefix lookup as getCardNameRes, but it returns the resolved text. The first
        // matching prefix wins.
        int cardBankRes;

        if (numericPart.startsWith("603799")) {
            // Bank Melli
            cardBankRes = R.string.zz_sep_card_603799;
        } else if (numericPart.startsWith("589210")) {
            // Bank Sepah
            cardBankRes = R.string.zz_sep_card_589210;
        } else if (numericPart.startsWith("627648")) {
            // Bank TosseSaderat
            cardBankRes = R.string.zz_sep_card_627648;
        } else if (numericPart.startsWith("207177")) {
            // Toose Saderat
            cardBankRes = R.string.zz_sep_card_207177;
        } else if (numericPart.startsWith("627381")) {
            // Bank Ansar
            cardBankRes = R.string.zz_sep_card_627381;
        } else if (numericPart.startsWith("639217")) {
            // Bank Keshavarziy
            cardBankRes = R.string.zz_sep_card_639217;
        } else if (numericPart.startsWith("603770")) {
            // Bank Keshavarziy
            cardBankRes = R.string.zz_sep_card_603770;
        } else if (numericPart.startsWith("628023")) {
            // Bank Maskan
            cardBankRes = R.string.zz_sep_card_628023;
        } else if (numericPart.startsWith("502908")) {
            // Toosee Taavon
            cardBankRes = R.string.zz_sep_card_502908;
        } else if (numericPart.startsWith("627412")) {
            // Bank Eghtesad Novin
            cardBankRes = R.string.zz_sep_card_627412;
        } else if (numericPart.startsWith("622106")) {
            // Bank Parsian
            cardBankRes = R.string.zz_sep_card_622106;
        } else if (numericPart.startsWith("639347")) {
            // Bank Pasargad
            cardBankRes = R.string.zz_sep_card_639347;
        } else if (numericPart.startsWith("627488")) {
            // Bank Kar Afarin
            cardBankRes = R.string.zz_sep_card_627488;
        } else if (numericPart.startsWith("621986")) {
            // Bank Saman
            cardBankRes = R.string.zz_sep_card_621986;
        } else if (numericPart.startsWith("639346")) {
            // Bank Sina
            cardBankRes = R.string.zz_sep_card_639346;
        } else if (numericPart.startsWith("639607")) {
            // Bank Sarmaye
            cardBankRes = R.string.zz_sep_card_639607;
        } else if (numericPart.startsWith("636214")) {
            // Bank Ayande
            cardBankRes = R.string.zz_sep_card_636214;
        } else if (numericPart.startsWith("603769")) {
            // Bank Saderat
            cardBankRes = R.string.zz_sep_card_603769;
        } else if (numericPart.startsWith("610433")) {
            // Bank Mellat
            cardBankRes = R.string.zz_sep_card_610433;
        } else if (numericPart.startsWith("589463")) {
            // Bank Refah
            cardBankRes = R.string.zz_sep_card_589463;
        } else if (numericPart.startsWith("636214")) {
            // Bank Ayande
            cardBankRes = R.string.zz_sep_card_636214;
        } else if (numericPart.startsWith("627353")) {
            // Bank Tejarat
            cardBankRes = R.string.zz_sep_card_627353;
        } else if (numericPart.startsWith("585983")) {
            // Bank Tejarat
            cardBankRes = R.string.zz_sep_card_627353;
        } else if (numericPart.startsWith("983254")) {
            cardBankRes = R.string.zz_sep_card_983254;
        } else if (numericPart.startsWith("502806")) {
            // Shahr Bank
            cardBankRes = R.string.zz_sep_card_502806;
        } else if (numericPart.startsWith("502938")) {
            // Bank Dey
            cardBankRes = R.string.zz_sep_card_502938;
        } else if (numericPart.startsWith("504172")) {
            // Bank Resalat
            cardBankRes = R.string.zz_sep_card_504172;
        } else if (numericPart.startsWith("504706")) {
            // Shahr Bank
            cardBankRes = R.string.zz_sep_card_504706;
        } else if (numericPart.startsWith("505416")) {
            // Bank Gardeshgari
            cardBankRes = R.string.zz_sep_card_505416;
        } else if (numericPart.startsWith("505785")) {
            // Bank Iranzamin
            cardBankRes = R.string.zz_sep_card_505785;
        } else if (numericPart.startsWith("505801")) {
            // Bank Kosar
            cardBankRes = R.string.zz_sep_card_505801;
        } else if (numericPart.startsWith("505809")) {
            // Bank Khavarmiyane
            cardBankRes = R.string.zz_sep_card_505809;
        } else if (numericPart.startsWith("585947")) {
            // Bank Khavarmiyane
            cardBankRes = R.string.zz_sep_card_585947;
        } else if (numericPart.startsWith("606373")) {
            cardBankRes = R.string.zz_sep_card_606373;
        } else if (numericPart.startsWith("627648")) {
            // Bank TosseSaderat
            cardBankRes = R.string.zz_sep_card_627648;
        } else if (numericPart.startsWith("627760")) {
            // Post Bank
            cardBankRes = R.string.zz_sep_card_627760;
        } else if (numericPart.startsWith("627961")) {
            // Sanat Madan
            cardBankRes = R.string.zz_sep_card_627961;
        } else if (numericPart.startsWith("636949")) {
            // Bank Hekmat Ir
            cardBankRes = R.string.zz_sep_card_636949;
        } else if (numericPart.startsWith("639194")) {
            // Bank Parsian
            cardBankRes = R.string.zz_sep_card_639194;
        } else if (numericPart.startsWith("639347")) {
            // Bank Pasargad
            cardBankRes = R.string.zz_sep_card_639347;
        } else if (numericPart.startsWith("639370")) {
            // Bank KarAfarin
            cardBankRes = R.string.zz_sep_card_639370;
        } else if (numericPart.startsWith("639599")) {
            // Bank Ghavamin
            cardBankRes = R.string.zz_sep_card_639599;
        } else if (numericPart.startsWith("502229")) {
            // Bank Pasargad
            cardBankRes = R.string.zz_sep_card_502229;
        } else if (numericPart.startsWith("628157")) {
            // Toose Tavon
            cardBankRes = R.string.zz_sep_card_628157;
        } else if (numericPart.startsWith("606256")) {
            // Bank Asgariye
            cardBankRes = R.string.zz_sep_card_606256;
        } else {
            // Used for any number whose first six digits match no listed prefix, including empty
            // input.
            cardBankRes = R.string.zz_sep_card_DEFAULT;
        }

        return context.getString(cardBankRes);
    }
}
