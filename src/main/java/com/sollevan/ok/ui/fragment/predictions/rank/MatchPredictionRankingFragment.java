/*
 * Requests the prediction ranking for the match id given to newInstance and the signed-in contact,
 * and shows each user as one text row of rank, name and score. A failed answer shows its message
 * but still falls through. The list is then rebuilt from whatever data came back, and the empty
 * state shows when there is none. Each answer replaces the adapter rather than updating it.
 */
package com.sollevan.ok.ui.fragment.predictions.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.repository.UserRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.domain.entities.GetPredictionRankingModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The users' ranking in the predictions of one match, as the server rates them.
 */
public class MatchPredictionRankingFragment extends MasterFragment {

    private static final String MATCH_ID = "MATCH_ID";

    private MatchPredictionRankingViewModel viewModel;

    public static MatchPredictionRankingFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, matchId);
        MatchPredictionRankingFragment fragment = new MatchPredictionRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MatchPredictionRankingViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prediction_ranking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomTextViewBold headerTitle = view.findViewById(R.id.header_title);
        headerTitle.setText(R.string.prediction_ranking);
        addDispose(onLoadingTask(viewModel));
        addDispose(onErrorTask(viewModel));
        // One row per user, in the place the server gives.
        ListView rows = view.findViewById(R.id.fragment_prediction_ranking_list);
        // The match id comes from the arguments; requireArguments throws if none were set.
        addDispose(viewModel.getPredictionRanking(requireArguments().getString(MATCH_ID),
                UserRepository.getInstance().getUserInfo().getContactId(), result -> {
                    if (!result.getSuccess()) {
                        showConfirmDialog(result.getMessage());
                    }
                    List<String> lines = new ArrayList<>();
                    // Either a null data object or a null rating list leaves lines empty, which
                    // later shows the empty state.
                    if (result.getData() != null && result.getData().getUserRatings() != null) {
                        for (GetPredictionRankingModel.UserRating rating : result.getData().getUserRatings()) {
                            // Example: rank 3 and score 12 give a row that starts with "3. ", then
                            // the full name, three spaces and the score resource formatted with
                            // 12.
                            lines.add(rating.getRank() + ". " + rating.getFullName() + "   " + getString(R.string.score, rating.getScore()));
                        }
                    }
                    // requireContext throws if the answer arrives after the fragment has left its
                    // activity.
                    rows.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines));
                    // An answer without rows shows the empty state.
                    view.findViewById(R.id.no_result).setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }));
    }
}
