/*
 * Runs the splash screen as the view half of a presenter pair. onCreate binds the views, gets a
 * presenter (reused through StateMaintainer when one is stored), passes it the intent extras,
 * calls viewCreated, and asks it to move on after two seconds. The presenter then calls back into
 * this class to show a banner image, show retry, update or close dialogs, or open the next screen.
 * Each dialog button reports to the presenter, and the navigation methods finish this activity so
 * the splash is not left on the back stack.
 */
package com.sollevan.ok.ui.activity.splash;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterActivity;
import com.sollevan.ok.base.ErrorLogger;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.domain.entities.NotificationRoute;
import com.sollevan.ok.domain.entities.VersionAppControl;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.ui.activity.languageAndCountrySelector.languageAndCountrySelectorActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.splash.SplashImageFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.IntentHelper;
import com.sollevan.ok.utility.StateMaintainer;

import java.util.List;

public class SplashActivity extends CustomMasterActivity<SplashPresenter> implements SplashContracts.SplashView {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and after the
     * binding's unbind.
     */
    @BindView(R.id.fragment_splash_image)
    CustomImageView splashImage;

    @BindView(R.id.first_splash_container)
    RelativeLayout container;


    /**
     * Key under which the presenter is stored in and read from mStateMaintainer.
     */
    private final String ActivityName = SplashActivity.class.getName();
    /**
     * Holds the presenter across activity recreation: makeNewPresenter and onStop put it, and
     * initializePresenter reads it back.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);

    /**
     * Returns false for a null context or for an Activity that is destroyed or finishing; any
     * other context counts as valid. showSplashImage checks it before Glide.with(this) so no load
     * starts on a dying activity.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    @Override
    public SplashPresenter getPresenterInstance() {
        return new SplashPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Must come before the setters below, because mPresenter is not assigned until here.
        initializePresenter();
        // The route is set only when the extra exists; otherwise the presenter's route is left
        // untouched.
        if (getIntent().hasExtra("NOTIFICATION_ROUTE")) {
            mPresenter.setNotificationRoute(getIntent().getParcelableExtra("NOTIFICATION_ROUTE"));
        }
        // A missing extra reads as false for both flags.
        mPresenter.setGuest(getIntent().getBooleanExtra("IS_GUEST", false));
        mPresenter.setHasDictionary(getIntent().getBooleanExtra("IS_FROM_LANGUAGE_SELECTOR", false));
        // The setters run first, so their values are already in place when viewCreated is called.
        mPresenter.viewCreated();
        try {
            // Handler() binds to the current thread's looper, so onFinishVideo runs on the main
            // thread 2000 ms later. The catch covers only errors raised while posting, not errors
            // thrown later by the callback.
            new Handler().postDelayed(() -> mPresenter.onFinishVideo(), 2000);
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    @Override
    public void initVideoView() {
    }

    private void makeNewPresenter() {
        mPresenter = new SplashPresenter(this);
        // Stored at once so a later lookup under ActivityName finds this instance.
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void goToNextActivity(Class targetActivity) {
        // The splash is finished after starting the target, so Back does not return to it.
        startActivity(new Intent(getActivity(), targetActivity));
        finish();
    }

    @Override
    public void goToMainTabWithIntent(NotificationRoute notificationRoute) {
        Intent intent = new Intent(getActivity(), MainTabActivity.class);
        // Uses the same "NOTIFICATION_ROUTE" key that onCreate reads, passing the route on to
        // MainTabActivity.
        intent.putExtra("NOTIFICATION_ROUTE", notificationRoute);
        startActivity(intent);
        finish();
    }

    private void initializePresenter() {
        // On first entry a new presenter is made; otherwise the stored one is reused, with a new
        // one made if the lookup returns null.
        if (mStateMaintainer.firstTimeIn()) {
            makeNewPresenter();
        } else {
            mPresenter = mStateMaintainer.get(ActivityName);
            if (mPresenter == null) {
                makeNewPresenter();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved on every stop so a recreated instance of this activity can pick up the same
        // presenter.
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showSplashImage(List<BanersBean> bannerList, final int delay) {
        if (bannerList == null || bannerList.size() <= 0) return;
        if (!isValidContextForGlide(this)) return;
        if (bannerList.get(0).getImage().isEmpty()) {
            return;
        }
        splashImage.setVisibility(View.VISIBLE);
        // Both listener methods return false, so Glide still does its normal handling of placing
        // the image or error into splashImage.
        Glide.with(this).load(bannerList.get(0).getImage()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (e != null) {
                    ErrorLogger.log(e);
                }
                // A failed load still calls onFinishShowImage, so the splash moves on instead of
                // waiting.
                mPresenter.onFinishShowImage();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The container fades out while the image fades in, both at the same time.
                YoYo.with(Techniques.FadeOut)
                        .playOn(container);
                YoYo.with(Techniques.FadeIn)
                        .playOn(splashImage);
                // The delay is converted from seconds to milliseconds, so 3 becomes 3000 ms. It is
                // posted on the view, so onFinishShowImage runs on the main thread.
                splashImage.postDelayed(this::finishAfterDelay, delay * 1000);
                return false;
            }

            private void finishAfterDelay() {
                mPresenter.onFinishShowImage();
            }
        }).into(splashImage);
    }

    @Override
    public void showOfoghKouroshRetryDialog(String message) {
        // No dialog is built for an activity that is already finishing.
        if (this.isFinishing()) {
            return;
        }
        // The dialog cannot be cancelled, so only its buttons close it. Retry reports to the
        // presenter and dismisses; exit reports to the presenter and then finishes the activity.
        new MaterialDialog.Builder(this)
                .autoDismiss(true)
                .cancelable(false)
                .title(getStringFromResource(R.string.bug))
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .content("\n" + message)
                .positiveColorRes(R.color.md_blue_500)
                .positiveText(getStringFromResource(R.string.more_effort))
                .onPositive((dialog, which) -> {
                    mPresenter.onPositiveDialogClick();
                    dialog.dismiss();
                })
                .negativeText(getStringFromResource(R.string.exit))
                .negativeColorRes(R.color.md_blue_500)
                .onNegative((dialog, which) -> {
                    mPresenter.onNegativeClick();
                    finish();
                })
                .show();

    }

    @Override
    public void showUpdateDialogAndContinuation(VersionAppControl versionAppControl) {
        AppCompatActivity context = getActivity();
        if (context == null)
            return;
        try {
            String message = versionAppControl.getUpdateMessage();
            new MaterialDialog.Builder(context)
                    .title(getStringFromResource(R.string.new_version))
                    .titleGravity(GravityEnum.START)
                    .buttonsGravity(GravityEnum.START)
                    .contentGravity(GravityEnum.START)
                    .cancelable(false)
                    .autoDismiss(true)
                    .theme(Theme.LIGHT)
                    .content(message)
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .positiveText(getStringFromResource(R.string.update))
                    .negativeText(getStringFromResource(R.string.no_currently))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.dialogShouldUpdateClicked();
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.dialogButtonContinueClicked();
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void forceCloseDialog() {
        AppCompatActivity context = getActivity();
        if (context == null)
            return;
        try
        {
            new MaterialDialog.Builder(context)
                    .title(getStringFromResource(R.string.updating))
                    .titleGravity(GravityEnum.START)
                    .buttonsGravity(GravityEnum.START)
                    .theme(Theme.LIGHT)
                    .contentGravity(GravityEnum.START)
                    .cancelable(false)
                    .autoDismiss(true)
                    .content(getStringFromResource(R.string.app_not_available))
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .positiveText(getStringFromResource(R.string.i_realized))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.dialogButtonCloseClicked();
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shouldBeUpdateDialog(VersionAppControl versionAppControl) {
        AppCompatActivity context = getActivity();

        if (context == null) {
            return;
        }
        try
        {
            String message = versionAppControl.getUpdateMessage();
            new MaterialDialog.Builder(context)
                    .title(getStringFromResource(R.string.new_version))
                    .titleGravity(GravityEnum.START)
                    .buttonsGravity(GravityEnum.START)
                    .contentGravity(GravityEnum.START)
                    .cancelable(false)
                    .autoDismiss(true)
                    .theme(Theme.LIGHT)
                    .content(message)
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .positiveText(getStringFromResource(R.string.update))
                    .negativeText(getStringFromResource(R.string.exit))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.dialogShouldUpdateClicked();
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.dialogShouldUpdateCloseClicked();
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void intentWeb(String link) {
        // Hands the link to IntentHelper, which opens it in a browser.
        IntentHelper helper = new IntentHelper(getActivityContext());
        helper.openLinkInBrowser(link);
    }

    @Override
    public void closeApp() {
        // Only finishes this activity.
        getActivity().finish();
    }

    @Override
    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void goToFragmentSplashImage() {
        // Places SplashImageFragment into the videoView_splash_ll container under the tag
        // "SplashImageFragment".
        goToFragment(new SplashImageFragment(), "SplashImageFragment", R.id.videoView_splash_ll);
    }

    @Override
    public void goToLanguageSelectorActivity() {
        Intent intent = new Intent(getActivity(), languageAndCountrySelectorActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so the selector starts as the
        // only activity in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
