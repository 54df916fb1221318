/*
 * Displays the user's notifications in a scrolling list that asks for more as its end comes into
 * view. After binding its views in onViewCreated, it calls the presenter's viewCreated. From then
 * on the presenter drives the screen through the view methods: setting up the list and swipe
 * layout, pushing data with updateList, showing or hiding the retry panel and opening the map
 * screen. Taps on a row and scrolls near the bottom are passed back to the presenter.
 */
package com.sollevan.ok.ui.fragment.user.myNotification;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.notification.Notification;
import com.sollevan.ok.ui.adapter.MyNotificationAdapter;
import com.sollevan.ok.ui.fragment.user.mapNotification.MapNotificationFragment;
import com.google.android.gms.maps.model.LatLng;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class MyNotificationFragment extends CustomMasterFragment<MyNotificationContract.Presenter> implements MyNotificationContract.View2 {
    Unbinder unbinder;
    private Unbinder mUnbinder;
    @BindView(R.id.recycleView_my_notification)
    RecyclerView recycleView;
    @BindView(R.id.view_notification_error)
    View retryView;
    @BindView(R.id.swiperefreshlayout_notification)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.button_notification_try_again_error)
    CustomTextView tvErrorRetry;


    //!********************************************* BUILDER METHODS ***********************************************

    public static MyNotificationFragment newInstance() {
        // No arguments are needed; the bundle stays empty.
        Bundle args = new Bundle();

        MyNotificationFragment fragment = new MyNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public MyNotificationContract.Presenter getPresenterInstance() {
        return new MyNotificationPresenter(this);
    }

    //!********************************************* VIEW LIFE CYCLE ***********************************************

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes while its view is rebuilt, which is why the
        // view methods check bound views for null.
        setRetainInstance(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null.
        mUnbinder.unbind();
    }


    @Override
    public void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's click listener receives the row view; its tag must hold that row's
        // Notification, or the cast fails.
        recycleView.setAdapter(new MyNotificationAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Notification notification = (Notification) v.getTag();
                getPresenter().onClickNotification(notification);
            }
        }));
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    // The cast relies on the LinearLayoutManager set at the start of this method.
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // True once the last item is in view: with 5 rows visible, first visible
                    // position 15 and 20 items in total, 5 + 15 >= 20 asks for more. It fires on
                    // every scroll event while the end is in view, so the presenter can receive
                    // repeated calls.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        getPresenter().userScrolledForNewData();
                    }
                }
            }
        });


    }

    @Override
    public void initSwipeLayout(int... color) {
        swipeRefreshLayout.setColorSchemeResources(color);
    }

    @Override
    public void setSwipeLayoutRefreshStatus(boolean status) {
        try {
            // The refresh state is applied 50 ms later on the Looper of the calling thread. The
            // null check inside covers the view being unbound during the delay. An exception from
            // creating the Handler, such as on a thread without a Looper, is swallowed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(status);
                }
            }, 50);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void setSwipeListDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(direction);
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean status) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(status);
    }


    /**
     * Assumes initRecyclerView has run, since the adapter is cast to MyNotificationAdapter and the
     * list is handed to its updateList.
     */
    @Override
    public void updateList(List<Notification> notificationList) {
        ((MyNotificationAdapter) recycleView.getAdapter()).updateList(notificationList);
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message) {
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // Only showing the panel plays the fade-in animation and sets the message; hiding it
            // just changes the visibility.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
            }
        }
    }

    @Override
    public void goToFragmentMap(LatLng location) {
        // The new map fragment carries the location in its arguments and is passed to
        // goToFragmentWithoutRemovingCurrent.
        goToFragmentWithoutRemovingCurrent(MapNotificationFragment.newInstance(location));
    }
}
