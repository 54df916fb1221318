/*
 * Keeps one dialog and dismisses it on any click, so one instance can serve as a dialog's close
 * button.
 */
package com.sollevan.ok.ui.fragment.shoppinglist.item;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog when its button is clicked.
 */
public final class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
