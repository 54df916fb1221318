/*
 * Static helpers that turn raw values into display text: checks for blank or "null" strings,
 * grouped number formatting that can swap the grouping character for U+060C, HTML to Spanned
 * conversion, URL scheme prefixing, rating truncation, digit normalisation and EditText length
 * limits. Number formatting uses the default locale's DecimalFormatSymbols, except in
 * splitPriceForEditText, which forces ','. convertToPointFormat also reads the selected country
 * from AppSettings. The methods share no state and can be called in any order.
 */
package com.sollevan.ok.utility;

import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannedString;
import android.widget.EditText;

import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * کلاس فرمت داده ها
 */
public final class CurrencyFormatter {

    /**
     * True for null, for a string that is empty after trimming, and for the text null in any
     * letter case. "NULL" counts but " null " does not, because the case check runs on the
     * untrimmed input.
     */
    public static Boolean isEmpty(String input) {
        return input == null || input.trim().equals("") || input.toLowerCase().equals("null");
    }

    /**
     * Turns every case that isEmpty accepts, including the literal "null", into an empty string.
     */
    public static String getText(String text) {
        if(isEmpty(text)){
            return "";
        }else{
            return text;
        }
    }

    public static String getCurrencyFormat(Object price) {
        try {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
            // Groups by thousands and keeps at most two fraction digits, rounding half-even; with
            // US symbols 1234567.891 gives "1,234,567.89".
            DecimalFormat decimalFormat = new DecimalFormat("###,###.##",symbols);
            return decimalFormat.format(price);
        } catch (IllegalArgumentException e) {
            return String.valueOf(price);
        }
    }

    public static String getCurrencyFormatNew(Object price) {
        try {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
            DecimalFormat decimalFormat = new DecimalFormat("###,###.##", symbols);
            String money =  decimalFormat.format(price);
            // Both the U+066C grouping character and the ASCII comma become U+060C, so the result
            // is the same whichever of the two the locale produced; 1234567 gives 1, 234 and 567
            // joined by U+060C.
            String result = money.replaceAll("\u066C", "\u060C");
            return result.replaceAll(",", "\u060C");
        } catch (IllegalArgumentException e) {
            return String.valueOf(price);
        }
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            // return an empty spannable if the html is null
            return new SpannedString("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the flagged overload is used; legacy mode separates block elements the
            // same way as the older single-argument call.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static String makeITUrlCorrect(String url) {
        String result = url;

        if(!url.startsWith("http") && !url.startsWith("https")){
            result = "http://" + url;
        }
        return result;
    }

    public static String getRatingScore(String rankingScore) {
        // Keeps only the first three characters without rounding, so "4.567" becomes "4.5".
        if(rankingScore.length() > 3) {
            return rankingScore.substring(0, 3);
        } else {
            return rankingScore;
        }
    }

    public static String convertToPointFormat(double amount)
    {
        // The pattern has no fraction digits, so amounts are rounded half-even to whole units:
        // 1234.5 gives "1,234" and 1235.5 gives "1,236".
        String pattern = "#,###";
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();

        DecimalFormat formatAmount = new DecimalFormat(pattern, otherSymbols);
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean = app.filter.AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true);

        // Only for country code 200 is the U+066C grouping character swapped for U+060C; every
        // other country gets the locale's output unchanged.
        if (countryAndLanguageBean.getCountryCode() == 200){
            return formatAmount.format(amount).replaceAll("\u066C", "\u060C");
        }
        else
            return formatAmount.format(amount);
    }

    public static  String splitPriceForEditText(String price)
    {
        try {
            DecimalFormat formatter = new DecimalFormat("#,###");
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            formatter.setDecimalFormatSymbols(symbols);
            // Existing commas are stripped and digits normalised before the text is parsed as a
            // long, then regrouped with a forced ',', so "12,34" becomes "1,234". Any failure,
            // such as null, empty, fractional or out-of-range input, lands in the catch and yields
            // "".
            return formatter.format(Long.parseLong(DigitUtils.convertArabicToEnglish(price.replaceAll(",", ""))));
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static String convertDigitPersianAndArabicToEnglishNumber(String input)
    {
        // Maps the digits U+06F0 to U+06F9 and U+0660 to U+0669 to ASCII 0 to 9 and keeps every
        // other character.
        return input.replaceAll("\u06f1","1")
                .replaceAll("\u06f2","2")
                .replaceAll("\u06f3","3")
                .replaceAll("\u06f4","4")
                .replaceAll("\u06f5","5")
                .replaceAll("\u06f6","6")
                .replaceAll("\u06f7","7")
                .replaceAll("\u06f8","8")
                .replaceAll("\u06f9","9")
                .replaceAll("\u06f0","0")
                .replaceAll("\u0661","1")
                .replaceAll("\u0662","2")
                .replaceAll("\u0663","3")
                .replaceAll("\u0664","4")
                .replaceAll("\u0665","5")
                .replaceAll("\u0666","6")
                .replaceAll("\u0667","7")
                .replaceAll("\u0668","8")
                .replaceAll("\u0669","9")
                .replaceAll("\u0660","0");
    }

    public static void setEditTextMaxLength(EditText editText, int length) {
        // The new one-element array replaces all filters already set on the EditText, so any
        // earlier input filter is dropped.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }
}
