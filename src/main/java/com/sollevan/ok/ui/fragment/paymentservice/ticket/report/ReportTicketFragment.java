/*
 * Fragment that shows ticket reports in three swipeable tabs, one ReportListFragment for each
 * ticket type. After the layout is bound, the presenter's viewCreated calls back into
 * initViewPager, which builds the pages, titles and tab views; selecting a page then asks that
 * page's list to refresh. Taps on the back arrow and the drawer icon reach onClick through the
 * view binding, and the binding is released in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.adapter.viewpager.ChargeReportGroupAdapter;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.reportList.ReportListFragment;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportTicketFragment extends CustomMasterFragment<ReportTicketContract.Presenter>
        implements ReportTicketContract.View2 {

    public static ReportTicketModel mModel;
    /**
     * Ticket type codes are passed to each ReportListFragment; the order in which initViewPager
     * adds them sets the tab order.
     */
    public static String TICKET_TYPE_AIRPLANE = "922440000";
    public static String TICKET_TYPE_TRAIN = "922440001";
    public static String TICKET_TYPE_BUS = "922440002";

    /****************************** Fields *************************************************************/

    @BindView(R.id.fragment_ticket_report_viewpager_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.fragment_ticket_report_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fragment_ticket_report_textview_toolbar_title)
    CustomTextView tvTitle;
    @BindView(R.id.fragment_ticket_report_back)
    ImageView ivBack;
    /**
     * Pages in tab order, filled by initViewPager; changeTicketTypeTabData indexes it by the
     * pager's current item, so initViewPager must run first.
     */
    private ArrayList<ReportListFragment> items;

    /*************************************** Creation *********************************************/

    @Override
    public ReportTicketPresenter getPresenterInstance() {
        return new ReportTicketPresenter(this);
    }

    /************************************* LifeCycle - initialization *********************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_ticket_report, container, false);
        // Views are bound as soon as the layout exists, so the fields are set before onViewCreated
        // hands control to the presenter.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.viewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void initViewPager() {
        // A new list is made on each call, so rebuilding the pager after the view is recreated
        // does not append duplicate pages.
        items = new ArrayList<>();
        items.add(ReportListFragment.newInstance(TICKET_TYPE_AIRPLANE));
        items.add(ReportListFragment.newInstance(TICKET_TYPE_TRAIN));
        items.add(ReportListFragment.newInstance(TICKET_TYPE_BUS));

        // Titles are added in the same order as items, so index i in both lists refers to the same
        // ticket type.
        List<String> mPageTitle = new ArrayList<>();
        mPageTitle.add(getStringFromResource(R.string.airplane));
        mPageTitle.add(getStringFromResource(R.string.train));
        mPageTitle.add(getStringFromResource(R.string.bus));

        mViewPager.setAdapter(new ChargeReportGroupAdapter(getChildFragmentManager(), mPageTitle, items));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each tab is inflated from ticket_tab and labelled with the adapter's title for its
        // position; for example, position 1 shows the train string.
        mSmartTabLayout.setCustomTabView((container, position, adapter) -> {
            int resId = R.layout.ticket_tab;
            View tab = inflater.inflate(resId, container, false);
            TintableTextView title = tab.findViewById(R.id.tab_title);
            title.setText(adapter.getPageTitle(position));
            return tab;
        });
        mSmartTabLayout.setViewPager(mViewPager);
        // The limit equals the page count of 3, so all three list fragments stay alive while
        // swiping instead of being recreated.
        mViewPager.setOffscreenPageLimit(mPageTitle.size());
        mViewPager.setCurrentItem(0);
        // The tab layout forwards the pager's page events to this listener; only page selection is
        // acted on.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public final void onPageSelected(int position) {
                changeTicketTypeTabData();
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void changeTicketTypeTabData() {
        // Refreshes only the visible page; for example, selecting index 2 calls updateList on the
        // bus list.
        items.get(mViewPager.getCurrentItem()).updateList();
    }

    /*******************************  Click events *******************************************/

    @OnClick({R.id.fragment_ticket_report_back, R.id.imageview_login_toolbar_drawer})
    public void onClick(View view) {
        // The click bindings route both the back arrow and the drawer icon here; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.fragment_ticket_report_back:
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
        // The back stack is popped first, and then the superclass result is returned to the
        // caller.
        popBackStack();
        return super.onBackPressed();
    }
}
