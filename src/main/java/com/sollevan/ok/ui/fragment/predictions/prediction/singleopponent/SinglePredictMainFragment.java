/*
 * Reads the home and away goals from two fields and sends them to the view model with the
 * match-team id, the prediction id and the signed-in contact. Both ids come from the arguments
 * written by newInstance and are read only when save is clicked. A failed answer shows its message
 * in a dialog. A successful one posts UpdatePredict(true) on the default EventBus for any
 * subscriber, then pops this screen.
 */
package com.sollevan.ok.ui.fragment.predictions.prediction.singleopponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.domain.entities.UpdatePredict;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

/**
 * The user's score prediction for one two-team match: home and away goals, saved to the server.
 * After a save the prediction lists are told to reload and the screen closes.
 */
public class SinglePredictMainFragment extends MasterFragment {

    private static final String MATCH_TEAM_ID = "MATCH_TEAM_ID";
    private static final String MATCH_TEAM_PREDICTION_ID = "MATCH_TEAM_PREDICTION_ID";

    private SinglePredictMainViewModel viewModel;

    public static SinglePredictMainFragment newInstance(String matchTeamId, String matchTeamPredictionId) {
        Bundle args = new Bundle();
        args.putString(MATCH_TEAM_ID, matchTeamId);
        args.putString(MATCH_TEAM_PREDICTION_ID, matchTeamPredictionId);
        SinglePredictMainFragment fragment = new SinglePredictMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate and scoped to the fragment, so the same view model outlives a
        // rebuilt view.
        viewModel = new ViewModelProvider(this).get(SinglePredictMainViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_predict, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addDispose(onLoadingTask(viewModel));
        addDispose(onErrorTask(viewModel));
        CustomEditText homeScore = view.findViewById(R.id.et_home_score);
        CustomEditText awayScore = view.findViewById(R.id.et_away_score);
        CustomButton save = view.findViewById(R.id.btn_save_predict);
        save.setOnClickListener(v -> {
            // Both fields are read before the null check, so when both hold no number both get
            // marked at once.
            Integer home = readScore(homeScore);
            Integer away = readScore(awayScore);
            if (home == null || away == null)
                return;
            // requireArguments throws if no arguments were set; a missing key yields a null id.
            Bundle args = requireArguments();
            addDispose(viewModel.savePrediction(args.getString(MATCH_TEAM_ID), args.getString(MATCH_TEAM_PREDICTION_ID),
                    home, away, UserRepository.getInstance().getUserInfo().getContactId(), result -> {
                        if (result.getSuccess()) {
                            EventBus.getDefault().post(new UpdatePredict(true));
                            popBackStack();
                        } else {
                            showConfirmDialog(result.getMessage());
                        }
                        // Java implementing a Kotlin Function1 must return Unit.INSTANCE itself.
                        return Unit.INSTANCE;
                    }));
        });
    }

    /**
     * The goals typed in the field, or null (with the field marked) when it holds no number.
     */
    private Integer readScore(CustomEditText field) {
        // A null Editable counts as empty text. Example: " 3 " trims to "3" and returns 3, "-2"
        // returns -2, while "" or "abc" throws and marks the field.
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // The same empty-field message is shown for text that is present but not a whole
            // number.
            field.setError(getString(R.string.field_can_not_be_empty));
            return null;
        }
    }
}
