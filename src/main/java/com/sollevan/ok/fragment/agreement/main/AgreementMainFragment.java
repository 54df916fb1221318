/*
 * Coordinates an agreements screen made of a map child fragment and a joint venture list child
 * fragment, with toolbar buttons for map type, list mode, filter, AR and navigation. Clicks and
 * bus events go to an AgreementMainPresenter, which answers through the contract methods here to
 * toggle container visibility, highlight buttons, show counts, retry messages and dialogs. Loaded
 * joint ventures are handed to both child fragments at once. Presenter state is written to and
 * restored from the saved-instance bundle, and the "just_branch" argument applies only on a fresh
 * start.
 */
package com.sollevan.ok.fragment.agreement.main;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants.MapType;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.agreement.filter.AgreementFilterVisibility;
import com.sollevan.ok.fragment.agreement.jointVenture.AgreementJointVentureListFragment;
import com.sollevan.ok.fragment.agreement.map.AgreementMapFragment;
import com.sollevan.ok.model.User;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.model.eventbus.EventBusMapFilter;
import com.sollevan.ok.model.eventbus.EventBusShowGroupButtonMapDown;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgreementMainFragment extends BaseFragment implements AgreementMainContract.View {
    @BindView(R.id.imageView_maps_normal)
    ImageView ivNormal;
    @BindView(R.id.list_linearLayout_Button_map)
    LinearLayout llGroupButtonList;
    @BindView(R.id.imageView_maps_traffic)
    ImageView ivTraffic;
    @BindView(R.id.imageView_maps_satellite)
    ImageView ivSattile;
    @BindView(R.id.txt_count_of_list)
    CustomTextView txtCountOfList;
    @BindView(R.id.imageView_maps_list)
    ImageView ivList;
    @BindView(R.id.container_agreement_main_map)
    View containerMap;
    @BindView(R.id.container_agreement_main_list)
    View containerList;
    @BindView(R.id.imageview_agreement_main_toolbar_AR)
    ImageView ivAr;
    @BindView(R.id.view_agreement_connection_error)
    View retryView;
    @BindView(R.id.button_agreement_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.imageview_service_group_toolbar_filter_branch)
    ImageView ivFilter;
    @BindView(R.id.imageview_agreement_main_toolbar_back)
    View ivBack;
    @BindView(R.id.imageview_agreement_main_toolbar_drawer)
    View ivDrawer;
    /**
     * Created in onViewCreated and released in onDestroyView, so it lives as long as the view.
     */
    private AgreementMainContract.Presenter presenter;
    /**
     * Both child references are set in onViewCreated; showJointVentures, setMapType and
     * onMessageReceived use them without null checks.
     */
    AgreementJointVentureListFragment jointVentureFragment;
    AgreementMapFragment mapFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temp, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void setFilterIcon(boolean fullfilter) {
        if (fullfilter)
            ivFilter.setImageResource(R.drawable.vector_icon_filter_full);
        else
            ivFilter.setImageResource(R.drawable.vector_icon_filter);
    }

    @Override
    public void setFilterVisible(boolean isVisible) {
        ivFilter.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag is read back in onViewCreated only when there is no saved state.
     */
    public static AgreementMainFragment newInstance(boolean showJustBranches) {
        Bundle args = new Bundle();
        args.putBoolean("just_branch", showJustBranches);
        AgreementMainFragment fragment = new AgreementMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same bundle that onViewCreated later passes to
        // restoreState.
        presenter.saveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new AgreementMainPresenter(this);
        mapFragment = (AgreementMapFragment) getChildFragmentManager().a(R.id.fragment_agreement_map);
        jointVentureFragment = (AgreementJointVentureListFragment) getChildFragmentManager().a(R.id.fragment_agreement_jvlist);
        // On restore the presenter takes its state from the bundle and loadData is not called
        // here; only a fresh start reads "just_branch" and loads data.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        } else {
            if (getArguments() != null)
                if (getArguments().containsKey("just_branch"))
                    presenter.setJustBranch(getArguments().getBoolean("just_branch"));
            presenter.loadData();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance across configuration changes while its view is rebuilt.
        setRetainInstance(true);
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.a().a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.a().c(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are cleared before the presenter learns the view is gone;
        // setListVisibility, setMapVisibility, setCountText and showRetry check their views for
        // null, so calls that come later do nothing.
        unbinder.unbind();
        presenter.onViewDestroyed();
        presenter.release();
    }


    @OnClick({R.id.imageview_agreement_main_toolbar_drawer,
            R.id.imageView_maps_list,
            R.id.imageView_maps_normal,
            R.id.imageView_maps_satellite,
            R.id.imageView_maps_traffic,
            R.id.imageview_agreement_main_toolbar_back,
            R.id.imageview_agreement_main_toolbar_AR,
            R.id.button_agreement_try_again,
            R.id.imageview_service_group_toolbar_filter_branch
    })
    public void onClick(View view) {
        // Each button id maps to one presenter call, except the drawer button, which opens the
        // drawer only when a drawerListener is set.
        switch (view.getId()) {
            case R.id.imageview_agreement_main_toolbar_drawer:
                if (drawerListener != null)
                    drawerListener.openDrawer();
                break;
            case R.id.imageView_maps_list:
                presenter.showListMode();
                break;
            case R.id.imageView_maps_normal:
                presenter.showNormalMap();
                break;
            case R.id.imageView_maps_satellite:
                presenter.showSatelliteMap();
                break;
            case R.id.imageView_maps_traffic:
                presenter.showTrafficMap();
                break;
            case R.id.imageview_agreement_main_toolbar_back:
                presenter.goBack();
                break;
            case R.id.imageview_agreement_main_toolbar_AR:
                presenter.openArView();
                break;
            case R.id.button_agreement_try_again:
                presenter.retry();
                break;
            case R.id.imageview_service_group_toolbar_filter_branch:
                presenter.openFilter();
                break;
        }
    }

    @Override
    public void updateMapTypeButtons(MapType mapType) {
        // All four buttons are first greyed, then the one matching mapType is tinted red, so only
        // the current choice stays highlighted; for SATELLITE, normal, list and traffic end grey
        // and satellite ends red.
        ivNormal.setColorFilter(ContextCompat.c(getContext(), R.color.md_grey_500));
        ivList.setColorFilter(ContextCompat.c(getContext(), R.color.md_grey_500));
        ivSattile.setColorFilter(ContextCompat.c(getContext(), R.color.md_grey_500));
        ivTraffic.setColorFilter(ContextCompat.c(getContext(), R.color.md_grey_500));
        switch (mapType) {
            case TRAFFIC:
                ivTraffic.setColorFilter(ContextCompat.c(getContext(), R.color.md_red_700));
                break;
            case TERRAIN:
            case LIST:
                ivList.setColorFilter(ContextCompat.c(getContext(), R.color.md_red_700));
                break;
            case NORMAL:
                ivNormal.setColorFilter(ContextCompat.c(getContext(), R.color.md_red_700));
                break;
            case SATELLITE:
                ivSattile.setColorFilter(ContextCompat.c(getContext(), R.color.md_red_700));
                break;
        }
    }

    @Override
    public void setListVisibility(int visibility) {
        if (containerList != null)
            containerList.setVisibility(visibility);

    }

    @Override
    public void showJointVentures(List<JointVenture> jointVentures, boolean justBranches) {
        // The same list reaches both children: the list fragment passes it through its presenter's
        // filter, and the map fragment receives it as given.
        jointVentureFragment.showJointVentures(jointVentures);
        mapFragment.showJointVentures(jointVentures);
    }

    @Override
    public void setMapType(MapType mapType) {
        mapFragment.setMapType(mapType);
    }

    @Override
    public void setMapVisibility(int visibility) {
        if (containerMap != null)
            containerMap.setVisibility(visibility);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onClickShowGroupButtonList(EventBusShowGroupButtonMapDown objectEvent) {
        presenter.onGroupButtonClick(objectEvent);
    }

    @Override
    public void showUser(User user) {
        // Replacing the root container with the user screen also swaps the back button for the
        // drawer button.
        ivBack.setVisibility(View.GONE);
        replaceFragment(R.id.rootview_fr_main_agreement, user);
        ivDrawer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBack() {
        closeFragment();
    }

    @Override
    public void setCountText(String countText) {
        if (txtCountOfList != null)
            txtCountOfList.setText(countText);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; any permission result, including the one requested in
        // checkPermissions, is reported to the presenter.
        presenter.onPermissionsResult();
    }

    @Override
    public void showRetry(int visibility, String msg) {
        // The fade-in animation and message update happen only when showing; hiding just changes
        // visibility.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(msg);
            }
        }
    }

    @Override
    public boolean checkPermissions() {
        // Returns true only when fine and coarse location, network state and external storage
        // writing are all granted. Otherwise the missing ones are requested together under code
        // 100 and false is returned; for example, with only coarse location denied, the request
        // holds just that permission.
        boolean finished = true;
        int perm1 = ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION");
        int perm2 = ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION");
        int perm3 = ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_NETWORK_STATE");
        int perm4 = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
        ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA");

        List<String> permissions = new ArrayList<String>();
        if (perm2 != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (perm1 != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        if (perm3 != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.ACCESS_NETWORK_STATE");
        }
        if (perm4 != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (!(permissions.isEmpty())) {
            String[] params = permissions.toArray(new String[permissions.size()]);
            requestPermissions(params, 100);
            finished = false;
        }
        return finished;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRecievedMessage(EventBusAgreementMessageLoadingDialog msg) {
        presenter.onLoadingDialog(msg);
    }


    @Override
    public void setArVisibility(int arVisibility) {
        ivAr.setVisibility(arVisibility);
    }

    @Override
    public void openJointVentureList(List<JointVenture> jointVentures) {
        com.sollevan.ok.fragment.list.JointVentureListFragment.show(this, jointVentures);
    }

    @Override
    public void showFilterDialog() {
        // The dialog opens 80 ms later through a Handler on the calling thread, using the
        // presenter's filter state at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AgreementFilterVisibility filterVisibility = new AgreementFilterVisibility(true, false, false, false, true);
                AgreementFilterVisibility.show(AgreementMainFragment.this, filterVisibility, presenter.getFilterState(), true);
            }
        }, 80);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageReceived(EventBusMapFilter msg) {
        // A non-null filter message is applied first, with the selection taken from the filter
        // state it produced.
        if (msg != null) {
            EventBus.a().f(msg);
            Fragment fragment = msg.getFragment();
            if (fragment != null && fragment.getArguments().containsKey("DISABLE_GET_BRANCH_ONLY") && fragment.getArguments().getBoolean("DISABLE_GET_BRANCH_ONLY")) {
            }
            presenter.applyFilter(msg.getFilter());
            presenter.applySelection(presenter.getFilterState().getSelection());
        }
        // In every case, a null message included, the list is emptied, the filter reset and data
        // reloaded, in that order.
        jointVentureFragment.setJointVentures(new ArrayList<JointVenture>());
        presenter.resetFilter();
        presenter.loadData();
    }
}
