/*
 * Attaches the three views of the intro layout to an IntroFragment's fields and later detaches
 * them. The constructor fills the fields from the given root view, and unbind clears them. Once
 * unbind has run, this binding cannot be used again.
 */
package com.sollevan.ok.ui.fragment.intro;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class IntroFragment_ViewBinding implements Unbinder {

    private IntroFragment boundFragment;

    /**
     * findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a bad
     * layout fails here.
     */
    public IntroFragment_ViewBinding(IntroFragment fragment, View source) {
        this.boundFragment = fragment;
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_intro_title, "field 'tvTitle'", CustomTextView.class);
        fragment.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_intro_description, "field 'tvDescription'", CustomTextView.class);
        fragment.ivImage = Utils.findRequiredViewAsType(source, R.id.fragment_intro_image, "field 'ivImage'", ImageView.class);
    }

    @Override public void unbind() {
        IntroFragment fragment = boundFragment;
        // A null boundFragment marks an earlier unbind, so a second call fails instead of silently
        // doing nothing.
        if(fragment == null) throw new IllegalStateException("Bindings already cleared.");
        boundFragment = null;

        fragment.tvTitle = null;
        fragment.tvDescription = null;
        fragment.ivImage = null;
    }
	
}
