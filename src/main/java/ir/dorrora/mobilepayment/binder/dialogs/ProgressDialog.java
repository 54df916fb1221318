/*
 * Shows a small dialog with a tinted spinner and a message, to block interaction while work runs;
 * onStart stops the back key and outside taps from closing it. The message travels in the
 * arguments bundle and onCreateView reads it back, using a default string when no message key is
 * present.
 */
package ir.dorrora.mobilepayment.binder.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ir.dorrora.mobilepayment.R;
import ir.dorrora.mobilepayment.binder.views.SepTextView;

/**
 * Represents a modal dialog to block user from interacting with application
 */
public class ProgressDialog extends DialogFragment {
    public static ProgressDialog newInstance(String message) {
        final ProgressDialog fragment = new ProgressDialog();

        final Bundle bundleData = new Bundle();
        bundleData.putString("message", message);
        fragment.setArguments(bundleData);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.zz_sep_dlg_prg, container, false);

        setRetainInstance(true);
        ProgressBar progressBar = rootView.findViewById(R.id.sepProgress);
        // SRC_IN recolors the spinner's indeterminate drawable with the magenta color resource and
        // keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.zz_sep_magenta), PorterDuff.Mode.SRC_IN);
        SepTextView progressText = rootView.findViewById(R.id.tvProgressText);

        final Bundle bundle = getArguments();
        // A null message passed to newInstance still stores the key, so it is set as the text and
        // the default is not used.
        if (bundle != null && bundle.containsKey("message"))
            progressText.setText(bundle.getString("message"));
        else
            progressText.setText(getString(R.string.zz_prg_default));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both dimensions wrap the content, unlike the full-width dialogs.
        if (dialog != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
