/*
 * Hosts one filtered list of surveys inside a swipe-to-refresh layout and passes user actions to
 * SurveyListPresenter. newInstance stores the survey type in the arguments, and onViewCreated
 * hands that type to the presenter before calling viewCreated. The presenter then pushes the swipe
 * colors and either the list or the no-result state back through the view contract. A top swipe is
 * not handled here but passed to an outside OnRefreshListener, and setRefreshStatus lets the owner
 * start or stop the spinner. View fields are bound in onCreateView and cleared in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.survey.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.survey.Survey;
import com.sollevan.ok.ui.activity.surveydetail.SurveyDetailActivity;
import com.sollevan.ok.ui.adapter.SurveyListAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class SurveyListFragment extends CustomMasterFragment<SurveyListContract.SurveyListPresenterContract> implements SurveyListContract.SurveyListViewContract {

    // Views
    @BindView(R.id.recyclerview_survey_list)
    RecyclerView rvRequestList ;

    @BindView(R.id.view_no_result)
    NoResultComponent noResult ;

    @BindView(R.id.fragment_survey_list_swipe_refresh)
    SwipyRefreshLayout swipeRefreshLayout;

    // Butter Knife Unbinder
    private Unbinder unbinder ;

    /**
     * Set by the owning screen and null until setOnRefreshListener is called; while it is null,
     * top swipes do nothing.
     */
    private OnRefreshListener onRefreshListener ;

    /**
     * Creates a new instance for the given survey type
     * @return New fragment
     */
    public static SurveyListFragment newInstance(int type){
        Bundle bundle = new Bundle() ;
        // The key "type" must match the one read back in onViewCreated.
        bundle.putInt("type",type);
        SurveyListFragment surveyListFragment = new SurveyListFragment() ;
        surveyListFragment.setArguments(bundle);
        return surveyListFragment ;
    }

    @Override
    public SurveyListContract.SurveyListPresenterContract getPresenterInstance() {
        return new SurveyListPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_survey_list,container,false);
        unbinder = ButterKnife.bind(this,rootView);
        return rootView ;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type must reach the model before viewCreated, because viewCreated reads it to choose
        // which list to load; without arguments the model keeps its default type.
        if (getArguments() != null){
            getPresenter().setTypeFromIntent(getArguments().getInt("type"));
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as
        // onRefreshListener survive while the views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why initSwipeLayout and initList check them
        // for null.
        unbinder.unbind();
    }

    @Override
    public void initSwipeLayout(int... colorResIds) {
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(colorResIds);
            swipeRefreshLayout.setOnRefreshListener(direction -> {
                // Only pulls from the top start a refresh; pulls in any other direction are
                // ignored.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    if (onRefreshListener != null)
                        onRefreshListener.onRefresh();
                }
            });
        }
    }

    @Override
    public void initList(List<Survey> list) {
        if (rvRequestList != null) {
            rvRequestList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvRequestList.setAdapter(new SurveyListAdapter(list, view -> {
                // The clicked item view's tag is cast to Survey, so the adapter has to tag every
                // item view with its Survey.
                getPresenter().listRequestItemClicked((Survey) view.getTag());
            }));
        }
    }

    @Override
    public void goToSurveyDetailActivity(String name, String code, Boolean isAnswered) {
        SurveyDetailActivity.start(getActivity(),  code, isAnswered,name ,"" ,false);
    }

    @Override
    public void noResult(int visible) {
       noResult.setVisibility(visible);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setRefreshStatus(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);

    }

    public interface OnRefreshListener{
        void onRefresh() ;
    }

}
