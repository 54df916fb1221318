/*
 * Runs the login screen as the view half of a presenter pair. onCreate builds a
 * LoginContract.Presenter, or recovers one through a PresenterStore keyed by this class name. The
 * presenter then calls back into the view methods here to show the entrance fragment, play the
 * background video, open the loyalty screen or show dialogs. The presenter is saved to the store
 * again on every onStop, so a recreated activity finds it and rebinds it with setView instead of
 * building a new one. Event-bus events and permission results are passed straight to the
 * presenter, and the error dialog's buttons call its retry and cancel methods.
 */
package com.sollevan.ok.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.activity.loyalty.LoyaltyActivity;
import com.sollevan.ok.base.BaseActivity2;
import com.sollevan.ok.fragment.user.entrance.EntranceFragment;
import com.sollevan.ok.model.eventbus.EventBusEndVerification;
import com.sollevan.ok.model.eventbus.EventBusGustUser;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.PresenterStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends BaseActivity2 implements LoginContract.View {
    @BindView(R.id.view_login_container)
    FrameLayout viewContainer;
    @BindView(R.id.videoView_login)
    VideoView videoView;

    // Members Variables
    private LoginContract.Presenter presenter;
    /**
     * The same key is given to the PresenterStore when it is built and again to restore.
     */
    private final String className = LoginActivity.class
            .getName();
    /**
     * Built in a field initializer, so getSupportFragmentManager() is called while the activity is
     * constructed, before onCreate runs. initPresenter, createPresenter and onStop all use this
     * one store.
     */
    private final PresenterStore presenterHolder = new PresenterStore(getSupportFragmentManager(),
            className);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The translucent status flag is set before super.onCreate and setContentView, so it is
        // already in place when the content is first attached. It is skipped below KitKat, the
        // release that added the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow(); // in Activity's onCreate() for instance
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; without it viewContainer and videoView stay null.
        ButterKnife.bind(this);

        initPresenter();
        // start runs only on a fresh launch. When the activity is recreated, savedInstanceState is
        // non-null and the login flow is not begun a second time.
        if (savedInstanceState == null) {
            presenter.start();

        }
    }

    /**
     * Takes the saved presenter if the store has one and points it at this new view instance with
     * setView. If the store is empty or restore returns null, a new LoginPresenter is created and
     * saved at once.
     */
    private void initPresenter() {
        if (presenterHolder.isEmpty()) {
            createPresenter();
        } else {
            presenter = (LoginContract.Presenter) presenterHolder.restore(className);
            // Make sure presenter is not null
            if (presenter == null)
                createPresenter();
            else
                presenter.setView(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on every stop keeps the store holding the current presenter, so the next onCreate
        // can restore it.
        presenterHolder.save(presenter);
        EventBus.a().c(this);

    }

    private void createPresenter() {
        // The presenter gets the view through its constructor, so setView is needed only on the
        // restore path.
        presenter = new LoginPresenter(this);
        presenterHolder.save(presenter);
    }

    @Override
    public void showEntranceFragment() {
        // The fragment swap is posted on a Handler and runs 80 milliseconds later on the calling
        // thread, not inside this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EntranceFragment entranceFragment = new EntranceFragment();
                    if (getSupportFragmentManager().d() > 1) {
                        getSupportFragmentManager().b(getSupportFragmentManager().b(0).a(),
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    getSupportFragmentManager().a("login",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .a();
                    // Enter, exit, pop-enter and pop-exit animations are all fades.
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                            R.anim.fade_in, R.anim.fade_out);
                    // The fragment is tagged "login", the same name passed with
                    // POP_BACK_STACK_INCLUSIVE just above and in openLoyaltyActivity.
                    transaction.a(viewContainer.getId(), entranceFragment,
                            "login");
                    transaction.c();
                } catch (Exception e) {

                }
            }
        }, 80);
    }

    @Override
    public void openLoyaltyActivity() {
        getSupportFragmentManager().a(
                "login",
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // CLEAR_TOP together with SINGLE_TOP reuses a LoyaltyActivity already in the task,
        // clearing the activities above it, instead of stacking a second copy. finish() then
        // removes the login screen, so back does not return to it.
        Intent i = new Intent(getContext(), LoyaltyActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();

    }

    @Override
    public void playVideo() {
        try {

            // The video takes over the screen and the fragment container is hidden.
            videoView.setVisibility(View.VISIBLE);
            viewContainer.setVisibility(View.GONE);
            videoView
                    .setVideoURI(Uri.parse("android.resource://" + getPackageName()
                            + "/" + R.raw.ltr_loop));
            videoView.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void handleBackPress() {
        if (getSupportFragmentManager().d() > 0) {
            getSupportFragmentManager().b();
        } else {
            super.handleBackPress();
        }
    }

    /////////// Calligraphy
    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets Calligraphy apply custom fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    /////////// Calligraphy

    ///////////// EVENT BUS

    @Subscribe
    public void onNewEndProccess(
            EventBusEndVerification eventBusEndVerification) {
        // No threadMode is given, so EventBus delivers this event on the thread that posted it.
        presenter.onEndVerification(eventBusEndVerification);
    }

    /**
     * Sticky with MAIN mode: an event of this type posted before the activity subscribes is still
     * delivered once it subscribes, and delivery runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGeustUserLogin(EventBusGustUser eventBusGustUser) {
        presenter.onGuestUserLogin(eventBusGustUser);
    }

    ///////////// EVENT BUS

    //////////// START && STOP
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.a().a(this);
    }

    //////////// START && STOP

    @Override
    public void showErrorDialog(final String message) {
        // The message is preceded by a blank line. The first callback calls presenter.retry(); the
        // second calls presenter.cancel() and then finishes the activity, so cancel runs while the
        // view still exists.
        new MaterialDialog.Builder(this).b(true).a(false)
                .a("اشکال")
                .b("\n" + message).g(R.color.md_blue_500).c("تلاش بیشتر")
                .a(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        presenter.retry();
                    }
                }).d("خروج").h(R.color.md_blue_500)
                .b(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        presenter.cancel();
                        finish();

                    }
                }).c();
    }

    @Override
    public void showExitDialog() {
        // The one callback here finishes the activity without telling the presenter.
        new MaterialDialog.Builder(getActivity()).a("اشکال")
                .a(false).b(false).c("خروج")
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .b("کاربر محترم گوشی شما روت شده است، امکان اجرای برنامه میسر نمی باشد.")
                .a(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        getActivity().finish();
                    }
                }).c();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base activity handles the result first; then the presenter receives the same request
        // code and arrays.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
