/*
 * Hosts the bill screen as a tabbed pager. The fragment inflates and binds its layout, installs a
 * custom tab look, and then asks the presenter to build the pages and link the tab strip to the
 * pager. Its view is rebuilt on each creation while the instance itself is retained. Activity
 * results are handed down to the pages in its child fragment manager, and a back press pops the
 * back stack before the base class decides the outcome.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class BillMainFragment extends CustomMasterFragment<BillMainContract.Presenter>
        implements BillMainContract.View2 {

    @BindView(R.id.vp_main_bill)
    ViewPager viewPager;
    @BindView(R.id.tab_main_bill)
    SmartTabLayout smartTabLayout;

    public BillMainFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, so every instance starts the same way and all page setup
     * happens in the presenter.
     */
    public static BillMainFragment newInstance() {
        Bundle args = new Bundle();
        BillMainFragment fragment = new BillMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BillMainContract.Presenter getPresenterInstance() {
        return new BillMainPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_main_bill, container, false);
        // The fragment binds again each time its view is created and unbinds in onDestroyView, so
        // the bound fields only refer to the current view.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab provider must be in place before the presenter calls setViewPager, because
        // SmartTabLayout builds its tabs during that call.
        smartTabLayout.setCustomTabView(initTabProvider());
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true,view);
    }

    private void initBarcodeView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes while its view is destroyed and recreated,
        // so binding and tab setup run again for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This null check skips unbind when no binding was made; a second unbind on the same
        // binder would throw.
        if (mUnBinder != null)
            mUnBinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Each tab inflates its own layout, applies the shared font, and shows the title the adapter
     * reports for that position.
     */
    private SmartTabLayout.TabProvider initTabProvider() {
        return (container, position, adapter) -> {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.tab_newface, container, false);
            TintableTextView textView = (TintableTextView) customView.findViewById(R.id.tv_title);
            textView.setTypeface(FontManager.getInstance().getIranSans());
            textView.setText(adapter.getPageTitle(position));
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
        popBackStack();
        // Pops the back stack first, then returns whatever the base class reports about handling
        // the press.
        return super.onBackPressed();
    }
}
