/*
 * Runs the splash screen as the view side of a presenter. onCreate binds the video view, then
 * reuses or creates the presenter through a PresenterStore keyed by the class name and starts it.
 * The view callbacks let the caller do several things: open another activity and finish this one,
 * show dialogs for errors, optional updates, forced updates and maintenance, show a toast, close
 * the screen, or read the installed version code. Each dialog button reports its choice back to
 * the presenter through its own method.
 */
package com.sollevan.ok.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.e;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseActivity;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.IntentHelper;
import com.sollevan.ok.utility.PresenterStore;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    private SplashContract.SplashPresenter presenter;

    @BindView(R.id.videoView_spalsh)
    VideoView videoView;

    private final String className = SplashActivity.class.getName();
    /**
     * Uses the class name as key, matching the lookup in initPresenter.
     */
    private final PresenterStore retainedStore = new PresenterStore(e(), className);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Must run before start, because presenter is only assigned here.
        initPresenter();
        presenter.start();
    }

    private void createPresenter() {
        presenter = new SplashPresenter(this);
        retainedStore.save(presenter);
    }

    @Override public void openActivity(Class activity) {
        startActivity(new Intent(getActivity(), activity));
        // Finishing right after starting the next activity keeps the splash off the back stack, so
        // backing out of the next screen does not return here.
        finish();
    }

    // Reuses the retained presenter when one is still stored, otherwise creates a new one.
    private void initPresenter() {
        // An empty store or a missing entry under className both lead to createPresenter.
        if (retainedStore.isEmpty()) {
            createPresenter();
        } else {
            presenter = (SplashContract.SplashPresenter) retainedStore.get(className);
            if (presenter == null) {
                createPresenter();
            } else {
                // Re-attaches the surviving presenter to this activity instance.
                presenter.setView(this);
            }
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Saving on every stop keeps the stored presenter current for the next instance.
        retainedStore.save(presenter);
    }

    @Override public void showErrorDialog(String message) {
        // Skips the dialog once the activity is finishing, because the window it would attach to
        // is going away.
        if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .b(true)
                    .a(false)
                    .a("اشکال")
                    .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                    .b("\n" + message)
                    .g(R.color.md_blue_500)
                    .c("تلاش بیشتر")
                    .a(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The presenter is told about the retry before the dialog closes.
                            presenter.onRetryClicked();
                            dialog.dismiss();
                        }
                    })
                    .d("خروج")
                    .h(R.color.md_blue_500)
                    .b(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                            // After the presenter is notified, the activity finishes itself rather
                            // than only dismissing the dialog.
                            presenter.onExitClicked();
                            finish();
                        }
                    })
                    .c();
        }
    }

    @Override public void showUpdateDialog() {
        e activity = getActivity();
        // Without a host activity no dialog is built.
        if (activity != null) {
            // Any exception while building or showing the dialog is swallowed, so the splash
            // carries on without it.
            try {
                new MaterialDialog.Builder(activity)
                        .a("نسخه جدید")
                        .a(GravityEnum.START)
                        .c(GravityEnum.END)
                        .b(GravityEnum.START)
                        .a(false)
                        .b(true)
                        .a(Theme.LIGHT)
                        .b("كاربر محترم نسخه جديد اپليكيشن ستاره  بر روي مارکت قرار گرفت لطفا به روز رساني نماييد.")
                        .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                        .c("به روز رساني")
                        .d("فعلا نه")
                        .a(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // The dialog closes first, then the presenter handles the update
                                // choice.
                                presenter.onUpdateClicked();
                            }
                        })
                        .b(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // Declining also goes to the presenter, which decides what happens
                                // next.
                                presenter.onUpdateLaterClicked();
                            }
                        })
                        .c();
            } catch (Exception ignored) {
            }
        }
    }

    @Override public void showBrowserWarningDialog() {
        e activity = getActivity();
        if (activity != null) {
            try {
                new MaterialDialog.Builder(activity)
                        .a("در دست بروزرسانی")
                        .a(GravityEnum.START)
                        .c(GravityEnum.END)
                        .a(Theme.LIGHT)
                        .b(GravityEnum.START)
                        .a(false)
                        .b(true)
                        .b("كاربر محترم در حال حاضر امكان استفاده از اپليكيشن ستاره وجود ندارد لطفا بعدا مراجعه فرماييد.")
                        .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                        .c("متوجه شدم.")
                        .a(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // The dialog has a single button, so confirming is the only way
                                // out of it.
                                presenter.onMaintenanceConfirmed();
                            }
                        })
                        .c();
            } catch (Exception ignored) {
            }
        }
    }

    @Override public void showNewVersionDialog() {
        e activity = getActivity();
        if (activity != null) {
            try {
                new MaterialDialog.Builder(activity)
                        .a("نسخه جدید")
                        .a(GravityEnum.START)
                        .c(GravityEnum.END)
                        .b(GravityEnum.START)
                        .a(false)
                        .b(true)
                        .a(Theme.LIGHT)
                        .b("كاربر محترم شما براي استفاده از اپليكيشن ستاره ميبايست اپليكيشن را به روز رساني نماييد.")
                        .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                        .c("به روز رساني")
                        .d("خروج")
                        .a(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // The forced-update dialog reports to the presenter, not to
                                // onUpdateClicked.
                                presenter.onForceUpdateClicked();
                            }
                        })
                        .b(new MaterialDialog.SingleButtonCallback() {
                            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // Unlike the error dialog, exiting here does not finish the
                                // activity itself; that is left to the presenter.
                                presenter.onForceUpdateExitClicked();
                            }
                        })
                        .c();
            } catch (Exception ignored) {
            }
        }
    }

    @Override public void showToast(String message) {
        // A new IntentHelper is built on each call with the current context.
        new IntentHelper(getContext()).show(message);
    }

    @Override public void closeScreen() {
        // Finishes through getActivity, the same host the dialogs check for null.
        getActivity().finish();
    }

    @Override public int getVersionCode() {
        // Stays 0 if the package lookup throws, so callers receive 0 instead of an exception.
        int versionCode = 0;
        try {
            // Flag 0 asks for no extra package details; only versionCode is read.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
