/*
 * Shows the user's favorite joint ventures in a vertical list and forwards user events to a
 * presenter. onCreateView inflates the layout and binds the three views. onViewCreated then hands
 * control to the presenter, which calls back into initRecycleView, updateAdapter, the swipe
 * methods and showNoResult. Item taps go to onItemClick, and reaching the list bottom calls
 * userScrolledForNewData. After onDestroyView the bound fields are null, so most view methods
 * check for null first.
 */
package com.sollevan.ok.ui.fragment.agreement.favorite;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.interfaces.AgreementItemListener;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.ui.adapter.AgreementAdapter;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends CustomMasterFragment<FavoriteContract.FavoritePresenterContract> implements FavoriteContract.FavoriteViewContract {

    @BindView(R.id.recyclerview_favorite_list)
    RecyclerView recyclerViewFavorite;
    @BindView(R.id.swipyrefresh_favorite_list)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_no_result_1)
    NoResultComponent noResult;

    @Override
    public FavoriteContract.FavoritePresenterContract getPresenterInstance() {
        // Each call builds a new presenter with this fragment as its view.
        return new FavoritePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields later.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has already happened in onCreateView, and it must come first because the
        // presenter immediately calls initRecycleView, which uses recyclerViewFavorite.
        getPresenter().viewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recyclerViewFavorite, swipeRefreshLayout and noResult to null, so
        // callbacks that arrive later must check them.
        mUnBinder.unbind();
    }

    @Override
    public void initRecycleView() {
        recyclerViewFavorite.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and rows are appended later by updateAdapter. Only onItem
        // reaches the presenter; the other row actions do nothing on this screen.
        AgreementAdapter adapter = new AgreementAdapter(new ArrayList<>(), new AgreementItemListener() {
            @Override
            public void onItem(JointVenture jointVenture) {
                getPresenter().onItemClick(jointVenture);
            }

            @Override
            public void onVideo(JointVenture jointVenture) {

            }

            @Override
            public void onCall(JointVenture jointVenture) {

            }

            @Override
            public void onLike(JointVenture jointVenture) {

            }

            @Override
            public void onComment(JointVenture jointVenture) {

            }
        }, null);
        recyclerViewFavorite.setAdapter(adapter);
        this.recyclerViewFavorite.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Example: 3 rows visible, first visible index 7, 10 rows in total gives 3 + 7
                    // >= 10, so the callback fires. It fires on every scroll event while the
                    // bottom is in view, so it can run many times in a row.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        getPresenter().userScrolledForNewData();
                    }
                }
            }
        });
    }

    @Override
    public void updateAdapter(List<JointVenture> list) {
        // The cast relies on initRecycleView having installed an AgreementAdapter. addNewItems
        // receives each batch the presenter delivers.
        if (recyclerViewFavorite != null)
            ((AgreementAdapter) recyclerViewFavorite.getAdapter()).addNewItems(list);
    }

    @Override
    public void showFragmentJointVentureDetail(JointVenture jointVenture) {
        // The detail fragment opens without removing this one, so this list stays underneath it.
        goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(jointVenture));
    }

    @Override
    public void initSwipeLayout(int... swipeColors) {
        swipeRefreshLayout.setColorSchemeResources(swipeColors);
    }

    @Override
    public void setSwipeLayoutRefreshStatus(final boolean refresh) {
        try {
            // setRefreshing runs 50 ms later through a Handler on the calling thread's looper. The
            // null check covers the view being unbound during that delay. new Handler() throws on
            // a thread without a Looper, and the catch swallows that.
            new Handler().postDelayed(() -> {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(refresh);
            }, 50);
        } catch (Exception ex) {

        }
    }

    @Override
    public void setSwipeListDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(direction);
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean enable) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter is told after super runs. The request code and the grant results are not
        // passed on.
        getPresenter().onRequestPermissionsResult();
    }

    @Override
    public void showNoResult(int state) {
        if (noResult != null)
            noResult.setVisibility(state);
    }

}
