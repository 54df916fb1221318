/*
 * Single-choice spinner rows: each position is mapped through the order list to an option, whose
 * title is shown in a padded, right-aligned text row with the optional typeface.
 */
package me.torririo.easysurvey.adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.model.QuestionOption;

/**
 * Spinner rows of single-choice options, in the display order that number gives.
 */
public class SpinnerRadioBottonAdapter extends BaseAdapter {

    private final List<QuestionOption> mChoices;
    private final ArrayList<Integer> mNumber;
    private final Typeface mTypeface;

    public SpinnerRadioBottonAdapter(List<QuestionOption> choices, ArrayList<Integer> number, Typeface typeface) {
        mChoices = choices;
        mNumber = number;
        mTypeface = typeface;
    }

    @Override
    public int getCount() {
        // The count comes from the choices, so the order list needs an entry for each position;
        // ArrayList.get throws IndexOutOfBoundsException for a missing one.
        return mChoices.size();
    }

    @Override
    public Object getItem(int position) {
        return mChoices.get(mNumber.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView. Padding, gravity, typeface and
        // text are set again on every call, so no old state is left.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        if (mTypeface != null) {
            textView.setTypeface(mTypeface);
        }
        textView.setText(((QuestionOption) getItem(position)).getTitle());
        return textView;
    }
}
