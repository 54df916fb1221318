/*
 * Walks match predictions from the More tab as a logged-in user: the list of competitions, one
 * competition's matches, the predict screen for one match, and then the ranking. top() returns
 * whichever fragment is on top, so each step checks its type before using its view. A score typed
 * as a word must leave the predict screen open with an error on the home field, while a valid pair
 * saves and returns to the match list.
 */
package com.sollevan.ok.ui.fragment.predictions;

import static com.sollevan.ok.start.AppDriver.row;
import static com.sollevan.ok.start.AppDriver.texts;
import static com.sollevan.ok.start.AppDriver.waitFor;
import static com.sollevan.ok.ui.fragment.more.MoreMenu.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.more.MoreMenu;
import com.sollevan.ok.ui.fragment.predictions.list.singleopponent.SinglePredictListMainFragment;
import com.sollevan.ok.ui.fragment.predictions.main.PredictionsMainFragment;
import com.sollevan.ok.ui.fragment.predictions.prediction.singleopponent.SinglePredictMainFragment;
import com.sollevan.ok.ui.fragment.predictions.rank.MatchPredictionRankingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PredictionsTest {

    /**
     * The rule's setup logs in through MoreMenu.startLoggedIn before the test body runs.
     */
    @Rule
    public final TestRule server = AppDriver.server(() -> MoreMenu.startLoggedIn("09120000033"));

    @Test
    public void predictAMatchFromTheMoreTab() throws Exception {
        MainTabActivity activity = MoreMenu.open("Match predictions");
        assertTrue(top(activity) instanceof PredictionsMainFragment);
        RecyclerView matches = activity.findViewById(R.id.predictions_main_list);
        // Both competitions must be bound before one is chosen; the second one is clicked.
        waitFor(() -> matches.getAdapter().getItemCount() == 2);
        row(matches, "Cup semi-finals");
        AppDriver.click(row(matches, "League week 12"));

        assertTrue(top(activity) instanceof SinglePredictListMainFragment);
        View list = top(activity).requireView();
        // The list's root turns visible once the matches have loaded, and no_result staying GONE
        // shows that matches came back.
        waitFor(() -> list.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.no_result).getVisibility());
        RecyclerView teams = list.findViewById(R.id.list_item);
        assertEquals(2, teams.getAdapter().getItemCount());
        row(teams, "Green Hills - Iron Town");
        AppDriver.click(row(teams, "Red Star - Blue Harbour"));

        SinglePredictMainFragment predict = (SinglePredictMainFragment) top(activity);
        EditText home = predict.requireView().findViewById(R.id.et_home_score);
        EditText away = predict.requireView().findViewById(R.id.et_away_score);
        // A word in the home field must fail the check, so the save below sets an error and leaves
        // the same screen on top.
        home.setText("two");
        away.setText("1");
        AppDriver.click(predict.requireView().findViewById(R.id.btn_save_predict));
        assertNotNull(home.getError());
        // Comparing identity makes sure it is this same predict fragment, not a new one, that is
        // still on top.
        assertTrue(top(activity) == predict);

        home.setText("2");
        AppDriver.click(predict.requireView().findViewById(R.id.btn_save_predict));
        // A valid save returns to the match list only after the server answers, hence the wait.
        waitFor(() -> top(activity) instanceof SinglePredictListMainFragment);
        assertTrue(top(activity) instanceof SinglePredictListMainFragment);
        assertTrue(texts(teams).contains("Red Star - Blue Harbour"));

        // custom_icon on the match list opens the ranking.
        AppDriver.click(list.findViewById(R.id.custom_icon));
        MatchPredictionRankingFragment ranking = (MatchPredictionRankingFragment) top(activity);
        // The ranking's no_result turns GONE once entries have arrived.
        waitFor(() -> ranking.requireView().findViewById(R.id.no_result).getVisibility() == View.GONE);
        assertTrue(texts(ranking.requireView()).contains(activity.getString(R.string.prediction_ranking)));
        // Entries read as the rank and a dot, the name, three spaces, then the score. Only the
        // first and third entries are checked.
        assertTrue(texts(ranking.requireView()).containsAll(java.util.Arrays.asList("1. Sara Ahmadi   Score: 15", "3. Mina Rahimi   Score: 9")));
    }
}
