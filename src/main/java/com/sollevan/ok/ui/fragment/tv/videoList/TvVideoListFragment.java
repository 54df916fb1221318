/*
 * Inflates the TV video-list layout and, once its view exists, signals TvVideoListPresenter
 * through viewCreated. It binds no views of its own.
 */
package com.sollevan.ok.ui.fragment.tv.videoList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;

/**
 * The video tab of the TV screen; its presenter loads nothing yet, so the page shows its layout
 * only.
 */
public class TvVideoListFragment extends CustomMasterFragment<TvVideoListContract.TvVideoListPresenterInterface> implements TvVideoListContract.TvVideoListViewContract {

    public static TvVideoListFragment newInstance() {
        Bundle args = new Bundle();
        TvVideoListFragment fragment = new TvVideoListFragment();
        // An empty bundle keeps getArguments non-null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TvVideoListPresenter getPresenterInstance() {
        // The presenter is built with this fragment as its view.
        return new TvVideoListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The base onCreateView result is not used; this layout is returned.
        return inflater.inflate(R.layout.fragment_tv_video_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so the base setup has run before the presenter starts.
        mPresenter.viewCreated();
    }
}
