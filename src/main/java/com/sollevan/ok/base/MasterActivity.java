/*
 * Supplies an AppCompatActivity base with shared screen behaviour: a locale-adjusted,
 * ViewPump-wrapped base context, a root check on every resume, fragment navigation helpers,
 * toasts, and several confirm, question and loading dialogs. Back presses go through
 * handleBackButton, which pops the support back stack down to getBackStackLimit() and then needs a
 * second press within two seconds before leaving. When the shared VmPlayer is already running,
 * onCreate creates a VmPlayer and binds to NotificationService, whose playback callback then
 * forwards pause and play events to it. The paused flag, updated in onResume and onPause, gates
 * most dialogs. The loading dialog is coordinated through loadingDialogDispose, showLoading and
 * closeAfterShow, which show and dismiss calls both read and write.
 */
package com.sollevan.ok.base;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.VmPlayer;
import com.sollevan.ok.interfaces.BaseView;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.LocationHelper;
import com.sollevan.ok.utility.RootDetector;

import app.filter.AppSettings;

import es.dmoral.toasty.Toasty;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the BaseView calls (toasts, loading dialog, login redirect, root dialog) against this
 * activity's own window and fragment manager.
 */
public class MasterActivity extends AppCompatActivity implements BaseView {

    /**
     * Weak references to fragments in attach order. Attaching a fragment appends an entry, and
     * detaching any fragment removes the most recent entry, so the list tracks how many fragments
     * are attached rather than exactly which ones.
     */
    public List<WeakReference<Fragment>> mFragList;
    /**
     * Static, so every instance of this class shares one value: true after any instance resumes
     * and false after any instance pauses, so the last lifecycle call wins.
     */
    public static boolean IS_IN_FOREGROUND;
    /**
     * True between onPause and onResume. The gated question and exit dialogs and the loading
     * dialog refuse to show while it is set, since a dialog attached to a paused window may not be
     * seen.
     */
    protected boolean paused = false;
    /**
     * Handle for the pending 300 ms timer that shows the loading dialog. Disposing it before the
     * timer fires means the dialog never appears.
     */
    private Disposable loadingDialogDispose, loadingDialogDispos;

    /**
     * Only created in onCreate when VmPlayer.isRunning() is true, so it stays null otherwise and
     * each playback callback checks for null before forwarding.
     */
    private VmPlayer vmPlayer;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. It stays null until the
     * asynchronous bind completes, which is why stopService checks it.
     */
    private NotificationService mBoundService;
    /**
     * Set as soon as bindService is called, not when the connection arrives, so onDestroy unbinds
     * even if the service never connected. It is cleared after unbinding so unbindService runs at
     * most once per bind.
     */
    private boolean mIsBound;

    /**
     * The most recently shown loading dialog. It keeps its reference after being dismissed, so
     * dismissDialog may dismiss an already-closed dialog, which Dialog.dismiss treats as a no-op.
     */
    public AlertDialog loadingDialog;
    private com.mikepenz.materialdrawer.Drawer build;
    /**
     * Records that a dismiss was requested. The loading dialog's show listener reads it, so a
     * dialog whose show is already under way when the dismiss arrives closes as soon as it
     * appears.
     */
    private boolean closeAfterShow = false;
    /**
     * True while a loading dialog is on screen and reset by its dismiss listener. The delayed show
     * checks it so a second request does not stack a second dialog.
     */
    private boolean showLoading = false;
    public MasterActivity() {
        mFragList = new ArrayList<>();
    }

