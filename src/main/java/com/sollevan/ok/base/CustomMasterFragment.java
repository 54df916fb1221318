/*
 * Base fragment that creates its presenter and handles the back key on its own root view. It
 * forwards dialog, toast, loading, status bar, web view and no-internet requests to the hosting
 * CustomMasterActivity. Navigation swaps this fragment for another inside the activity's frame
 * layout and records the swap on the back stack. When the view is destroyed, the presenter is told
 * and its subscriptions are cancelled.
 */
package com.sollevan.ok.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.ViewLifecycle;

public abstract class CustomMasterFragment<P extends ViewLifecycle> extends MasterFragment implements FragmentActivityView {


    public P mPresenter;

    /**
     * Creates the presenter on first access if onCreateView has not run yet.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = getPresenterInstance();
        }
        return mPresenter;
    }

    public abstract P getPresenterInstance();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is made on every view creation, replacing any presenter created earlier
        // by getPresenter.
        mPresenter = getPresenterInstance();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused to receive key events for the listener
        // below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the press of the back key is consumed and sent to onBackPressed; its release
            // and all other keys pass through.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
            }
            return false;
        });
        initHeaderView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, and then cancelDispose drops the remaining subscriptions.
        getPresenter().onDestroy();
        cancelDispose();
    }


    @Override
    public void showLoadingDialog(boolean canBeCanceled) {
        // Loading and toast calls are skipped while no activity is attached.
        if (getMasterActivity() != null)
            getMasterActivity().showLoadingDialog(canBeCanceled);
    }

    @Override
    public void showLoadingDialog() {
        if (getMasterActivity() != null)
            getMasterActivity().showLoadingDialog(false);
    }

    @Override
    public void dismissLoadingDialog() {
        if (getMasterActivity() != null)
            getMasterActivity().dismissLoadingDialog();
    }

    @Override
    public void toast(Object message) {
        if (getMasterActivity() != null)
            getMasterActivity().toast(message);
    }

    @Override
    public void toast(Object message, int duration) {
        if (getMasterActivity() != null)
            getMasterActivity().toast(message, duration);
    }

    @Override
    public MaterialDialog showQuestionDialog(String title, String message, String posBtnTitle,
                                             View.OnClickListener posClick, View.OnClickListener negClick) {
        // Requires an attached CustomMasterActivity host.
        return getMasterActivity().showQuestionDialog(title, message, posBtnTitle, posClick, negClick);
    }


    @Override
    public void hideNoInternetDialog() {
        getMasterActivity().hideNoInternetDialog();
    }

    @Override
    public void showNoInternetDialog() {
        getMasterActivity().showNoInternetDialog();
    }

    @Override
    public CustomMasterActivity getMasterActivity() {
        // The cast throws ClassCastException if the host activity is not a CustomMasterActivity.
        return ((CustomMasterActivity) getActivity());
    }

    @Override
    public View getRootView() {
        // Returns null until the view exists, or when the layout has no view with the
        // fragment_all_root id.
        if (getView() == null || getView().findViewById(R.id.fragment_all_root) == null)
            return null;

        return getView().findViewById(R.id.fragment_all_root);
    }

    @Override
    public void setViewVisibility(View view, boolean visibility) {
        // false sets GONE, so the view also gives up its layout space.
        if (visibility)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    @Override
    public void setViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
    }


    @Override
    public MaterialDialog showConfirmDialog(String message, DialogInterface.OnDismissListener listener) {
        return getMasterActivity().showConfirmDialog(message, listener);
    }

    @Override
    public MaterialDialog showConfirmDialog(String title, String message, DialogInterface.OnDismissListener listener, boolean cancelable, int textGravity) {
        return getMasterActivity().showConfirmDialog(title, message, listener, cancelable, textGravity);
    }

    @Override
    public MaterialDialog showConfirmDialog(String title, String message, String btnTitle, DialogInterface.OnDismissListener listener, boolean cancelable, int textGravity) {
        return getMasterActivity().showConfirmDialog(title, message, btnTitle, listener, cancelable, textGravity);
    }

    @Override
    public MaterialDialog showConfirmDialog(Spanned message, DialogInterface.OnDismissListener listener) {
        return getMasterActivity().showConfirmDialog(message, listener);

    }

    @Override
    public MaterialDialog showConfirmDialog(String title, String message, DialogInterface.OnDismissListener listener, boolean showButton, boolean cancelable, int textGravity) {
        return getMasterActivity().showConfirmDialog(title, message, listener, showButton, cancelable, textGravity);
    }

    @Override
    public MaterialDialog showConfirmDialog(String title, String message, String btnTitle, DialogInterface.OnDismissListener listener, boolean showButton, boolean cancelable, int textGravity) {
        return getMasterActivity().showConfirmDialog(title, message, btnTitle, listener, showButton, cancelable, textGravity);

    }

    @Override
    public void setStatusColor(int color) {
        // color is a color resource id resolved through ContextCompat. On KitKat and later the
        // translucent status flag is cleared. From Lollipop on, the bar color is set and the flag
        // to draw system bar backgrounds is added, which the color needs in order to take effect.
        if (getMasterActivity() != null) {
            Window window = getMasterActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(getMasterActivity(), color));
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    @Override
    public void showWebViewActivity(String url, String header) {
        getMasterActivity().showWebViewActivity(url, header);
    }

    @Override
    public MaterialDialog showQuestionDialog(String title, String message,
                                             View.OnClickListener posClick, View.OnClickListener negClick) {
        // The activity's dialog is not passed on: this overload returns null, and so do the next
        // two.
        getMasterActivity().showQuestionDialog(title, message, posClick, negClick);
        return null;
    }

    @Override
    public MaterialDialog showQuestionDialog(String title, String message, String posBtnTitle,
                                             View.OnClickListener posClick, String negBtnTitle, View.OnClickListener negClick) {
        getMasterActivity().showQuestionDialog(title, message, posBtnTitle, posClick, negBtnTitle, negClick);
        return null;
    }

    @Override
    public MaterialDialog showExitDialog(String title, String message, View.OnClickListener posClick, View.OnClickListener negClick) {
        getMasterActivity().showExitDialog(title, message, posClick, negClick);
        return null;
    }

    @Override
    public MaterialDialog showQuestionDialog(String title, String message, View.OnClickListener posClick, View.OnClickListener negClick, Drawable backgroundDrawable) {
        return getMasterActivity().showQuestionDialog(title, message, posClick, negClick, backgroundDrawable);
    }

    @Override
    public void goToFragment(Fragment fragment) {
        // Uses the class's canonical name as the tag and passes it, with the frame layout id, to
        // the three-argument overload.
        goToFragment(fragment, fragment.getClass().getCanonicalName(), MasterActivity.getFrameLayoutId());
    }

    @Override
    public void goToFragment(Fragment fragment, String tagKey) {
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // The four animations cover enter, exit and their pop counterparts, so back navigation
            // fades as well.
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            // Removing this fragment and adding the new one in a single back-stack entry lets a
            // back pop restore this fragment; tagKey names that entry.
            ft.remove(this);
            ft.addToBackStack(tagKey);
            ft.add(MasterActivity.getFrameLayoutId(), fragment);
            ft.commit();
        } catch (Exception e) {
            // Any failure, such as a null activity or a commit after state is saved, is printed
            // and the navigation is skipped.
            e.printStackTrace();
        }
    }



    @Override
    public void hideSoftKeyboard() {
        // Needs both the activity and the fragment's view, whose window token identifies the
        // window whose keyboard is hidden.
        if (getActivity() == null || getFragment().getView() == null) {
            return;
        }
        // Any throwable from the input method service is swallowed.
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getFragment()
                    .getView().getWindowToken(), 0);
        } catch (Throwable e) {
        }
    }


}
