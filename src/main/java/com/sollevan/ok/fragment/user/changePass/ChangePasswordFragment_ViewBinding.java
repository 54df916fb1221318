/*
 * Connects a ChangePasswordFragment to its inflated layout. The constructor looks up each required
 * view by id and casts it into the fragment's field. It also attaches debounced click listeners to
 * the send button and the toolbar back image, and both listeners call the fragment's onClick.
 * unbind reverses all of this and can run once per binding.
 */
package com.sollevan.ok.fragment.user.changePass;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordFragment_ViewBinding<T extends ChangePasswordFragment> implements Unbinder {
    protected T target;

    private View viewBack;
    private View viewSend;

    public ChangePasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error thrown when the id is missing or the
        // view has another type.
        target.etOldPass = Utils.findRequiredViewAsType(source, R.id.edittext_change_pass_old_pass, "field 'etOldPass'", MaterialEditText.class);
        target.etNewPass = Utils.findRequiredViewAsType(source, R.id.edittext_change_pass_password, "field 'etNewPass'", MaterialEditText.class);
        target.newPassRetype = Utils.findRequiredViewAsType(source, R.id.edittext_change_pass_password_retype, "field 'newPassRetype'", MaterialEditText.class);
        // The send button is fetched as a plain View first, so the same reference serves as the
        // cast field and as the listener holder kept in viewSend.
        view = Utils.findRequiredView(source, R.id.button_change_pass_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.button_change_pass_send, "field 'btnSend'", CustomButton.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.imageview_change_password_toolbar_back, "method 'onClick'");
        viewBack = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished dispatching, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etOldPass = null;
        target.etNewPass = null;
        target.newPassRetype = null;
        target.btnSend = null;
        target.toolbar = null;

        // Listeners are removed before the view references are dropped, so the old views stop
        // holding the fragment through them.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
