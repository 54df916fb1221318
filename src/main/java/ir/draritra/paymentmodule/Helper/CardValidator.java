/*
 * Checks card numbers with the Luhn rule, groups digits with dashes for display, and turns the
 * first six digits of a number into a bank name and logo. getBankInfo works in two steps: a string
 * switch maps the six-digit prefix to an integer index, then an integer switch maps that index to
 * a string resource and a drawable, with several indices sharing one pair. Numbers shorter than
 * six characters and prefixes not listed get an empty name and a transparent logo. Every method is
 * static and no state is kept.
 */
package ir.draritra.paymentmodule.Helper;

import android.content.Context;

import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Screen.CardToCard.CardToCardBankItem;

public final class CardValidator {
    /**
     * Luhn check: digits at odd positions counted from the left are doubled
     * (subtracting 9 when the result exceeds 9), all digits are summed,
     * and the total must be a multiple of ten.
     * @param num account/card number
     * @return valid/invalid
     */
    public static boolean isValidLuhn(final String num){
        // Running total of the per-digit values, valid when it ends at a multiple of ten. For
        // 4111111111111111 the eight doubled digits at positions 1, 3, ..., 15 give 8 + 2*7 = 22,
        // the eight undoubled ones give 8, and the total of 30 passes.
        int sum = 0;
        int r = 0;

        // i counts from 1, so the first digit sits at an odd position and is doubled; each
        // character goes through Integer.parseInt, so a space, dash or other non-digit throws
        // NumberFormatException and the input must be digits only.
        for(int i =1 ; i<=num.length() ; i++){
            if(i%2 == 0){
                r = Integer.parseInt(num.substring(i-1,i));
            }else{
                r = Integer.parseInt(num.substring(i-1,i)) * 2;
                // Subtracting 9 equals adding the two digits of the product: 7 doubled is 14, and
                // 14 - 9 = 5 = 1 + 4.
                if(r > 9){
                    r = r-9;
                }
            }
            sum += r;
        }
        return sum % 10 == 0;
    }

