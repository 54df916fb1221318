/*
 * Shows the survey's opening page: a title, a description and a button whose click sends a local
 * broadcast with action "SurveyButtonClicked" and page "intro". newInstance stores the SurveyIntro
 * in the arguments, and the setArguments override unpacks it at once, so it is ready when
 * onCreateView chooses between the intro's custom layout and the default one.
 */
package me.torririo.easysurvey.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import me.torririo.easysurvey.R;
import me.torririo.easysurvey.SurveyCore;
import me.torririo.easysurvey.model.SurveyIntro;

public class SurveyIntroFragment extends Fragment {

    private SurveyIntro intro;

    public static SurveyIntroFragment newInstance(SurveyIntro intro) {

        Bundle args = new Bundle();
        args.putParcelable("SurveyIntro", intro);

        SurveyIntroFragment fragment = new SurveyIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A custom layout must contain the title, description and button ids used in
        // onViewCreated.
        return SurveyCore.hasCustomView(intro.getCustomOption()) ?
                inflater.inflate(intro.getCustomOption().getCustomLayout(), container, false) :
                inflater.inflate(R.layout.fragment_survey_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.textView_survey_intro_title)).setText(intro.getTitle());
        ((TextView) view.findViewById(R.id.textView_survey_intro_description)).setText(intro.getDescription());

        AppCompatButton btn = view.findViewById(R.id.button_survey_intro);
        btn.setText(intro.getButtonText());
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("sender", "Broadcasting message");
                // Uses the same action as question answers in SurveyMasterFragment but carries a
                // "page" string instead of "pageType" and "answer", so the two kinds of message
                // differ only by their extras.
                Intent intent = new Intent("SurveyButtonClicked");
                intent.putExtra("page", "intro");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        });
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        intro = args.getParcelable("SurveyIntro");
    }
}
