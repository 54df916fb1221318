/*
 * Shows payment reports in three tabs (bills, internet packages and charges), each a
 * ReportListFragment for one payment type. After binding, onViewCreated asks the ReportPresenter
 * to start. The presenter calls back into initViewPager, which builds the pages, titles and tab
 * strip, and then the loading dialog is hidden. The toolbar back button pops the back stack, and
 * the drawer button opens the drawer.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.adapter.viewpager.ChargeReportGroupAdapter;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListFragment;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.answer.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends CustomMasterFragment<ReportContract.ReportPresenterActions> implements ReportContract.ReportView {

    @BindView(R.id.fragment_charge_report_viewpager_tab)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.fragment_charge_report_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.fragment_charge_report_textview_toolbar_title)
    CustomTextView tvTitle;




    @BindView(R.id.fragment_charge_report_back)
    ImageView ivBack;

    /**
     * The pages in tab order, rebuilt on each initViewPager call.
     */
    private ArrayList<ReportListFragment> items;

    public static ReportModel mModel;


    public ReportFragment() {
    }

    @Override
    public ReportContract.ReportPresenterActions getPresenterInstance() {
        return new ReportPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_charge_report, container, false);
        // Released in onDestroyView; unbinding the same binder twice throws, so each view creation
        // binds anew.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs initViewPager through the presenter before the loading dialog is dismissed.
        getPresenter().viewCreated();
        dismissLoadingDialogBox();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

 @Override
    public void initViewPager() {
        items = new ArrayList<>();
        // Pages and titles are added in the same order, so each title sits at the same index as
        // its page.
        items.add(ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_BIL));
        items.add(ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_PACKET));
        items.add(ReportListFragment.newInstance(AppConstants.PAYMENT_TYPE_CHARGE));

        List<String> strings = new ArrayList<>();
        strings.add(getStringFromResource(R.string.bills));
        strings.add(getStringFromResource(R.string.internet_package));
        strings.add(getStringFromResource(R.string.charge));

        // The child fragment manager nests the pages in this fragment, so they go with its view.
        ChargeReportGroupAdapter adapter = new ChargeReportGroupAdapter(getChildFragmentManager(), strings, items);

        mViewPager.setAdapter(adapter);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // The provider is set before setViewPager, which builds the tabs through it; each tab
        // shows the adapter's title for its position.
        mSmartTabLayout.setCustomTabView((viewPager, position, adapter1) -> {
            View view = inflater.inflate(R.layout.charge_tab, viewPager, false);
            TintableTextView title = (TintableTextView) view.findViewById(R.id.tab_title);
            title.setText(adapter1.getPageTitle(position));
            return view;
        });

        mSmartTabLayout.setViewPager(mViewPager);
        // With three pages, a limit of three keeps every page's view alive when switching tabs.
        mViewPager.setOffscreenPageLimit(strings.size());
        // Open on the last tab
        mViewPager.setCurrentItem(items.size() - 1);

    }

    @OnClick({R.id.fragment_charge_report_back, R.id.imageview_login_toolbar_drawer})
    public void onClick(View view) {
        // One handler serves both toolbar buttons, chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.fragment_charge_report_back:
                onBackPressed();

                break;

            case R.id.imageview_login_toolbar_drawer:
                drawer.openDrawer();
                break;


        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        popBackStack();
        return super.onBackPressed();
    }

}
