/*
 * Connects EntranceFragment to its inflated layout. It looks up each required view by id, stores
 * three of them in the fragment's fields, and gives five views a debounced click listener that
 * calls onViewClicked. The constructor does all of the binding at once, and unbind undoes it by
 * clearing the fragment fields and detaching every listener. Unbind works once per instance: it
 * nulls target and throws on a second call.
 */
package com.sollevan.ok.ui.fragment.user.entrance;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class EntranceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this is what rejects a second unbind.
     */
    private EntranceFragment target;
    /**
     * Each clicked view is kept so that unbind can remove its listener, even for register, enter
     * and language, which have no fragment field.
     */
    private View viewVerifyCode;
    private View viewGuest;
    private View viewRegister;
    private View viewLanguage;
    private View viewEnter;

    public EntranceFragment_ViewBinding(final EntranceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.fragment_entrance_verify_code, "field 'tvVerifyCode' and method 'onViewClicked'");
        target.tvVerifyCode = Utils.castView(view, R.id.fragment_entrance_verify_code, "field 'tvVerifyCode'", CustomTextView.class);
        viewVerifyCode = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // which keeps a double tap from navigating twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_entrance_guest, "field 'tvGuest' and method 'onViewClicked'");
        target.tvGuest = Utils.castView(view, R.id.fragment_entrance_guest, "field 'tvGuest'", CustomTextView.class);
        viewGuest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The logo only needs a typed field, so it gets no listener.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.fragment_entrance_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_entrance_register, "method 'onViewClicked'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_entrance_enter, "method 'onViewClicked'");
        viewEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_entrance_language, "method 'onViewClicked'");
        viewLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EntranceFragment target = this.target;
        // Guards against a second unbind, after target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment fields means that any later use of these views from the fragment
        // fails on a null reference.
        target.tvVerifyCode = null;
        target.tvGuest = null;
        target.ivLogo = null;

        // Removing the listeners keeps these views from calling back into a fragment whose view is
        // gone.
        viewVerifyCode.setOnClickListener(null);
        viewVerifyCode = null;
        viewGuest.setOnClickListener(null);
        viewGuest = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewEnter.setOnClickListener(null);
        viewEnter = null;
        viewLanguage.setOnClickListener(null);
        viewLanguage = null;
    }
}
