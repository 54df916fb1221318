/*
 * Adds what a fragment-hosting screen needs on top of BaseView: fragment transactions and back
 * stack, view visibility and enable toggles, status bar color, keyboard hiding, Rx Disposable
 * tracking, and styled success, error and normal toasts. Several BaseView methods are re-declared
 * with @Override and unchanged signatures, so they sit next to the new overloads.
 */
package app.ui.contract;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.disposables.Disposable;

public interface FragmentActivityView extends BaseView {

    void goToFragment(Fragment targetFragment);

    /**
     * The tag overload lets the fragment be named when it is shown.
     */
    void goToFragment(Fragment targetFragment, String tag);

    @Override
    void goToFragmentWithoutRemovingCurrent(Fragment targetFragment);

    /**
     * Adds a previousFragmentTag argument to the inherited single-argument form.
     */
    void goToFragmentWithoutRemovingCurrent(Fragment targetFragment, String previousFragmentTag);

    void popBackStack();

    void setViewVisibility(View view, boolean visible);

    void setViewEnable(View view, boolean enabled);

    void setStatusColor(int color);

    void hideSoftKeyboard();

    Fragment getFragment();

    View getRootView();

    void showDialog(String title);

    void dismissDialog();

    void setHeaderLabel(String headerLabel);

    MaterialDialog showConfirmDialog(String contentMessage);

    @Override
    MaterialDialog showExitDialog(String buttonClose, String message, View.OnClickListener confirmCallback, View.OnClickListener cancelCallback);

    @Override
    MaterialDialog showQuestionDialog(String questionDialogTitle, String questionDialogMessage, String confirmText,
                                      @Nullable View.OnClickListener confirmClickListener, String cancelText, @Nullable View.OnClickListener cancelClickListener);

    /**
     * Retry and cancel take MaterialDialog.SingleButtonCallback callbacks rather than View click listeners,
     * unlike the other dialog methods here.
     */
    void showRetryDialog(String contentMessage, String button, MaterialDialog.SingleButtonCallback retryCallback, MaterialDialog.SingleButtonCallback cancelCallback);

    @Override
    void showWebViewActivity(String title, String url);

    /**
     * UserSession declares addDispose and cancelDispose with the same signatures, so one class can
     * implement both interfaces.
     */
    void addDispose(Disposable disposables);

    void cancelDispose();

    String getVersionName();

    /**
     * Success and error toasts each have four overloads that mix an icon resource id and a focus
     * flag.
     */
    void toastySuccess(String message);

    void toastySuccess(String message, boolean giveFocus);

    void toastySuccess(String message, int icon, boolean focused);

    void toastySuccess(String message, int icon);

    void toastyError(String message);

    void toastyError(String message, boolean giveFocus);

    void toastyError(String message, int icon, boolean focused);

    void toastyError(String message, int icon);

    /**
     * Unlike the toasty overloads above, takes a nullable Drawable, a duration and a withIcon
     * flag.
     */
    void toastyNormal(@NonNull String message, int duration, @Nullable Drawable icon, boolean withIcon);

    void showLoginDialogMessage();

    void showLoginDialogMessage(boolean showMessage);
}
