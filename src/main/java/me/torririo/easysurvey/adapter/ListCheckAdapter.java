/*
 * Multi-choice spinner where position 0 shows a plain prompt and every other position shows a
 * check box bound to its option. Toggling a box writes the flag into the option and passes the
 * whole list to the listener. The options themselves therefore hold the state that getListState
 * returns.
 */
package me.torririo.easysurvey.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import me.torririo.easysurvey.interfaces.SpinnerCheckBoxInterface;
import me.torririo.easysurvey.model.QuestionOption;

/**
 * Dropdown of multi-choice options, each row a check box; the first row is the spinner's prompt
 * and has none. Every change is reported through the listener with the whole list.
 */
public class ListCheckAdapter extends ArrayAdapter<QuestionOption> {

    private final List<QuestionOption> mChoices;
    private final Typeface mTypeface;
    private final int mQuestionIndex;
    private final SpinnerCheckBoxInterface mListener;

    public ListCheckAdapter(Context context, int resource, List<QuestionOption> choices, Typeface typeface,
                            int questionIndex, SpinnerCheckBoxInterface listener) {
        super(context, resource, choices);
        mChoices = choices;
        mTypeface = typeface;
        mQuestionIndex = questionIndex;
        mListener = listener;
    }

    /**
     * The options with their current checked states.
     */
    public List<QuestionOption> getListState() {
        return mChoices;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The closed spinner and the dropdown use the same rows, so a selected position other than
        // 0 also appears as a check box.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final QuestionOption option = mChoices.get(position);
        if (position == 0) {
            TextView prompt = new TextView(getContext());
            prompt.setText(option.getTitle());
            if (mTypeface != null) {
                prompt.setTypeface(mTypeface);
            }
            return prompt;
        }
        // A fresh check box is built on every call and convertView is ignored, so no old listener
        // is attached when setChecked restores the state, and binding does not fire onRefresh.
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(option.getTitle());
        if (mTypeface != null) {
            checkBox.setTypeface(mTypeface);
        }
        checkBox.setChecked(option.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The option is updated before the callback, so the list passed on already holds
                // the new value.
                option.setChecked(isChecked);
                mListener.onRefresh(mChoices);
            }
        });
        return checkBox;
    }
}
