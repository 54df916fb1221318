/*
 * Gives fragments helpers that act on the host activity's fragment manager, plus short toasts, one
 * progress dialog and hiding the keyboard. Navigation always pushes a back stack entry, and
 * closeFragment pops the top one. showProgress and hideProgress share the progressDialog field, so
 * at most one dialog is tracked at a time.
 */
package com.sollevan.ok.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Base of the earlier fragments: navigation inside the host activity's containers, short
 * messages, a progress dialog and the keyboard.
 */
public class BaseFragment extends Fragment {

    /**
     * The dialog showProgress opened; null whenever none is shown.
     */
    private MaterialDialog progressDialog;

    /**
     * Adds over this fragment, which stays under the new one; Back returns to it.
     */
    public void addFragment(Fragment fragment, String tag, int containerId) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * showFragment and openFragment are the same call as addFragment.
     */
    public void showFragment(Fragment fragment, String tag, int containerId) {
        addFragment(fragment, tag, containerId);
    }

    public void openFragment(Fragment fragment, String tag, int containerId) {
        addFragment(fragment, tag, containerId);
    }

    /**
     * Replaces the container's fragment; Back brings it back.
     */
    public void replaceFragment(Fragment fragment, String tag, int containerId) {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void closeFragment() {
        // Pops the top back stack entry, whichever fragment added it, and does so asynchronously.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    public void goBack() {
        closeFragment();
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showNotice(String message) {
        showMessage(message);
    }

    public void showProgress(String message) {
        // Closing any earlier dialog first keeps a second call from leaving one on screen with no
        // reference left to dismiss it.
        hideProgress();
        // progress(true, 0) gives an indeterminate spinner; cancelable(false) means Back or a tap
        // outside cannot close it, only hideProgress can.
        progressDialog = new MaterialDialog.Builder(requireContext())
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void closeKeyboard(View view) {
        // A null view returns without doing anything, since the keyboard is hidden through the
        // view's window token.
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