    /**
     * The binder must be a NotificationService.LocalBinder or the cast throws. On connection the
     * activity installs a playback callback that forwards the service's pause,
     * pause-keep-notification and play events to vmPlayer.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            NotificationService.LocalBinder binder = (NotificationService.LocalBinder) iBinder;
            mBoundService = binder.getService();
            // This is a plain field assignment, so it replaces any callback already set on the
            // service instance, for example by another activity that bound earlier.
            mBoundService.playbackCallback = new NotificationService.PlaybackCallback() {
                @Override
                public void onPause() {
                    if (vmPlayer != null) vmPlayer.onPause();
                }

                @Override
                public void onPauseKeepNotif() {
                    if (vmPlayer != null) vmPlayer.onPauseKeepNotif();
                }

                @Override
                public void onPlay() {
                    if (vmPlayer != null) vmPlayer.onPlay();
                }
            };
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Cleared so that stopService stops calling into a service whose process connection
            // has been lost.
            mBoundService = null;
        }
    };

    /**
     * Reads versionName from the package manager for this app's own package, and returns an empty
     * string if the package lookup fails.
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        (getSupportFragmentManager()).registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                super.onFragmentPreAttached(fm, f, context);
            }

            @Override
            public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                super.onFragmentAttached(fm, f, context);
                mFragList.add(new WeakReference<>(f));
            }

            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
            }

            @Override
            public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                super.onFragmentActivityCreated(fm, f, savedInstanceState);
            }

            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            }

            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentStarted(fm, f);
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentPaused(fm, f);
            }

            @Override
            public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentStopped(fm, f);
            }

            @Override
            public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
                super.onFragmentSaveInstanceState(fm, f, outState);
            }

            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentViewDestroyed(fm, f);
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDestroyed(fm, f);
            }

            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDetached(fm, f);
                // The size check skips removal on an empty list, so a detach with no recorded
                // attach leaves the list unchanged.
                if (mFragList.size() > 0) {
                    try {
                        mFragList.remove(mFragList.size() - 1);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);

        // If the player is already running when this activity is created, rebind to the service so
        // its callbacks reach this activity (a new VmPlayer keeps the shared player).
        if (VmPlayer.isRunning()) {
            vmPlayer = new VmPlayer(this);
            // startService both binds (so mConnection installs the playback callback) and sends
            // the start-foreground intent.
            startService();
        }
    }

    /**
     * Applies only on API 21 and above. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint
     * behind the status bar, and the transparent status-bar colour lets the gradient window
     * background show through it.
     */
    public void setTopStatusBarGradient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            MasterApplication application = MasterApplication.getInstance();
            Drawable background = application.getDrawable(R.drawable.shape_gradient_toolbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(application.getResourceColor(R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void toast(final Object message, int length) {
        final AppCompatActivity activity = getActivity();
        if (activity != null) {
            final String msg;
            if (message instanceof Integer) {
                msg = getString((int) message);
            } else {
                msg = String.valueOf(message);
            }
            activity.runOnUiThread(() -> toastyNormal(msg, length, null, false));
        }
    }

    @Override
    public void toast(final Object message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a Toasty normal-style toast attached to this activity. With icon null and withIcon
     * false, as toast passes, no icon is drawn.
     */
    public void toastyNormal(String message, int duration, Drawable icon, boolean withIcon) {
        Toasty.normal(getActivity(), message, duration, icon, withIcon).show();
    }

    @Override
    public void showLoadingDialog(Object message) {
        showLoadingDialog(message, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        IS_IN_FOREGROUND = true;
        if (RootDetector.isDeviceRooted()) {
            showRootDialogForceClose();
        }
    }

    @Override
    public void onPause() {
        paused = true;
        IS_IN_FOREGROUND = false;
        super.onPause();
    }

    @Override
    public String getStringResource(int resId) {
        return getString(resId);
    }

    /**
     * Adds the fragment on top of whatever is in the container rather than replacing it, and
     * records a back-stack entry under tag so that a back press removes it again. Any exception,
     * such as committing after the state has been saved, is printed and swallowed, so the
     * navigation silently does not happen.
     */
    public void goToFragment(Fragment fragment, String tag, int fragmentContentId) {
        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.add(fragmentContentId, fragment);
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToFragmentWithoutRemovingCurrent(Fragment fragment) {
        // getCanonicalName returns null for anonymous and local classes, and the back-stack entry
        // is then unnamed.
        String tag = fragment.getClass().getCanonicalName();
        int fragmentContentId = getFrameLayoutId();

        goToFragmentWithoutRemovingCurrent(fragment, tag, fragmentContentId);
    }

    /**
     * Uses the class name as the back-stack tag and fragment_frame as the container, then performs
     * the same add-plus-back-stack transaction as the three-argument form.
     */
    public void goToFragment(Fragment fragment) {
        String tag = fragment.getClass().getCanonicalName();
        int fragmentContentId = getFrameLayoutId();

        goToFragment(fragment, tag, fragmentContentId);
    }

    /**
     * Runs the same transaction as goToFragment: fade animations, add into the container, and a
     * back-stack entry named by tag.
     */
    public void goToFragmentWithoutRemovingCurrent(Fragment fragment, String tag, int fragmentContentId) {
        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.add(fragmentContentId, fragment);
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToFragmentWithReplacingCurrent(Fragment fragment) {
        String tag = fragment.getClass().getCanonicalName();
        int fragmentContentId = getFrameLayoutId();

        goToFragmentWithReplacingCurrent(fragment, tag, fragmentContentId);
    }

    /**
     * replace removes the fragments currently in the container before adding the new one. The
     * back-stack entry lets popBackStack reverse the whole replacement and restore them.
     */
    public void goToFragmentWithReplacingCurrent(Fragment fragment, String tag, int fragmentContentId) {
        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.replace(fragmentContentId, fragment);
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void gotoActivityLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        doUnbindService();
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Static container id that the one-argument navigation helpers pass as fragmentContentId;
     * subclass layouts must contain a view with this id.
     */
    public static int getFrameLayoutId() {
        return R.id.fragment_frame;
    }

    /**
     * Always returns this, so the getActivity() != null checks throughout the class always pass
     * and only the paused and focus checks can block a dialog.
     */
    public AppCompatActivity getActivity() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showLoginDialogMessage() {
        showLoginDialogMessage(false);
    }

    /**
     * Prompts a guest user to sign in. The positive button closes any loading dialog, turns guest
     * mode off in AppSettings and opens login. The negative button closes the dialog and, unless
     * stayOnDismiss is true, opens MainTabActivity and finishes this screen.
     */
    public void showLoginDialogMessage(boolean stayOnDismiss) {
        new MaterialDialog.Builder(this)
                .cancelable(true)
                .autoDismiss(true)
                .title(getStringFromResource(R.string.system_message))
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .content(getStringFromResource(R.string.you_are_guest))
                .positiveText(getStringFromResource(R.string.enter))
                .onPositive((dialog, which) -> {
                    dismissLoadingDialog();
                    AppSettings.getInstance().setGuestMode(false);
                    gotoActivityLogin();
                })
                .negativeText(getStringFromResource(R.string.dismiss))
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    if (!stayOnDismiss) {
                        gotoDashboard();
                    }
                })
                .show();
    }

    /**
     * Starts MainTabActivity with no intent flags and finishes this activity.
     */
    public void gotoDashboard() {
        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Collects each location or network permission that is not granted. If any are missing, it
     * requests them all with request code 100 and returns false; the result then arrives in the
     * activity's permission-result callback. For example, with fine granted and coarse denied,
     * only ACCESS_COARSE_LOCATION is requested. When all three are granted, it hands off to
     * LocationHelper's dialog and returns true.
     */
    public boolean checkAndRequestPermissions() {
        int coarse = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);

        int network = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_NETWORK_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (fine != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (coarse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (network != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        } else {
            LocationHelper.getInstance().showDialogPermition(getActivity());
            return true;
        }
    }

    @Override
    public void handleBackButton() {
        if (getSupportFragmentManager().getBackStackEntryCount() > getBackStackLimit()) {
            getSupportFragmentManager().popBackStack();
        } else {
            checkShouldExit();
        }
    }

    /**
     * The number of back-stack entries that back presses should not pop one by one. A subclass
     * whose first fragment lives on the back stack would return 1 so that the fragment is not
     * popped to an empty container.
     */
    protected int getBackStackLimit() {
        return 0;
    }

    /**
     * Armed by the first back press at the limit and disarmed by the delayed runnable 2000 ms
     * later. It is a boxed Boolean but is only ever assigned true or false.
     */
    private Boolean shouldExit = false;

    /**
     * Only reached when the back stack holds at most the limit. The first press shows the exit
     * toast and arms shouldExit for two seconds. A second press in that window finishes the
     * activity when the count equals the limit, and otherwise defers to the default back
     * behaviour.
     */
    protected void checkShouldExit() {
        if (shouldExit) {
            int backLimit = getBackStackLimit();

            if (getSupportFragmentManager().getBackStackEntryCount() == backLimit) {
                finish();
            } else {
                super.onBackPressed();
            }

        } else {
            shouldExit = true;
            toast(getStringFromResource(R.string.exit_confirm), Toast.LENGTH_SHORT);

            // A new Handler() binds to the calling thread's looper, which is the main thread here
            // because back presses arrive on it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shouldExit = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackButton();
    }

    /**
     * Gives subclasses a way to perform the default back behaviour directly, skipping
     * handleBackButton and the exit confirmation.
     */
    protected void onAllowBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binds first so mConnection can install the playback callback, then starts the service with
     * the START_FOREGROUND_ACTION action. Because the service is also started, it keeps running
     * after this activity unbinds in onDestroy.
     */
    public void startService() {
        doBindService();
        Intent serviceIntent = getPlayerIntent();
        serviceIntent.setAction("START_FOREGROUND_ACTION");
        startService(serviceIntent);
    }

    /**
     * If the binding has connected, the service's own stop is called with removeNotification
     * first. The stopService intent then ends the started state in every case, including before
     * the connection has arrived.
     */
    public void stopService(Boolean removeNotification) {
        if (mBoundService != null) mBoundService.stop(removeNotification);
        stopService(getPlayerIntent());
    }

    private Intent getPlayerIntent() {
        return new Intent(this, NotificationService.class);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The connection is delivered later
     * through mConnection, not during this call.
     */
    void doBindService() {
        bindService(new Intent(this, NotificationService.class), mConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        if (mIsBound) {
            unbindService(mConnection);
            mIsBound = false;
        }
    }

    /**
     * Shorthand: no title, right-aligned message, button shown, not cancelable, and the confirm
     * string as the button text.
     */
    public MaterialDialog showConfirmDialog(String message, final DialogInterface.OnDismissListener itemClick) {
        return showConfirmDialog(null, message, itemClick, true, false, Gravity.RIGHT);
    }

    /**
     * Supplies the confirm string as the button text and passes the rest through unchanged.
     */
    public MaterialDialog showConfirmDialog(String title, String message, final DialogInterface.OnDismissListener itemClick, boolean btnVisibility, boolean cancelable, int gravity) {
        return showConfirmDialog(title, message, getStringResource(R.string.confirm), itemClick, btnVisibility, cancelable, gravity);
    }

    /**
     * Wraps the plain message in a SpannableString so that all forms end in the Spanned
     * implementation.
     */
    public MaterialDialog showConfirmDialog(String title, String message, String btn_text, final DialogInterface.OnDismissListener itemClick, boolean btnVisibility, boolean cancelable, int gravity) {
        return showConfirmDialog(title, new SpannableString(message), btn_text, itemClick, btnVisibility, cancelable, gravity);
    }

    /**
     * Shorthand that supplies the confirm string as the button text and leaves btnVisibility to
     * the next overload.
     */
    public MaterialDialog showConfirmDialog(String title, String message, final DialogInterface.OnDismissListener itemClick, boolean cancelable, int gravity) {
        return showConfirmDialog(title, message, getStringResource(R.string.confirm), itemClick, cancelable, gravity);
    }

    public MaterialDialog showConfirmDialog(String title, String message, String btn_text, final DialogInterface.OnDismissListener itemClick, boolean cancelable, int gravity) {
        return showConfirmDialog(title, new SpannableString(message), btn_text, itemClick, cancelable, gravity);
    }

    /**
     * Fills in btnVisibility as true, so the button is shown.
     */
    public MaterialDialog showConfirmDialog(String title, Spanned message, String btn_text, final DialogInterface.OnDismissListener itemClick, boolean cancelable, int gravity) {
        return showConfirmDialog(title, message, btn_text, itemClick, true, cancelable, gravity);
    }

    /**
     * Inflates dialog_confirm, hides the title when it is null, sets the button text and the
     * message gravity, and shows it as a MaterialDialog custom view with no scroll wrapper. It
     * returns null if anything in building it throws.
     */
    public MaterialDialog showConfirmDialog(String title, Spanned message, String btn_text, final DialogInterface.OnDismissListener itemClick, boolean btnVisibility, boolean cancelable, int gravity) {
        try {

            View dialogView = View.inflate(getActivity(), R.layout.dialog_confirm, null);

            TextView textView_title = (TextView) dialogView.findViewById(R.id.textView_dialog_title);
            if (title != null) {
                textView_title.setText(title);
            } else {
                textView_title.setVisibility(View.GONE);
            }

            CustomButton textView_btn = (CustomButton) dialogView.findViewById(R.id.textView_dialog_button);

            textView_btn.setVisibility(cancelable ? View.GONE : View.VISIBLE);

            textView_btn.setVisibility(btnVisibility ? View.VISIBLE : View.GONE);

            textView_btn.setText(btn_text);

            TextView textView_message = (TextView) dialogView.findViewById(R.id.textView_dialog_message);
            textView_message.setText(message);

            textView_message.setGravity(gravity);

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(cancelable).customView(dialogView, false).show();

            // A transparent window background lets the layout's own background shape define the
            // dialog's visible edges.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            // The listener's onDismiss runs only when the button is tapped, not when the dialog is
            // closed with back or an outside tap on a cancelable dialog.
            dialogView.findViewById(R.id.textView_dialog_button).setOnClickListener(v -> {
                dialog.dismiss();
                if (itemClick != null) itemClick.onDismiss(dialog);
            });

            return dialog;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the loading string resource as the message argument.
     */
    public void showLoadingDialog(boolean cancelable) {
        showLoadingDialog(R.string.loading, cancelable);
    }

    public void showLoadingDialog() {
        showLoadingDialog(R.string.loading, false);
    }

    /**
     * Shorthand for a Spanned message: no title, right-aligned, non-cancelable, button shown with
     * the confirm text.
     */
    public MaterialDialog showConfirmDialog(Spanned message, final DialogInterface.OnDismissListener itemClick) {
        return showConfirmDialog(null, message, getStringResource(R.string.confirm), itemClick, true, false, Gravity.RIGHT);
    }

    /*===============*//*Question dialog start*//*===============*/


    public MaterialDialog showQuestionDialog(String title, String description, String btnText, final View.OnClickListener itemClick, final String btnCancelText, final View.OnClickListener listenerCancle) {
        if (getActivity() != null && !paused && getActivity().hasWindowFocus()) {
            try {
                View dialogView = View.inflate(getActivity(), R.layout.dialog_question_confirm_new, null);
                ((TextView) dialogView.findViewById(R.id.textView_dialog_title)).setText(title);
                if (description != null) {
                    TextView textView_description = (TextView) dialogView.findViewById(R.id.textView_dialog_description);
                    textView_description.setText(description);
                    textView_description.setVisibility(View.VISIBLE);
                }
                final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(false).customView(dialogView, false).show();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                final CustomButton customButton = (CustomButton) dialogView.findViewById(R.id.textView_dialog_button);
                customButton.setOnClickListener(v -> customButton.postDelayed(() -> {
                    dialog.dismiss();
                    itemClick.onClick(v);
                }, 250));

                // A null btnText keeps the button label defined in the layout; an empty string
                // still replaces it here.
                if (btnText != null)
                    customButton.setText(btnText);

                final CustomButton textCancle = (CustomButton) dialogView.findViewById(R.id.textView_dialog_button_cancel);
                textCancle.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listenerCancle != null) {
                        textCancle.postDelayed(() -> listenerCancle.onClick(v), 250);
                    }
                });
                if (btnCancelText != null)
                    textCancle.setText(btnCancelText);

                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Unlike the other question dialogs, this form does not check paused or window focus, so it
     * shows even when the activity is not focused. Both buttons dismiss and then call their
     * listener immediately; itemClick must be non-null.
     */
    public MaterialDialog showQuestionDialog(String title, String description, final View.OnClickListener itemClick, final View.OnClickListener listenerCancle) {
        try {
            View dialogView = View.inflate(getActivity(), R.layout.dialog_question_confirm_new, null);
            ((TextView) dialogView.findViewById(R.id.textView_dialog_title)).setText(title);
            if (description != null) {
                TextView textView_description = (TextView) dialogView.findViewById(R.id.textView_dialog_description);
                textView_description.setText(description);
                textView_description.setVisibility(View.VISIBLE);
            }

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(false).customView(dialogView, false).show();

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            final CustomButton textView_btn = (CustomButton) dialogView.findViewById(R.id.textView_dialog_button);
            textView_btn.setOnClickListener(v -> {
                dialog.dismiss();
                itemClick.onClick(v);
            });

            dialogView.findViewById(R.id.textView_dialog_button_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                if (listenerCancle != null)
                    listenerCancle.onClick(v);
            });

            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Shows only when the activity is not paused and has window focus, and otherwise returns null.
     * A null or empty btnText keeps the layout's button label. Both buttons dismiss the dialog
     * before calling their listener.
     */
    public MaterialDialog showQuestionDialog(String title, String description, String btnText, final View.OnClickListener itemClick, final View.OnClickListener listenerCancle) {
        if (getActivity() != null && !paused && getActivity().hasWindowFocus()) {
            try {
                View dialogView = View.inflate(getActivity(), R.layout.dialog_question_confirm_new, null);
                ((TextView) dialogView.findViewById(R.id.textView_dialog_title)).setText(title);

                if (description != null) {
                    TextView textView_description = (TextView) dialogView.findViewById(R.id.textView_dialog_description);
                    textView_description.setText(description);
                    textView_description.setVisibility(View.VISIBLE);
                }

                final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(false).customView(dialogView, false).show();

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }

                CustomButton customButton = (CustomButton) dialogView.findViewById(R.id.textView_dialog_button);
                if (btnText != null && !btnText.equals(""))
                    customButton.setText(btnText);

                customButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    itemClick.onClick(v);
                });

                dialogView.findViewById(R.id.textView_dialog_button_cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listenerCancle != null)
                        listenerCancle.onClick(v);
                });
                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }



    /**
     * Same flow as the gated question dialog but built from the dialog_exit_confirm layout, whose
     * title view is a CustomTextView. It returns null when paused, unfocused or if inflation
     * fails.
     */
    public MaterialDialog showExitDialog(String title, String description, final View.OnClickListener itemClick, final View.OnClickListener listenerCancle) {
        if (getActivity() != null && !paused && getActivity().hasWindowFocus()) {
            try {
                View dialogView = View.inflate(getActivity(), R.layout.dialog_exit_confirm, null);
                ((CustomTextView) dialogView.findViewById(R.id.textView_dialog_title)).setText(title);

                if (description != null) {
                    TextView textView_description = (TextView) dialogView.findViewById(R.id.textView_dialog_description);
                    textView_description.setText(description);
                    textView_description.setVisibility(View.VISIBLE);
                }

                final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(false).customView(dialogView, false).show();

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }

                dialogView.findViewById(R.id.textView_dialog_button).setOnClickListener(v -> {
                    dialog.dismiss();
                    itemClick.onClick(v);
                });

                dialogView.findViewById(R.id.textView_dialog_button_cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listenerCancle != null)
                        listenerCancle.onClick(v);
                });

                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Gated like the other question dialogs. A non-null icon reveals the layout's icon view and
     * sets its drawable; with a null icon the view keeps its layout visibility.
     */
    public MaterialDialog showQuestionDialog(String title, String description, final View.OnClickListener itemClick, final View.OnClickListener listenerCancle, Drawable icon) {
        if (getActivity() != null && !paused && getActivity().hasWindowFocus()) {
            try {
                View dialogView = View.inflate(getActivity(), R.layout.dialog_question_confirm_new, null);

                if (icon != null) {
                    CustomImageView imageView = (CustomImageView) dialogView.findViewById(R.id.dialog_question_confirm_icon);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(icon);
                }

                ((TextView) dialogView.findViewById(R.id.textView_dialog_title)).setText(title);

                if (description != null) {
                    TextView textView_description = (TextView) dialogView.findViewById(R.id.textView_dialog_description);
                    textView_description.setText(description);
                    textView_description.setVisibility(View.VISIBLE);
                }


                final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(false).customView(dialogView, false).show();

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }

                dialogView.findViewById(R.id.textView_dialog_button).setOnClickListener(v -> {
                    dialog.dismiss();
                    itemClick.onClick(v);
                });

                dialogView.findViewById(R.id.textView_dialog_button_cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listenerCancle != null)
                        listenerCancle.onClick(v);
                });

                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /*===============*//*Question dialog end*//*===============*/

    public void setupUI(boolean innerViews, View... views) {
        for (View view : views) {
            if (!(view instanceof EditText)) {
                view.setOnTouchListener((v, event) -> {
                    KeyboardUtils.hideKeyboard(getActivity());
                    return false;
                });
            }
            if (innerViews) {
                if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        View innerView = ((ViewGroup) view).getChildAt(i);
                        setupUI(true, innerView);
                    }
                }
            } else {
                break;
            }
        }
    }


    @Override
    public void dismissLoadingDialog() {
        AppCompatActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                closeAfterShow = true;
                dismissDialog();
            });
        }
    }

    @Override
    public void showLoadingDialog(final Object message, final Boolean cancelable) {

        if (getActivity() == null || paused) {
            return;
        }

        closeAfterShow = false;

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            if (loadingDialogDispose != null) {
                loadingDialogDispose.dispose();
            }
            // Only show the dialog if loading takes longer than 300 ms
            loadingDialogDispose =
                    Observable.just(true).delay(300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                // Once the delay has elapsed, the request is dropped if a dialog
                                // is already showing, if the activity has been paused, or if the
                                // window has lost focus in the meantime.
                                if (!showLoading && getActivity() != null) {
                                    activity.runOnUiThread(() -> {
                                        if (!getActivity().hasWindowFocus() || paused) {
                                            return;
                                        }

                                        showLoading = true;

                                        View view = View.inflate(getActivity(), R.layout.dialog_loading, null);

                                        loadingDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar).setCancelable(cancelable).setView(view).show();

                                        if (loadingDialog.getWindow() != null) {
                                            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        }

                                        // The show listener is attached after show(), so a dismiss
                                        // requested while the show is completing is applied here.
                                        // closeAfterShow is then cleared either way.
                                        loadingDialog.setOnShowListener(dialog -> {
                                            if (closeAfterShow) {
                                                dialog.dismiss();
                                            }
                                            closeAfterShow = false;
                                        });

                                        loadingDialog.setOnDismissListener(dialog -> showLoading = false);

                                    });

                                }
                            });
        }
    }

    /**
     * Disposing first prevents a pending timer from showing a dialog after this dismissal.
     * Exceptions from dismiss, for example on a window already gone, are printed and ignored.
     */
    private void dismissDialog() {
        if (loadingDialogDispose != null) {
            loadingDialogDispose.dispose();
        }

        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getStringFromResource(int resourceId) {
        return getString(resourceId);
    }

    /**
     * Formats the resource string with the given arguments, as getString(int, Object...) does.
     */
    public String getStringFromResource(int resourceId, Object... objects) {
        return getString(resourceId, objects);
    }

    @Override
    public void attachBaseContext(Context base) {
        Locale locale = new Locale(AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase(), AppSettings.getInstance().getCountryAbbreviationCode().toUpperCase());
        Locale.setDefault(locale);

        Resources res = base.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLayoutDirection(locale);

        config.setLocale(locale);
        base = base.createConfigurationContext(config);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void showRootDialogForceClose() {
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(getStringFromResource(R.string.exit))
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .content(getString(R.string.root_alert))
                .onPositive((dialog, which) -> getActivity().finish())
                .show();
    }

}
