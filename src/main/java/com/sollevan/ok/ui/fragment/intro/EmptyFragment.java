/*
 * Builds a fragment whose whole content is the activity_login layout, inflated fresh on each
 * onCreateView call.
 */
package com.sollevan.ok.ui.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;

public class EmptyFragment extends MasterFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With a null root no container layout params are applied, and the view is attached only
        // once it is returned.
        final View view = View.inflate(getContext(), R.layout.activity_login, null);

        return view;
    }
}
