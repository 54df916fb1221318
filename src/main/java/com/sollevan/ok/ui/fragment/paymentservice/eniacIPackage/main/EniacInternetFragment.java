/*
 * Hosts two tabbed pages: buying an internet packet and a report list. The fragment inflates the
 * layout, binds the tab strip and view pager, installs a custom tab view, and then asks its
 * presenter to build the pages. When a purchase succeeds it receives the callback and switches the
 * pager to the reports page.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy.EniacBuyInternetFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Acts as both the main view for its presenter and the buy listener for the purchase page, so a
 * purchase can move this pager.
 */
public class EniacInternetFragment extends CustomMasterFragment<EniacInternetMainContract.MainPresenter>
        implements EniacBuyInternetFragment.BuyListener, EniacInternetMainContract.MainView {
    @BindView(R.id.tab_main_bill)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.vp_main_bill)
    ViewPager viewPager;

    /**
     * Arguments are an empty Bundle; the fragment needs no input to start.
     */
    public static EniacInternetFragment newInstance() {

        Bundle args = new Bundle();

        EniacInternetFragment fragment = new EniacInternetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EniacInternetMainContract.MainPresenter getPresenterInstance() {
        // A new presenter is built with this fragment as its view.
        return new EniacInternetMainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_eniac_i_package_main, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        mUnBinder = ButterKnife.bind(this,layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab provider must be set before the presenter calls setViewPager, since the tab
        // strip builds its tab views when the pager is attached.
        smartTabLayout.setCustomTabView(initTabProvider());
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true,view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object survives configuration changes, but its view is still destroyed and
        // rebuilt, which is why bindings are cleared in onDestroyView.
        setRetainInstance(true);
    }

    private void initBarcodeView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is null if onCreateView has not bound views yet.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    private SmartTabLayout.TabProvider initTabProvider()
    {

        // Builds each tab from tab_newface, using the IranSans typeface and the adapter's page
        // title for that position.
        return (container, position, adapter) -> {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.tab_newface, container, false);
            TintableTextView title = (TintableTextView) customView.findViewById(R.id.tv_title);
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

    @Override
    public boolean onBackPressed() {
        // The back stack is popped here first; the base class then decides the returned value.
        popBackStack();
        return super.onBackPressed();
    }

    @Override
    public void onSuccessfulBuy() {
        // Index 1 is the reports page, the second page the presenter adds.
        viewPager.setCurrentItem(1);
    }
}
