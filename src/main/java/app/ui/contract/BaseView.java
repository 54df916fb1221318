/*
 * Declares what a presenter can ask of its screen without touching Android widgets itself:
 * MaterialDialog confirm, question and exit dialogs, loading and no-internet dialogs, toasts,
 * resource strings, and navigation to a fragment, login, or web view. The dialog methods that
 * return MaterialDialog give callers a reference to the dialog, while the loading and no-internet
 * dialogs are closed through their own companion methods.
 */
package app.ui.contract;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

public interface BaseView {

    /**
     * Confirm overloads differ only in which of title, confirm label, cancel flags and icon
     * resource id they take; the OnDismissListener is the one hook for when the dialog closes.
     */
    MaterialDialog showConfirmDialog(String message, String confirmText, DialogInterface.OnDismissListener onDismiss, boolean cancelable, int iconId);

    MaterialDialog showConfirmDialog(String title, String message, DialogInterface.OnDismissListener onDismiss, boolean cancelable, boolean canceledTouchOutside, int iconId);

    MaterialDialog showConfirmDialog(String message, DialogInterface.OnDismissListener onDismiss);

    /**
     * Takes Spanned so the message can carry styled text instead of a plain String.
     */
    MaterialDialog showConfirmDialog(Spanned message, DialogInterface.OnDismissListener onDismiss);

    MaterialDialog showConfirmDialog(String title, String message, String confirmText, DialogInterface.OnDismissListener onDismiss, boolean cancelable, int iconId);

    MaterialDialog showConfirmDialog(String title, String message, String confirmText, DialogInterface.OnDismissListener onDismiss, boolean cancelable, boolean canceledTouchOutside, int iconId);

    /**
     * The overloads add a cancelable flag or an Object message; dismissLoadingDialog is the
     * matching call that closes it.
     */
    void showLoadingDialog(boolean cancelabel);

    void showLoadingDialog();

    void showLoadingDialog(Object message);

    /**
     * Has a matching hideNoInternetDialog right below.
     */
    void showNoInternetDialog();

    void hideNoInternetDialog();

    /**
     * FragmentActivityView re-declares this and adds an overload taking a previous fragment tag.
     */
    void goToFragmentWithoutRemovingCurrent(Fragment targetFragment);

    String getStringFromResource(int id);

    /**
     * Varargs overload for resource strings that take format arguments.
     */
    String getStringFromResource(int id, Object... formatArgs);

    Activity getActivity();

    void gotoActivityLogin();

    void dismissLoadingDialog();

    void toast(Object message);

    /**
     * Same as the one-argument toast, with the duration given as an int.
     */
    void toast(Object message, int duration);

    MaterialDialog showExitDialog(String buttonClose, String message, View.OnClickListener confirmCallback, View.OnClickListener cancelCallback);

    MaterialDialog showQuestionDialog(String title, String questionDialogTitle, String questionDialogMessage,
                                      @Nullable View.OnClickListener confirmClickListener, @Nullable View.OnClickListener cancelClickListener);

    MaterialDialog showQuestionDialog(String questionDialogTitle, String questionDialogMessage,
                                      @Nullable View.OnClickListener confirmClickListener, @Nullable View.OnClickListener cancelClickListener,
                                      Drawable icon);

    MaterialDialog showQuestionDialog(String questionDialogTitle, String questionDialogMessage, String confirmText,
                                      @Nullable View.OnClickListener confirmClickListener, String cancelText, @Nullable View.OnClickListener cancelClickListener);

    MaterialDialog showQuestionDialog(String questionDialogTitle, String questionDialogMessage,
                                      @Nullable View.OnClickListener confirmClickListener, @Nullable View.OnClickListener cancelClickListener);

    void showWebViewActivity(String title,String url);
}
