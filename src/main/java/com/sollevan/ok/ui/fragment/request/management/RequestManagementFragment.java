/*
 * Hosts the request-management screen: a ViewPager with one tab per case type under a
 * SmartTabLayout, plus toolbar buttons for drawer, add, filter and back. Lifecycle and click
 * events are forwarded to a RequestManagementPresenterImpl, which calls back into
 * initViewPagerAdapter, setColorFilterIcon and the navigation methods. Views are bound in
 * onCreateView and unbound in onDestroyView, after which the bound fields are null, so late
 * callbacks check for that. Between onStart and onStop it listens for sticky EventBusSubmitRequest
 * events that switch the tab and refresh the filter icon.
 */
package com.sollevan.ok.ui.fragment.request.management;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CaseTypesListResponse;
import com.sollevan.ok.ui.adapter.viewpager.RequestManagementAdapter;
import com.sollevan.ok.ui.fragment.request.filter.RequestFilterFragment;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.RequestManagementPresenter;
import com.sollevan.ok.ui.fragment.request.management.RequestManagementContracts.RequestManagementView;
import com.sollevan.ok.ui.fragment.request.submit.SubmitRequestFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class RequestManagementFragment extends TabFragment<RequestManagementPresenter> implements RequestManagementView {
    @BindView(R.id.imageview_request_management_toolbar_add)
    ImageView ivToolbarSubmit;
    @BindView(R.id.tab_request_management)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager_request_management)
    ViewPager viewpager;
    @BindView(R.id.imageview_request_management_toolbar_filter)
    ImageView ivFilter;

    private RequestManagementAdapter adapter;

    @BindView(R.id.ivToolbarBack)
    CustomImageView back;

    public static RequestManagementFragment newInstance() {
        Bundle args = new Bundle();
        RequestManagementFragment fragment = new RequestManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RequestManagementPresenter getPresenterInstance() {
        return new RequestManagementPresenterImpl(this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_request_management, container, false);
        // Kept so onDestroyView can release the bound views and their click listeners.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the presenter's initViewPagerAdapter and setColorFilterIcon calls
        // find the views in place.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, so its fields are kept while only
        // the view is recreated and viewCreated runs again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null)
            mUnBinder.unbind();
    }

    @Override
    public void initViewPagerAdapter(List<CaseTypesListResponse.DataBean> types, Integer reqType) {
        // Any exception during setup, such as a null list reaching size(), is caught below and
        // only printed.
        try {
            adapter = new RequestManagementAdapter(getChildFragmentManager(), types);
            viewpager.setAdapter(adapter);
            smartTabLayout.setCustomTabView(initTabProvider());
            // The limit equals the page count so every tab stays alive; with 4 case types, all 4
            // page fragments are kept while swiping.
            viewpager.setOffscreenPageLimit(types.size());
            smartTabLayout.setViewPager(viewpager);
            // Null means no preferred tab and selects the first; otherwise the Integer is unboxed
            // as the page index.
            if (reqType == null)
                viewpager.setCurrentItem(0);
            else {
                viewpager.setCurrentItem(reqType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds each tab from request_management_tab, with the icon hidden and the title set to the
     * adapter's page title for that position in the IranSans typeface.
     */
    private SmartTabLayout.TabProvider initTabProvider() {
        return (container, position, adapter) -> {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.request_management_tab, container, false);
            TintableImageView icon = tabView.findViewById(R.id.custom_tab_icon_image_view);
            TintableTextView title = tabView.findViewById(R.id.custom_tab_icon_text_view);
            title.setTypeface(FontManager.getInstance().getIranSans());
            icon.setVisibility(View.GONE);
            Log.d("@@@", "" + adapter.getPageTitle(position));
            title.setText(adapter.getPageTitle(position));
            return tabView;
        };
    }

    @Override
    public void goToSubmitNewRequestFragment(int page) {
        goToFragment(SubmitRequestFragment.newInstance(page));
    }

    @Override
    public void showFragmentFilter() {
        goToFragmentWithoutRemovingCurrent(RequestFilterFragment.newInstance());
    }

    @OnClick({R.id.imageview_login_toolbar_drawer,
            R.id.imageview_request_management_toolbar_add,
            R.id.imageview_request_management_toolbar_filter
            ,R.id.ivToolbarBack
    })
    public void onClick(View view) {
        // All four toolbar views route here through the binding; the add button hands the selected
        // page index on to the submit screen.
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                // The drawer is opened only when it has been set.
                if (drawer != null)
                    drawer.openDrawer();
                break;
            case R.id.imageview_request_management_toolbar_add:
                getPresenter().buttonAddClicked(viewpager.getCurrentItem());
                break;
            case R.id.imageview_request_management_toolbar_filter:
                getPresenter().buttonFilterClicked();
                break;
            case R.id.ivToolbarBack:
                popBackStack();
                break;
        }
    }
    @Override
    public void setColorFilterIcon(boolean IsFilter) {
        // The view may already be unbound, leaving ivFilter null, when the presenter calls back
        // late.
        if (ivFilter == null)
            return;
        if (IsFilter) {
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        } else {
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
        }
    }

    /**
     * Sticky, so an event posted while the fragment was stopped is delivered as soon as onStart
     * registers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageRecived(EventBusSubmitRequest event) {
        // Removing the sticky event consumes it, so it is not delivered again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Skipped when the view is unbound; the event's request type is used directly as the page
        // index.
        if (viewpager != null)
            viewpager.setCurrentItem(event.getRequestType());
        getPresenter().onMessageEventFilterMap(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard stops a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter clear the request filters once the fragment itself is gone, not just
        // its view.
        getPresenter().onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getPresenter().onFragmentFirstVisible();
    }
}
