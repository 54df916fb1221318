package com.sollevan.ok.ui.fragment.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.customview.row.feedback.action.IFeedbackAttitude;
import com.sollevan.ok.domain.entities.feedback.FeedBackAttitude;

import java.util.List;

/**
 * Tab of the feedback screen listing the good points a customer can tick; each tick goes to the
 * listener.
 */
public final class GoodPointFeedbackFragment extends Fragment {

    private final FeedbackAttitudeAdapter adapter;

    /** Used when the system rebuilds the tab, which stays with the activity after the feedback screen closes. */
    public GoodPointFeedbackFragment() {
        this(null, null);
    }

    public GoodPointFeedbackFragment(List<FeedBackAttitude> attitudes, IFeedbackAttitude listener) {
        adapter = new FeedbackAttitudeAdapter(attitudes, listener, FeedbackType.Advantage.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public void notifyUpdate(List<FeedBackAttitude> attitudes) {
        adapter.setItems(attitudes);
    }
}
