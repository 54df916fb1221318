/*
 * Base class for question pages: it inflates the subclass's layout, draws the title in a WebView,
 * shows the "n/total" counter and sends answers out as local broadcasts. While a page is resumed,
 * it listens for the "SurveySubmitButtonClicked" broadcast and hands it to submitButtonClicked.
 * There a subclass validates with isOkToSubmit and calls broadcastAnswer, which pulls getAnswer.
 * mSurveyOption and mTotalQuestions are static and so shared by every page, while the index
 * belongs to each page. Small helpers cover answer-item gravity and font, coloured substrings and
 * hiding the keyboard.
 */
package me.torririo.easysurvey.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.SurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;
import me.torririo.easysurvey.view.CustomWebView;
import me.torririo.easysurvey.view.MasterView;

abstract class SurveyMasterFragment extends Fragment {

    /**
     * Static, so it holds whatever the page that last received arguments put there, and
     * hideOrShowTopQuestionIndexTitle reads it on every page.
     */
    public static SurveyOption mSurveyOption;
    public static int mTotalQuestions; // shared by all fragments
    /**
     * Zero-based; it is shown to the user plus one.
     */
    public int mQuestionIndex;
    public boolean mConditionalMode;

    public final void initTitle(View view, String title) {
        view.findViewById(R.id.fl_webview_survey_title);
        CustomWebView wvTitle = view.findViewById(R.id.webview_survey_title);

        String answerText = title;

        WebSettings websettings = wvTitle.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setLoadsImagesAutomatically(true);
        wvTitle.setVerticalScrollBarEnabled(false);
        wvTitle.setHorizontalScrollBarEnabled(false);
        wvTitle.setWebChromeClient(new WebChromeClient());
        wvTitle.clearCache(true);
        wvTitle.clearHistory();
        websettings.setDefaultTextEncodingName("utf-8");
        wvTitle.loadDataWithBaseURL("file:///android_asset/",
                "<html><head>" +
                        "<style>@font-face {font-family: 'MyFont';" + "src: url('" + "file:///android_asset/fonts/iran_sans_mobile.ttf" + "');" + "}" +
                        "body {font-family: 'MyFont';font-size: medium;}" +
                        "</style>" +
                        "</head><body dir='rtl' style='text-align: right;'>"
                        + answerText + "</body></html>"
                , null, "UTF-8", null);

        // reload after a delay so the page is drawn with the custom font
        wvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                wvTitle.refreshDrawableState();
                wvTitle.loadDataWithBaseURL("file:///android_asset/",
                        "<html><head>" +
                                "<style>@font-face {font-family: 'MyFont';" + "src: url('" + "file:///android_asset/fonts/iran_sans_mobile.ttf" + "');" + "}" +
                                "body {font-family: 'MyFont';font-size: medium;}" +
                                "</style>" +
                                "</head><body dir='rtl' style='text-align: right;'>"
                                + answerText + "</body></html>"
                        , null, "UTF-8", null);
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the calls paired, so a page
        // reacts to submit only while resumed and is never registered twice.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(submitReceiver,
                new IntentFilter("SurveySubmitButtonClicked"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(submitReceiver);
    }

    protected BroadcastReceiver submitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            submitButtonClicked();
        }
    };

    public abstract void submitButtonClicked();

    protected abstract Verify isOkToSubmit();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutId is called during inflation, so a subclass must have whatever it reads ready
        // before this point.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    protected abstract int getQuestionIndexTextViewId();

    protected abstract SurveyAnswer getAnswer();

    public void hideOrShowTopQuestionIndexTitle() {
        // the flag is read but the index is always shown
        mSurveyOption.getShowQuestionNumber().booleanValue();

        TextView indexTextView = getView().findViewById(getQuestionIndexTextViewId());
        // For example, index 2 with 10 questions shows "3/10".
        indexTextView.setText(String.valueOf(mQuestionIndex + 1) + "/" + mTotalQuestions);

        indexTextView.setTextSize(15f);
        // The survey's default font, when non-blank, is loaded from the assets by path.
        if (mSurveyOption.getDefaulFont() != null && !mSurveyOption.getDefaulFont().trim().equals("")) {
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), mSurveyOption.getDefaulFont());

            indexTextView.setTypeface(tf);
        }

        mSurveyOption.getDefaulFont();
    }

    public void broadcastBackButton() {
        Intent intent = new Intent("SurveyBackButtonClicked");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * The page type is sent as its ordinal, so reordering BroadcastPageType changes the number a
     * receiver sees. getAnswer runs at send time, so the answer reflects the fields as they are
     * now.
     */
    public void broadcastAnswer(SurveyCore.BroadcastPageType pageType) {
        Intent intent = new Intent("SurveyButtonClicked");
        intent.putExtra("pageType", pageType.ordinal());
        intent.putExtra("answer", getAnswer());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public int getAnswerItemGravity(MasterView surveyAnswerItem) {
        // Falls back to start-aligned and vertically centred when no item is given.
        int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        if (surveyAnswerItem != null) {
            gravity = surveyAnswerItem.getGravity();
        }
        return gravity;
    }

    public Typeface getAnswerItemTypeFace(MasterView surveyAnswerItem) {
        // Returns null when the item is missing or its font is empty, so callers must accept a
        // null Typeface.
        Typeface tf = null;
        if (surveyAnswerItem != null && !surveyAnswerItem.getFont().equals("")) {
            tf = Typeface.createFromAsset(getResources().getAssets(), surveyAnswerItem.getFont());
        }
        return tf;
    }

    public final void subStringTextViewColor(String s, int startIndex, int endIndex, int color, TextView textView) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        if (s == null)
            return;
        // An endIndex of 0 colours the whole string. Otherwise startIndex is 1-based and endIndex
        // is an exclusive 0-based index: for "abcdef" with 2 and 4, "a" is black, "bcd" gets the
        // colour and "ef" is black.
        if (endIndex == 0) {
            SpannableString ss = new SpannableString(s);
            ss.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            stringBuilder.append(ss);
        } else {
            String textBefore = s.substring(0, startIndex - 1);
            SpannableString sp1 = new SpannableString(textBefore);
            sp1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, textBefore.length(), 0);
            stringBuilder.append(sp1);

            String coloredText = s.substring(startIndex - 1, endIndex);
            SpannableString sp2 = new SpannableString(coloredText);
            sp2.setSpan(new ForegroundColorSpan(color), 0, coloredText.length(), 0);
            stringBuilder.append(sp2);


            String textAfter = s.substring(endIndex, s.length());
            SpannableString sp3 = new SpannableString(textAfter);
            sp3.setSpan(new ForegroundColorSpan(Color.BLACK), 0, textAfter.length(), 0);
            stringBuilder.append(sp3);
        }

        textView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    public final void hideKeyboard() {
        // Any failure, such as getCurrentFocus returning null when no view has focus, is caught,
        // so this call never throws.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            //do nothing
        }

    }

    /**
     * Result of isOkToSubmit; in SurveyDateFragment, errorMessage is set only when isValid is
     * false.
     */
    public class Verify {
        public Boolean isValid;
        public String errorMessage;
    }

}