    /**
     * Unlike CardListAdapter.formatCardNumber, the last block takes everything from index 12 on,
     * so longer input keeps all its digits in that block; input shorter than 12 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String formatCardNumber(String text) {
        return text.substring(0, 4) + "-" + text.substring(4, 8) + "-" + text.substring(8, 12) + "-" + text.substring(12);
    }

    /**
     * Builds a new CardToCardBankItem on each call; a null accountNo throws NullPointerException
     * at the length check, and context is used only to read string resources.
     */
    public static CardToCardBankItem getBankInfo(final String accountNo, final Context context) {
        final CardToCardBankItem bank = new CardToCardBankItem();

        // Fewer than six characters cannot hold a full prefix, and substring(0, 6) would throw, so
        // such input returns the empty result at once.
        if (accountNo.length() < 6) {
            bank.bankName = "";
            bank.logoResId = R.drawable.ic_transparent;
            return bank;
        }

        // Only these six characters decide the bank; the rest of the number, and whether it passes
        // isValidLuhn, play no part.
        final String bin = accountNo.substring(0, 6);
        // Stays -1 when no prefix matches, which sends the second switch to its default branch.
        int shenase = -1;

        // Exact string match on the six characters, so a prefix containing a dash or space matches
        // nothing. The indices are not in prefix order, for example 589210 gives 1 and 589463
        // gives 29, so a new prefix needs an index that the second switch handles.
        switch (bin) {
            case "603799":
                shenase = 0;
                break;
            case "627648":
                shenase = 2;
                break;
            case "207177":
                shenase = 3;
                break;
            case "627353":
                shenase = 27;
                break;
            case "585983":
                shenase = 28;
                break;
            case "589210":
                shenase = 1;
                break;
            case "627961":
                shenase = 4;
                break;
            case "603770":
                shenase = 5;
                break;
            case "628023":
                shenase = 7;
                break;
            case "627760":
                shenase = 9;
                break;
            case "502908":
                shenase = 8;
                break;
            case "627412":
                shenase = 10;
                break;
            case "622106":
                shenase = 11;
                break;
            case "639194":
                shenase = 12;
                break;
            case "627884":
                shenase = 13;
                break;
            case "502229":
                shenase = 14;
                break;
            case "639347":
                shenase = 15;
                break;
            case "627488":
                shenase = 16;
                break;
            case "502910":
                shenase = 17;
                break;
            case "621986":
                shenase = 18;
                break;
            case "639346":
                shenase = 19;
                break;
            case "639607":
                shenase = 20;
                break;
            case "502806":
                shenase = 21;
                break;
            case "504706":
                shenase = 22;
                break;
            case "502938":
                shenase = 23;
                break;
            case "603769":
                shenase = 24;
                break;
            case "610433":
                shenase = 25;
                break;
            case "991975":
                shenase = 26;
                break;
            case "627381":
                shenase = 30;
                break;
            case "637381":
                shenase = 31;
                break;
            case "636214":
                shenase = 32;
                break;
            case "639370":
                shenase = 33;
                break;
            case "505785":
                shenase = 34;
                break;
            case "504172":
                shenase = 35;
                break;
            case "505416":
                shenase = 36;
                break;
            case "636949":
                shenase = 37;
                break;
            case "606373":
                shenase = 38;
                break;
            case "639599":
                shenase = 39;
                break;
            case "606256":
                shenase = 40;
                break;
            // This entry and the next give indices 29 and 6, out of order here, but each still has
            // a case in the second switch.
            case "589463":
                shenase = 29;
                break;
            case "639217":
                shenase = 6;
                break;
        }

        // Each index selects one name and logo, and stacked case labels let several prefixes share
        // a pair: 627648 (index 2) and 207177 (index 3) both end in the same branch.
        switch (shenase) {
            case 0:
                // Names are read through context.getResources() at call time, so they follow the
                // string resources of the current configuration.
                bank.bankName = context.getResources().getString(R.string.melli_bank);
                bank.logoResId = R.drawable.ic_img_bank_melli;
                break;
            case 1:
                bank.bankName = context.getResources().getString(R.string.sepah_bank);
                bank.logoResId = R.drawable.ic_img_bank_sapah;
                break;
            case 2:
            case 3:
                bank.bankName = context.getResources().getString(R.string.toseesaderat_bank);
                bank.logoResId = R.drawable.ic_img_bank_toseesaderat;
                break;
            case 4:
                bank.bankName = context.getResources().getString(R.string.sanat_madan_bank);
                bank.logoResId = R.drawable.ic_img_bank_sanaatomadan;
                break;
            case 5:
            case 6:
                bank.bankName = context.getResources().getString(R.string.keshavarzi_bank);
                bank.logoResId = R.drawable.ic_img_bank_keshavarzi;
                break;
            case 7:
                bank.bankName = context.getResources().getString(R.string.maskan_bank);
                bank.logoResId = R.drawable.ic_img_bank_maskan;
                break;
            case 8:
                bank.bankName = context.getResources().getString(R.string.tosee_bank);
                bank.logoResId = R.drawable.ic_img_bank_tosee;
                break;
            case 9:
                bank.bankName = context.getResources().getString(R.string.post_bank);
                bank.logoResId = R.drawable.ic_img_bank_post;
                break;
            case 10:
                bank.bankName = context.getResources().getString(R.string.en_bank);
                bank.logoResId = R.drawable.ic_img_bank_en;
                break;
            // Indices 11 to 13, from prefixes 622106, 639194 and 627884, all share this pair.
            case 11:
            case 12:
            case 13:
                bank.bankName = context.getResources().getString(R.string.parsian_bank);
                bank.logoResId = R.drawable.ic_img_bank_parsian;
                break;
            case 14:
            case 15:
                bank.bankName = context.getResources().getString(R.string.pasargad_bank);
                bank.logoResId = R.drawable.ic_img_bank_pasargad;
                break;
            case 16:
            case 17:
                bank.bankName = context.getResources().getString(R.string.karafarin_bank);
                bank.logoResId = R.drawable.ic_img_bank_karafarin;
                break;
            case 18:
                bank.bankName = context.getResources().getString(R.string.saman_bank);
                bank.logoResId = R.drawable.ic_img_bank_saman;
                break;
            case 19:
                bank.bankName = context.getResources().getString(R.string.sina_bank);
                bank.logoResId = R.drawable.ic_img_bank_sina;
                break;
            case 20:
                bank.bankName = context.getResources().getString(R.string.sarmayeh_bank);
                bank.logoResId = R.drawable.ic_img_bank_sarmayeh;
                break;
            case 21:
            case 22:
                bank.bankName = context.getResources().getString(R.string.shahr_bank);
                bank.logoResId = R.drawable.ic_img_bank_shahr;
                break;
            case 23:
                bank.bankName = context.getResources().getString(R.string.dey_bank);
                bank.logoResId = R.drawable.ic_img_bank_dey;
                break;
            case 24:
                bank.bankName = context.getResources().getString(R.string.saderat_bank);
                bank.logoResId = R.drawable.ic_img_bank_saderat;
                break;
            // Index 26, from prefix 991975, shares this pair with index 25 from 610433.
            case 25:
            case 26:
                bank.bankName = context.getResources().getString(R.string.mellat_bank);
                bank.logoResId = R.drawable.ic_img_bank_mellat;
                break;
            case 27:
            case 28:
                bank.bankName = context.getResources().getString(R.string.tejarat_bank);
                bank.logoResId = R.drawable.ic_img_bank_tejarat;
                break;
            case 29:
                bank.bankName = context.getResources().getString(R.string.refah_bank);
                bank.logoResId = R.drawable.ic_img_bank_refah;
                break;
            case 30:
            case 31:
                bank.bankName = context.getResources().getString(R.string.ansaar_bank);
                bank.logoResId = R.drawable.ic_img_bank_ansaar;
                break;
            case 32:
                bank.bankName = context.getResources().getString(R.string.ayandeh_bank);
                bank.logoResId = R.drawable.ic_img_bank_ayandeh;
                break;
            case 33:
                bank.bankName = context.getResources().getString(R.string.mehreghtesad_bank);
                bank.logoResId = R.drawable.ic_img_bank_mehreghtesad;
                break;
            case 34:
                bank.bankName = context.getResources().getString(R.string.iranzamin_bank);
                bank.logoResId = R.drawable.ic_img_bank_iranzamin;
                break;
            case 35:
                bank.bankName = context.getResources().getString(R.string.resalat_bank);
                bank.logoResId = R.drawable.ic_img_bank_resalat;
                break;
            case 36:
                bank.bankName = context.getResources().getString(R.string.gardeshgari_bank);
                bank.logoResId = R.drawable.ic_img_bank_gardeshgari;
                break;
            case 37:
                bank.bankName = context.getResources().getString(R.string.hekmatiranian_bank);
                bank.logoResId = R.drawable.ic_img_bank_hekmatiranian;
                break;
            case 38:
                bank.bankName = context.getResources().getString(R.string.mehriran_bank);
                bank.logoResId = R.drawable.ic_img_bank_mehriran;
                break;
            case 39:
                bank.bankName = context.getResources().getString(R.string.ghavamin_bank);
                bank.logoResId = R.drawable.ic_img_bank_ghavamin;
                break;
            case 40:
                bank.bankName = context.getResources().getString(R.string.melal_bank);
                bank.logoResId = R.drawable.ic_img_bank_melal;
                break;
            // Reached for -1 and for any index without a case. The result is the same as the
            // short-input branch, so callers can tell an unlisted prefix from a too-short number
            // only by its length.
            default:
                bank.bankName = "";
                bank.logoResId = R.drawable.ic_transparent;
                break;
        }

        return bank;
    }
}
