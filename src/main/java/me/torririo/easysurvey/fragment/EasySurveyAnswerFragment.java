/*
 * Read-only answer list. newInstance packs the answers and the survey option into the fragment's
 * arguments, and onCreate unpacks them. onCreateView builds a full-size vertical RecyclerView
 * whose adapter receives the answers and the option's default font. Keeping the data in arguments
 * lets the framework rebuild the fragment with it.
 */
package me.torririo.easysurvey.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.torririo.easysurvey.adapter.AnswerAdapter;
import me.torririo.easysurvey.model.EasySurveyAnswer;
import me.torririo.easysurvey.model.SurveyOption;

/**
 * Read-only list of a survey's given answers, shown instead of the questions.
 */
public class EasySurveyAnswerFragment extends Fragment {

    private List<EasySurveyAnswer> answers;
    private SurveyOption option;

    public static EasySurveyAnswerFragment newInstance(List<EasySurveyAnswer> answers, SurveyOption option) {

        Bundle args = new Bundle();
        // A null answer list is stored as an empty one; otherwise the answers are copied into an
        // ArrayList, which putParcelableArrayList requires.
        args.putParcelableArrayList("answers", answers == null ? new ArrayList<EasySurveyAnswer>() : new ArrayList<>(answers));
        args.putParcelable("option", option);

        EasySurveyAnswerFragment fragment = new EasySurveyAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the adapter then gets null answers.
        if (getArguments() != null) {
            answers = getArguments().getParcelableArrayList("answers");
            option = getArguments().getParcelable("option");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // With no option, the adapter gets a null font.
        list.setAdapter(new AnswerAdapter(answers, option != null ? option.getDefaulFont() : null));
        return list;
    }
}
