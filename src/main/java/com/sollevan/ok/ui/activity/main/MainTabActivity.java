/*
 * Hosts the main screen, a pager of dashboard fragments under a custom bottom tab bar, wired to a
 * presenter that is kept across recreation. onCreate binds views, restores or creates the
 * presenter, passes the intent's region and notification route to it, and then calls viewCreated,
 * which calls back into initViewByConsiderCard to build the tabs. Notifications that arrive later
 * come as sticky EventBus events and go through the same presenter path. Back presses pop
 * fragments first; with an empty back stack, a second press within two seconds finishes the
 * activity.
 */
package com.sollevan.ok.ui.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterActivity;
import com.sollevan.ok.customview.CustomViewPager;
import com.sollevan.ok.domain.entities.DashboardItemsModel;
import com.sollevan.ok.domain.entities.event.EventBusNotification;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.ui.adapter.clubNew.TabViewPagerAdapter;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.GlideImageLoader;
import com.sollevan.ok.utility.StateMaintainer;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ss.com.bannerslider.Slider;

public class MainTabActivity extends CustomMasterActivity<MainPresenter> implements MainContract.ViewContract {

    private final String ActivityName = MainTabActivity.class.getName();
    /**
     * Stores the presenter under this class's name in the support fragment manager, so a recreated
     * activity can pick it up again.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);
    public @BindView(R.id.activity_dashboard_view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.activity_dashboard_bottom_tabs)
    SmartTabLayout smartTabLayout;
    /**
     * Set by the first back press with an empty back stack and cleared 2000 ms later; a second
     * press while it is true finishes the activity.
     */
    private Boolean onBackPressed = false;
    private TabViewPagerAdapter adapter;
    /**
     * Scratch reference reused by the tab provider; after the tabs are built it points at the last
     * tab's icon.
     */
    private TintableImageView imageView;
    /**
     * The presenter this activity drives, either new or restored from mStateMaintainer, typed as
     * PresenterActions.
     */
    private MainContract.PresenterActions mPresenter;
    private List<GetMenuSettingResponse.DataBean> dashboardItems;

    @Override
    public MainPresenter getPresenterInstance() {
        return new MainPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_tab);

        Slider.init(new GlideImageLoader(this));

        // Must follow setContentView so the pager and tab layout fields can be found, and must
        // precede initializePresenter, whose calls may reach the views.
        ButterKnife.bind(this);

        initializePresenter();
        if (getIntent().hasExtra("region")) {
            mPresenter.setIntentRegion(getIntent().getStringExtra("region"));
        }

