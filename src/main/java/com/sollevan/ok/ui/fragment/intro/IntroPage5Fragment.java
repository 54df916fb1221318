/*
 * Inflates the fifth static intro page layout into its container and binds this fragment's
 * annotated members to it.
 */
package com.sollevan.ok.ui.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;

public class IntroPage5Fragment extends MasterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_intro_page_5, container,false);
        // The returned Unbinder is not kept, so these bindings are never cleared in onDestroyView.
        ButterKnife.bind(this, view);

        return view;
    }

}
