/*
 * Shows a read-only list of survey answers in a RecyclerView, one card per EasySurveyAnswer. Each
 * bind fills a plain-text title at once by stripping HTML from the question title. After a short
 * background delay it renders the full HTML title in a CustomWebView through initTitle. The answer
 * line shows either the answer text, parsed as a number when possible, or the texts of the
 * answer's column headers one per line. An optional font asset path given to the constructor
 * becomes the typeface of both text views.
 */
package me.torririo.easysurvey.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.R;
import me.torririo.easysurvey.model.ColumnsHeader;
import me.torririo.easysurvey.model.EasySurveyAnswer;
import me.torririo.easysurvey.view.CustomWebView;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ItemHolder> {
    private Context mContext;

    /**
     * Holds the list passed to the constructor by reference, not a copy; every bind reads it by
     * position.
     */
    List<EasySurveyAnswer> mAnswers = new ArrayList<>();
    private String mFont;
    /**
     * Stays null when no font path or a blank one was given, and the text views are then given
     * that null typeface.
     */
    private Typeface mTypface;

    public AnswerAdapter(List<EasySurveyAnswer> answerList, String font) {
        mAnswers = answerList;
        mFont = font;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The typeface is loaded from the app assets each time a holder is created, and only when
        // the font path is not blank.
        if (mFont != null && !mFont.trim().equals(""))
            mTypface = Typeface.createFromAsset(parent.getContext().getAssets(), mFont);
        mContext = parent.getContext();
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lib_fragment_survey_answer, parent, false));
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        EasySurveyAnswer item = mAnswers.get(position);

        // The web view title is loaded on the main thread about 200 ms after binding. The task
        // keeps the holder it captured and skips loading if the holder was rebound meanwhile.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The background thread only waits 200 ms here; an interrupt is printed and
                    // the wait simply ends early.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (holder.getAdapterPosition() != position) return;
                initTitle(holder.title, item.getTitle());
            }
        }.execute();

        // The plain-text title is shown right away, so "<b>Age?</b>" reads "Age?" before the web
        // view has loaded anything.
        holder.titleTextView.setText(stripHtml(item.getTitle()));
        holder.titleTextView.setTypeface(mTypface);
        // Without column headers the answer is a single value; with them, the header texts are
        // listed instead.
        if (item.getColumnsHeaderList() == null) {
            holder.answer.setText("");
            if (item.getIsAnswered()) {
                // Unanswered or empty answers leave the answer view's visibility as the recycled
                // holder left it; its text is cleared.
                if (item.getAnswer() != null && item.getAnswer().length() > 0) {
                    holder.answer.setVisibility(View.VISIBLE);
                    try {
                        // A numeric answer is shown in Double form, so "5" reads "5.0" and "2.50"
                        // reads "2.5"; text that does not parse falls to the catch and is shown
                        // trimmed.
                        holder.answer.setText(Double.parseDouble(item.getAnswer()) + "");
                    } catch (Exception ex) {
                        holder.answer.setText(item.getAnswer() == null ? "-" : item.getAnswer().trim());
                    }
                }
            }
        } else {
            String show = "";
            // Each header text is followed by a newline, so headers "A" and "B" give "A\nB\n" with
            // a trailing line break.
            for (ColumnsHeader h : item.getColumnsHeaderList()) {
                show += h.getSv_text() + "\n";
            }
            holder.answer.setText(show);
        }
        holder.answer.setTypeface(mTypface);

    }

    @Override
    public int getItemCount() {
        return mAnswers.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the layout again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        CustomWebView title;
        TextView titleTextView;
        TextView answer;
        CardView card;
        private final LinearLayout frContainer;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textview_row_survey_answer_title);
            titleTextView = itemView.findViewById(R.id.textview_row_survey_answer_title_tv);
            answer = itemView.findViewById(R.id.textview_row_survey_answer_answer);
            card = itemView.findViewById(R.id.cardview_row_survey_answer);
            frContainer = itemView.findViewById(R.id.fl_webview_survey_title);
        }
    }

    /**
     * Turns off scroll bars, enables JavaScript and wide-viewport overview mode, clears cache and
     * history, then loads mHtml inside a fixed page that sets the font and a large text size.
     */
    public final void initTitle(CustomWebView wb, final String mHtml) {
        final WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        wb.setVerticalScrollBarEnabled(false);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setWebChromeClient(new WebChromeClient());
        wb.clearCache(true);
        wb.clearHistory();
        settings.setDefaultTextEncodingName("utf-8");
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setUseWideViewPort(true);
        // The asset-folder base URL lets the page load the font file named in its style; the body
        // is right-to-left and right-aligned, and a null MIME type means text/html.
        wb.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>@font-face {font-family: 'MyFont';" +
                "src: url('file:///android_asset/fonts/iran_sans_mobile.ttf');}body {" +
                "font-family: 'MyFont';font-size: large;}</style></head><body dir='rtl' style='text-align: right;'>" + mHtml + "</body></html>", null, "UTF-8", null);

        // load the same content once more after a delay
        wb.postDelayed(new Runnable() {
            // Runs 1000 ms after initTitle on the view's thread and loads the identical page a
            // second time.
            public void run() {
                wb.refreshDrawableState();
                wb.loadDataWithBaseURL("file:///android_asset/", "<html><head><style>@font-face {font-family: 'MyFont';" +
                        "src: url('file:///android_asset/fonts/iran_sans_mobile.ttf');}body {" +
                        "font-family: 'MyFont';font-size: large;}</style></head><body dir='rtl' style='text-align: right;'>" + mHtml + "</body></html>", null, "UTF-8", null);
            }
        }, 1000);
    }

    /**
     * Converts HTML to plain text, using FROM_HTML_MODE_LEGACY on API 24 and above and the
     * one-argument fromHtml below it; tags are dropped and entities such as &amp; become their
     * characters.
     */
    public String stripHtml(String input) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(input).toString();
        }
    }
}
