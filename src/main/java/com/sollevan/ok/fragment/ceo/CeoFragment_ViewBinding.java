/*
 * Finds the CeoFragment's views by id inside the given source view, stores them in the fragment's
 * fields and connects both clickable images to its onClick. unbind undoes all of this, and it can
 * run only once per binding.
 */
package com.sollevan.ok.fragment.ceo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class CeoFragment_ViewBinding<T extends CeoFragment> implements Unbinder {
    protected T target;

    private View backView;
    private View drawerView;

    public CeoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.txtCeo = Utils.findRequiredViewAsType(source, R.id.textview_ceo_message, "field 'txtCeo'", CustomTextView.class);
        target.imageCeo = Utils.findRequiredViewAsType(source, R.id.imageview_ceo_image, "field 'imageCeo'", ImageView.class);
        // The back image is both a field and a click target, so it is looked up once as a plain
        // View and then cast to ImageView.
        View view = Utils.findRequiredView(source, R.id.imageview_ceo_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.imageview_ceo_back, "field 'ivBack'", ImageView.class);
        // backView and drawerView are kept so that unbind can detach the listeners it attached
        // here.
        backView = view;
        // DebouncingOnClickListener ignores a second click until the main thread runs again, so a
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_ceo_drawer, "field 'ivDrawer' and method 'onClick'");
        // ivDrawer is declared as a plain View, so no cast is needed.
        target.ivDrawer = view;
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second call throws instead of failing
        // on the null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtCeo = null;
        target.imageCeo = null;
        target.ivBack = null;
        target.ivDrawer = null;

        // Removing the listeners stops the views from holding a reference to the fragment through
        // these anonymous classes.
        backView.setOnClickListener(null);
        backView = null;
        drawerView.setOnClickListener(null);
        drawerView = null;

        this.target = null;
    }
}
