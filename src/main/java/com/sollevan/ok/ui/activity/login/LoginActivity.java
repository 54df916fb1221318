/*
 * Hosts the login screen. It keeps one presenter alive across recreation through the
 * StateMaintainer and asks that presenter to decide where to go. On a fresh start it calls
 * viewCreated. The presenter then calls back here to show the entrance or OTP fragment in the
 * container, or to play the intro video and open the main or splash screen. EventBus is registered
 * from onStart to onStop, so verification and guest events reach the presenter only while the
 * activity is started. Leaving the screen pops the "login" back stack entry, starts the next
 * activity with clear-top and single-top flags, and finishes this one.
 */
package com.sollevan.ok.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterActivity;
import com.sollevan.ok.domain.entities.eventbus.EventBusEndVerification;
import com.sollevan.ok.domain.entities.eventbus.EventBusGustUser;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.activity.splash.SplashActivity;
import com.sollevan.ok.ui.fragment.user.OTP.OTPMobile.OtpMobileFragment;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.StateMaintainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends CustomMasterActivity<LoginContract.LoginPresenterContract> implements LoginContract.LoginView {

    /**
     * Key the StateMaintainer uses to store and look up this screen's presenter.
     */
    private final String ActivityName = LoginActivity.class.getName();
    /**
     * Built during field initialisation with the support fragment manager, so the same keyed store
     * is reachable again after the activity is recreated.
     */
    private final StateMaintainer mStateMaintainer = new StateMaintainer(getSupportFragmentManager(), ActivityName);
    @BindView(R.id.videoView_login)
    VideoView videoView;
    @BindView(R.id.view_login_container)
    FrameLayout viewContainer;
    /**
     * Must be set by initializePresenter in onCreate before onResume, onStop, the event handlers
     * or the permission callback use it.
     */
    private LoginContract.LoginPresenterContract mPresenter;

    @Override
    public LoginContract.LoginPresenterContract getPresenterInstance() {
        return new LoginPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pan mode shifts the window when the keyboard opens instead of resizing it, and the
        // translucent flag lets content draw under the status bar; both are applied to the window
        // before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The presenter is restored or created before viewCreated so that call goes to the right
        // instance.
        initializePresenter();

        // only on a fresh start, not after recreation
        if (savedInstanceState == null) {
            mPresenter.viewCreated();
        }

    }

    private void initializePresenter() {
        // On a first entry a new presenter is made and stored. Otherwise the stored one is reused,
        // or a new one is made if the lookup returns null. A reused presenter gets setView(this)
        // so it stops pointing at the previous activity instance.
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
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is stored again on every stop so a recreated activity can pick it up.
        // Unregistering here pairs with the register call in onStart.
        mStateMaintainer.put(mPresenter);
        EventBus.getDefault().unregister(this);
    }

    private void makeNewPresenter() {
        // Stored right away so a later initializePresenter call can find it under ActivityName.
        mPresenter = new LoginPresenter(this);
        mStateMaintainer.put(mPresenter);
    }

    @Override
    public void showLoginFragment() {
        // The swap is posted to run 80 ms later on a Handler. Any exception, such as one from
        // committing after state has been saved, is caught and dropped, so the fragment is simply
        // not shown.
        new Handler().postDelayed(
                () -> {
                    try {
                        EntranceFragment entranceFragment = new EntranceFragment();
                        // With more than one entry, everything from the first entry up is popped
                        // at once. For example, three entries become zero before the new fragment
                        // goes in.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            getSupportFragmentManager().popBackStackImmediate(
                                    getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        // Also asynchronously pops any back stack entry named "login", which
                        // clears it when there is zero or one entry.
                        getSupportFragmentManager().popBackStack("login", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                        // Replaces whatever fragment is in the container with the entrance
                        // fragment, tagged "login".
                        transaction.replace(viewContainer.getId(), entranceFragment, "login");
                        transaction.commit();
                    } catch (Exception ignored) {
                    }
                }, 80);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter goes straight to the main screen here if its guest flag is still set.
        mPresenter.onResume();
    }

    @Override
    public void finishActivityAndGoToMain(EventBusEndVerification eventBusEndVerification) {
        try {
            getSupportFragmentManager().popBackStack("login", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Intent intent = new Intent(getActivityContext(), MainTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (eventBusEndVerification != null) {
                intent.putExtra("HAS_CARD", eventBusEndVerification.getHasCard());
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishActivityAndGoToSplash(boolean go_guest) {
        try {
            getSupportFragmentManager().popBackStack("login", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Intent splashIntent = new Intent(getActivityContext(), SplashActivity.class);
            // IS_FROM_LANGUAGE_SELECTOR is always true from here, while IS_GUEST carries the
            // caller's choice.
            splashIntent.putExtra("IS_FROM_LANGUAGE_SELECTOR", true);
            splashIntent.putExtra("IS_GUEST", go_guest);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The loading dialog is dismissed before the activity starts the splash screen and
            // finishes.
            dismissLoadingDialog();
            startActivity(splashIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initVideoView() {
        try {
            // Hides the keyboard and swaps the fragment container for the video view. It then
            // plays the bundled raw clip through an android.resource URI built from the package
            // name and the resource id.
            KeyboardUtils.hideKeyboard(getActivity());
            videoView.setVisibility(View.VISIBLE);
            viewContainer.setVisibility(View.GONE);
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.season));
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void popBackStack() {
        // Uses the support fragment manager, like every other method here.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onAllowBackPressed() {
        // Pops one back stack entry if there is one; otherwise the base class handles it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onAllowBackPressed();
        }
    }

    /**
     * Uses the default thread mode, so the event is handled on whichever thread posted it; only
     * events whose getEndActivity is true move the flow on.
     */
    @Subscribe
    public void onNewEndProccess(EventBusEndVerification eventBusEndVerification) {
        mPresenter.newEndProcessReceived(eventBusEndVerification);
    }

    /**
     * Because it is sticky, a guest event posted before registration is delivered as soon as
     * onStart registers, always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGeustUserLogin(EventBusGustUser event) {
        mPresenter.onGuestUserLogin(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is what delivers any pending sticky guest event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showRootDialogForceClose() {
        // The dialog cannot be cancelled and does not dismiss itself, so its exit button, which
        // finishes the activity, is the only way out.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(getStringFromResource(R.string.exit))
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .content(getString(R.string.rooted_device))
                .onPositive((dialog, which) -> getActivity().finish())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the presenter after the base class has handled them.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Back pops one fragment entry while there is one and finishes the activity only when the
        // stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void goToOtpLoginFragment() {
        // Same delayed, exception-swallowing swap as showLoginFragment, but it shows the OTP
        // mobile fragment under the same "login" tag.
        new Handler().postDelayed(
                () -> {
                    try {
                        OtpMobileFragment otpMobileFragment = new OtpMobileFragment();
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            getSupportFragmentManager().popBackStackImmediate(
                                    getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        getSupportFragmentManager().popBackStack("login", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                        transaction.replace(viewContainer.getId(), otpMobileFragment, "login");
                        transaction.commit();
                    } catch (Exception ignored) {
                    }
                }, 80);

    }

    @Override
    public MaterialDialog showConfirmDialog(String text, Spanned spanned, String buttonText, DialogInterface.OnDismissListener onDismissListener, boolean finishActivity, int actionType) {
        return null;
    }

}
