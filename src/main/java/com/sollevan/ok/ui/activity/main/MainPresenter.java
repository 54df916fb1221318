/*
 * Builds the dashboard fragments, routes notifications and post-purchase intents to a tab or
 * screen, and reports tab clicks to analytics. viewCreated turns the static dashboard menu into
 * fragments, keeps the first one as the services fragment, hands both lists to the view, and then
 * calls notificationChecker. The notification route and the dialog flag live in the model.
 * openNotificationRoute picks a destination from the route's region; the joint venture case first
 * fetches details over the network and then opens them.
 */
package com.sollevan.ok.ui.activity.main;

import app.repository.MenuProvider;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.contract.DisposableLifecycle;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter2;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.customview.DebouncedClickListener;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.DashboardItemsModel;
import com.sollevan.ok.domain.entities.MessageEvent;
import com.sollevan.ok.domain.entities.NotificationRoute;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.lottery.lotteryMain.LotteryMainFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.packageservice.details.PackageServiceDetailsFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;
import com.sollevan.ok.ui.fragment.user.profile.ProfileFragment;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class MainPresenter extends BasePresenter2<MainContract.ViewContract, MainContract.ModelContract> implements DisposableLifecycle, MainContract.PresenterContract, MainContract.PresenterActions {

    /**
     * Retrofit client for the master data endpoints, created once per presenter and used by
     * getJointVentureDetails.
     */
    private MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
    /**
     * Set in showDashboard; openBuyTicketAirPlane uses it, so the dashboard must have been shown
     * before that delayed call fires.
     */
    private MainServicesFragment servicesFragment;
    /**
     * Limits the plain OK dialog in notificationChecker to one showing per presenter instance;
     * nothing in this class resets it.
     */
    private boolean confirmDialogShown = false;

    MainPresenter(MainContract.ViewContract view) {
        super(view);
    }

    @Override
    public final MainContract.ModelContract getModelInstance() {
        return new MainModel(this);
    }

    @Override
    public final void viewCreated() {
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // fromIterable with no scheduler runs on the calling thread, so every item is collected
        // and showDashboard has run before the guest check below. The filter is used only to add
        // each item's fragment to the list.
        Observable.fromIterable(MenuProvider.getStaticDashboardMenu(getView().getActivity())).filter(menuItem->collectFragment(fragments,menuItem))
                .doOnComplete(()->showDashboard(fragments))
                .subscribe();

        // A null user info is reported to analytics as a guest session.
        if (getModel().getUserInfo() == null) {
            AnalyticsTracker.send("Is_Guest_User|gwtst|0");
        }
    }

    /**
     * Returns the result of ArrayList.add, which is true, so the filter passes every item; the
     * list is the real output.
     */
    private static boolean collectFragment(ArrayList<Fragment> fragments, DashboardItemsModel menuItem) throws Exception {
        return fragments.add(menuItem.getFragment());
    }

    /**
     * Needs at least one fragment, and the first menu item's fragment must be a
     * MainServicesFragment, otherwise get or the cast throws. The menu is fetched again for the
     * view, so the two lists come from separate calls to the same provider.
     */
    private void showDashboard(ArrayList<Fragment> fragments) throws Exception {
        servicesFragment = (MainServicesFragment) fragments.get(0);
        getView().initViewByConsiderCard(fragments, MenuProvider.getStaticDashboardMenu(getView().getActivity()));
        notificationChecker();
    }

    @Override
    public final void setCurrentItem(String tag) {
        // A matching item's position in this list is used directly as the pager index.
        final List<GetMenuSettingResponse.DataBean> menu = MenuProvider.getMenuByTypeCode(134260003);
        Observable.fromIterable(menu).filter(menuItem->selectTabByTag(tag,menu,menuItem))
                .subscribe();
    }

    /**
     * Always returns true; the tag check is a side effect that moves the pager. If several items
     * carry the tag, each match moves the pager and the last call wins, and indexOf gives the
     * first equal item's position.
     */
    private boolean selectTabByTag(String tag, List<GetMenuSettingResponse.DataBean> menu, GetMenuSettingResponse.DataBean menuItem) throws Exception {
        if (menuItem.getMenuTag().equals(tag)) {
            mView.setCurrentItem(menu.indexOf(menuItem));
        }
        return true;
    }

    @Override
    public final void setShowNotificationDialog(boolean showNotificationDialog) {
        mModel.setShowNotificationDialog(showNotificationDialog);
    }

    @Override
    public final void notificationChecker() {
        // There are three outcomes. A route whose id matches the empty regular expression gets a
        // one-time OK dialog and no navigation. Otherwise, when the model's dialog flag is set, a
        // question dialog offers Details, which opens the route, or Dismiss. Otherwise the route
        // is opened at once. With no route, nothing happens.
        if (getModel().getNotificationRoute() != null && getModel().getNotificationRoute().getId().matches("") && !confirmDialogShown) {
            confirmDialogShown = true;
            mView.showConfirmDialog(getModel().getNotificationRoute().getTitle(), getModel().getNotificationRoute().getBody(), getView().getStringFromResource(R.string.ok), null, true, true, Gravity.CENTER);
        } else {
            if (getModel().getNotificationRoute() != null && mModel.showNotificationDialog()) {
                mView.showQuestionDialog(getModel().getNotificationRoute().getTitle(), getModel().getNotificationRoute().getBody(), mView.getStringFromResource(R.string.details),
                        new DebouncedClickListener() {
                            @Override
                            public void onDebouncedClick(View v) {
                                openNotificationRoute();
                            }
                        }, mView.getStringFromResource(R.string.dismiss), null);
            } else if (getModel().getNotificationRoute() != null) {
                openNotificationRoute();
            }
        }
    }

    final void openNotificationRoute() {
        // Dispatches on the lower-cased region, so "NEWS" and "news" take the same branch, and the
        // region must not be null. Any region not listed falls to the profile screen, which
        // receives the region string itself.
        switch (mModel.getNotificationRoute().getRegion().toLowerCase()) {
            case "jv":
                // Needs a logged-in user, because the primary mobile number is read from the user
                // info. The details screen opens only after the request returns.
                getJointVentureDetails(getModel().getUserInfo().getPrimaryMobile(), mModel.getNotificationRoute().getId());
                break;
            case "news":
                News news = new News();
                news.setNewsId(getModel().getNotificationRoute().getId());
                mView.goToFragmentWithoutRemovingCurrent(NewsDetailsFragment.newInstance(news, mModel.getNotificationRoute().getTitle()));
                break;
            case "link":
                mView.showWebViewActivity(mModel.getNotificationRoute().getLink(), null);
                break;
            case "survey":
                // Switches the pager to tab 0 instead of opening a new screen.
                mView.setCurrentItem(0);
                break;
            case "discount":
                mView.goToFragmentWithoutRemovingCurrent(PackageServiceDetailsFragment.newInstance(mModel.getNotificationRoute().getId()));
                break;
            case "lottery_detail_fragment":
                mView.goToFragmentWithoutRemovingCurrent(LotteryMainFragment.newInstance());
                break;
            default:
                mView.goToFragmentWithoutRemovingCurrent(ProfileFragment.newInstance(getModel().getNotificationRoute().getRegion()));
                break;
        }
    }

    /**
     * Builds a JSON body with the mobile number and id and sends it through runTask. A
     * JSONException is only printed, and the request is still sent with whatever fields were
     * added.
     */
    public final void getJointVentureDetails(String primaryMobile, String welriTiaId) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("WelriTiaId", welriTiaId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(this,masterDataApi.welriTiaList(getBody(jsonObject)))
                .onResponse(this::onJointVentureResponse));
    }

    private void onJointVentureResponse(JointVentureResponse result) {
        // Unwraps the WelriTiaInfo list from the response data and passes it on.
        WebApiWelriTiaDetailsSuccessFulResult(result.Data.WelriTiaInfo);
    }

    public final void WebApiWelriTiaDetailsSuccessFulResult(List<JointVenture> result) {
        // Only the first entry is shown; a null or empty list shows a toast instead of navigating.
        if (result != null && result.size() > 0) {
            JointVenture jointVenture = result.get(0);
            getView().goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(jointVenture));
        } else {
            getView().toast(getView().getStringFromResource(R.string.there_is_no_data_for_representation));
        }

    }

    @Override
    public final void openFragmentAfterBuyTicketReceipt(Intent intent) {
        // Called during activity setup, before viewCreated. For BTRA_FAILED the pager moves to tab
        // 4, and 3000 ms later, on the current thread's looper, the services fragment opens the
        // air ticket flow. BTRA_SUCCESS and any other value do nothing.
        if (intent.hasExtra("OPEN_FRAGMENT")) {
            switch (intent.getStringExtra("OPEN_FRAGMENT")) {
                case "BTRA_FAILED":
                    getView().setCurrentItem(4);
                    new Handler().postDelayed(this::openBuyTicketAirPlane, 3000);
                    break;
                case "BTRA_SUCCESS":
                    break;


            }
        }
    }

    private void openBuyTicketAirPlane() {
        servicesFragment.goToBuyTicketAirPlane();
    }

    @Override
    public final void setIntentRegion(String intentRegion) {
        getModel().setIntentRegion(intentRegion);

    }

    @Override
    public final void setNotificationRoute(NotificationRoute notificationRoute) {
        mModel.setNotificationRoute(notificationRoute);
    }

    @Override
    public final void setView(MainContract.ViewContract view) {
        // Rebinds a retained presenter to a newly created activity and leaves the model untouched,
        // so the route and region survive.
        mView = view;
    }

    @Override
    public final void onTabCLicked(int position) {
        // Only position 1 does more than analytics: it also posts a MessageEvent on the default
        // EventBus for its subscribers.
        switch (position) {
            case 0: //survey
                AnalyticsTracker.send("Survey_Loaded|pxsqc|0");

                break;
            case 1: //منوی مدیریت پرونده
                Log.d("@@@@@@", "clicked");
                EventBus.getDefault().post(new MessageEvent(false, true));
                AnalyticsTracker.send("Case_Managment_Loaded|nlcjr|0");
                break;

            case 2: //region news / "اخبار باشگاه"
                AnalyticsTracker.send("News_Loaded|yslij|0");
                break;

            case 3://region service

                AnalyticsTracker.send("OK_Services_Loaded|eifso|0");

                break;

            case 4: //region ok club

                AnalyticsTracker.send("OK_Club_Loaded|caukv|0");

                break;
            default:
                break;
        }
    }
}
