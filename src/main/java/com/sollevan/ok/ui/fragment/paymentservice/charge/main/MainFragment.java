/*
 * Hosts the charge screen's two tabs. It inflates a layout holding a SmartTabLayout and a
 * ViewPager, binds them, installs a tab view provider, then asks its MainPresenter to fill the
 * pager. The tab pages live in this fragment's child manager, which is why activity results are
 * forwarded from here. The tab provider must be set before the presenter runs, because the
 * presenter attaches the pager to the strip.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainFragment extends CustomMasterFragment<MainContract.MainPresenterActions> implements MainContract.MainView {

    @BindView(R.id.tab_main_bill)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.vp_main_bill)
    ViewPager viewPager;




    public MainFragment() {
    }

    /**
     * The arguments are an empty bundle, since the pages are fixed by the presenter and need no
     * input.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public MainContract.MainPresenterActions getPresenterInstance() {
        // The presenter is given this fragment as its view, so it can reach the pager and the tab
        // strip.
        return new MainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_main_charge, container, false);
        // Stored so onDestroyView can release the bound views.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before viewCreated: the presenter calls setViewPager, and SmartTabLayout
        // builds its tabs with whatever provider is set at that moment.
        smartTabLayout.setCustomTabView(initTabProvider());
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes; the view is still rebuilt and rebound
        // each time.
        setRetainInstance(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was bound, and then there is nothing to release.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }


    private SmartTabLayout.TabProvider initTabProvider() {
        // Inflates one tab view per page and labels it with the adapter's title for that position;
        // for example, position 0 shows the purchase page's title.
        return (viewGroup, position, adapter) -> {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.tab_newface, viewGroup, false);
            TintableTextView title = customView.findViewById(R.id.tv_title);
            title.setTypeface(FontManager.getInstance().getIranSans());
            title.setText(adapter.getPageTitle(position));
            return customView;
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public SmartTabLayout getSmartTabLayout() {
        return smartTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initBarcodeView() {

    }




    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity passes the payment module's results only to its own fragments, so they are
        // passed on to the pages in this fragment's child manager.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Pops before delegating to the base class, whose return value is passed back to the
        // caller.
        popBackStack();
        return super.onBackPressed();
    }


}