        // The route is stored before viewCreated so notificationChecker, which runs at the end of
        // dashboard setup, can act on it. The dialog flag is still false here, so an intent route
        // is opened without asking unless the one-time OK branch applies.
        if (getIntent().hasExtra("NOTIFICATION_ROUTE")) {
            mPresenter.setNotificationRoute(getIntent().getParcelableExtra("NOTIFICATION_ROUTE"));
        }
        mPresenter.viewCreated();
    }

    public void setCurrentItem(String tag) {
        mPresenter.setCurrentItem(tag);
    }

    private void initializePresenter() {
        // A restored presenter is rebound to this instance with setView. If the maintainer holds
        // nothing, a fresh presenter is made, as on first entry.
        if (mStateMaintainer.firstTimeIn()) {
            makeNewPresenter();
        } else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if (mPresenter == null) {
                makeNewPresenter();
            } else {
                mPresenter.setView(this);
            }
        }
        // Runs for both new and restored presenters, so a recreated activity with the same intent
        // repeats the post-purchase handling.
        mPresenter.openFragmentAfterBuyTicketReceipt(getIntent());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is checked first because both onStart and onResume register and both
        // onPause and onStop unregister; EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
        // Saves the presenter after each stop so a recreated activity can take it back in
        // initializePresenter.
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    private void makeNewPresenter() {
        mPresenter = new MainPresenter(this);
        mStateMaintainer.put(mPresenter);
    }


    /**
     * Sticky, so an event posted while the activity was unregistered is delivered on the next
     * registration, and it is removed after handling so it is not delivered again. Setting the
     * dialog flag makes notificationChecker ask before opening the route.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageRecived(EventBusNotification event) {
        mPresenter.setNotificationRoute(event.getNotificationRoute());
        mPresenter.setShowNotificationDialog(true);
        mPresenter.notificationChecker();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void initViewByConsiderCard(List<Fragment> fragmentList, List<DashboardItemsModel> dashboardItemsModels) {

        // Only an explicit HAS_CARD of false delays the build by 1500 ms; a missing extra or true
        // builds at once. Exceptions in the delayed build are swallowed, so a failure there leaves
        // the tabs unbuilt without a crash.
        if (getIntent().hasExtra("HAS_CARD") && !getIntent().getBooleanExtra("HAS_CARD", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        initView(fragmentList, dashboardItemsModels);
                    } catch (Exception ignored) {

                    }
                }
            }, 1500);
        } else {
            initView(fragmentList, dashboardItemsModels);
        }
    }

    @Override
    public void initView(List<Fragment> fragmentList, List<DashboardItemsModel> dashboardItemsModels) {
        smartTabLayout.setCustomTabView(initTabProvider(dashboardItemsModels));
        adapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Opens on page 2. With paging disabled, pages change only through tab taps and
        // setCurrentItem.
        viewPager.setCurrentItem(2, true);
        viewPager.setPagingEnabled(false);
        smartTabLayout.setOnTabClickListener(position -> {
            mPresenter.onTabCLicked(position);
        });

        // Attached after the adapter and tab provider are set, because the tab layout builds its
        // tabs from the pager's adapter using that provider.
        smartTabLayout.setViewPager(viewPager);

        // Keeps up to four pages on each side of the current one alive, so switching tabs within
        // that range does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);
    }

    public SmartTabLayout getSmartTabLayout() {
        return smartTabLayout;
    }

    public SmartTabLayout.TabProvider initTabProvider(List<DashboardItemsModel> dashboardItems) {
        return (container, position, adapter) -> {
            View customView;
            LayoutInflater inflater = LayoutInflater.from(MainTabActivity.this);
            DashboardItemsModel tabs = dashboardItems.get(position);
            // The tab whose item id is 2 gets the centre layout with a raised icon and no label;
            // every other tab gets a labelled layout. Items are looked up by tab position, so the
            // list must be at least as long as the adapter's page count.
            if (tabs.getId() == 2) {

                customView = inflater.inflate(R.layout.tab_bottom_nav_center, container, false);
                imageView = customView.findViewById(R.id.tintableimageview_custom_tab_icon);

                if (imageView != null) {
                    ViewCompat.setTranslationZ(imageView, 8);
                }
            } else {
                customView = inflater.inflate(R.layout.tab_bottom_nav, container, false);
                imageView = customView.findViewById(R.id.tintableimageview_custom_tab_icon);

                TintableTextView tabTextView = customView.findViewById(R.id.CustomTextView_custom_tab_icon);
                tabTextView.setTypeface(FontManager.getInstance().getIranSans());
                tabTextView.setText(tabs.getName());
            }

            if (imageView != null) {

                // The icon comes from the item's drawable resource id. Both layouts use the same
                // icon view id, so one lookup serves either layout.
                imageView.setBackgroundDrawable(ContextCompat.getDrawable(this, tabs.getDrawable()));
            }

            return customView;
        };

    }

    @Override
    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, true);
        viewPager.refreshDrawableState();
    }

    @Override
    public void onBackPressed() {

        // Fragments opened on top of the pager are popped one at a time before the exit logic is
        // reached.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (onBackPressed)
                finish();

            else {
                onBackPressed = true;
                Toasty.normal(getActivity(), getStringFromResource(R.string.exit_confirm), Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed = false;
                    }
                }, 2000);
            }
        }

    }

}
