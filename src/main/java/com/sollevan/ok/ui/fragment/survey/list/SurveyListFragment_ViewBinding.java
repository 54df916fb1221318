/*
 * Binds SurveyListFragment's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.sollevan.ok.ui.fragment.survey.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SurveyListFragment_ViewBinding implements Unbinder {
    private SurveyListFragment target;

    public SurveyListFragment_ViewBinding(SurveyListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so the layout must contain all three views.
        target.rvRequestList = Utils.findRequiredViewAsType(source, R.id.recyclerview_survey_list, "field 'rvRequestList'", RecyclerView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'noResult'", NoResultComponent.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_survey_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SurveyListFragment target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment's null checks detect views that are gone.
        target.rvRequestList = null;
        target.noResult = null;
        target.swipeRefreshLayout = null;
    }
}
