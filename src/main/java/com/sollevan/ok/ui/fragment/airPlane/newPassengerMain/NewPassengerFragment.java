/*
 * Shows a two-tab form for adding or editing an air passenger, with one tab for a foreign
 * passenger and one for an Iranian passenger, and passes the apply button to its presenter.
 * newInstance puts an optional PassengerInfo into the arguments. onViewCreated binds the views,
 * hands that record to the presenter and calls viewCreated, which calls back getFragments and
 * initViewPagerAdapter to build the pager and tabs. The child fragments made in getFragments are
 * kept in fields, so the apply click can pass both of them to the presenter.
 */
package com.sollevan.ok.ui.fragment.airPlane.newPassengerMain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomViewPager;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.ui.adapter.clubNew.TabViewPagerAdapter;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.NewForeignerPassengerFragment;
import com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger.NewIranianPassengerFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewPassengerFragment extends CustomMasterFragment<PassengerContract.PassengerPresenter> implements PassengerContract.PassengerView {

    private static final String PASSENGER_INFO = "passenger_info";

    @BindView(R.id.fragment_new_passenger_smart_tab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.fragment_new_passenger_viewpager)
    CustomViewPager viewpager;
    private List<Fragment> fragmentList;
    /**
     * Set by getFragments and read on apply; they stay null until the presenter's viewCreated has
     * run.
     */
    private NewForeignerPassengerFragment foreignerPassengerFragment;
    private NewIranianPassengerFragment iranianPassengerFragment;

    /**
     * A null passengerInfo is still stored under the key, so onViewCreated finds the key and the
     * presenter receives null, which it treats as a new passenger.
     */
    public static NewPassengerFragment newInstance(PassengerInfo passengerInfo) {
        Bundle args = new Bundle();
        args.putParcelable(PASSENGER_INFO, passengerInfo);
        NewPassengerFragment fragment = new NewPassengerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PassengerContract.PassengerPresenter getPresenterInstance() {
        return new NewPassengerPresenter(this);
    }

    /**
     * Only the apply button is bound here; the presenter reads both tabs and decides which one to
     * save.
     */
    @OnClick({R.id.fragment_new_passenger_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_new_passenger_apply:
                mPresenter.onClickApply(foreignerPassengerFragment,iranianPassengerFragment);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by super is discarded and this fragment's own layout is returned
        // instead.
        View view = inflater.inflate(R.layout.n_fragment_new_passenger, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because initViewPagerAdapter uses smartTabLayout
        // and viewpager.
        ButterKnife.bind(this, view);
        if (getArguments().containsKey(PASSENGER_INFO)) {
            PassengerInfo passengerInfo = getArguments().getParcelable(PASSENGER_INFO);
            // The model keeps this record: null makes apply create a passenger, and non-null makes
            // apply update this record.
            mPresenter.setPassengerInfo(passengerInfo);
        }
        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public List<Fragment> getFragments() {
        // Each call makes new child fragments with no passenger passed in and overwrites the
        // fields, so the fields point at the instances the latest adapter was given. The foreigner
        // page is at index 0 and the Iranian page at index 1.
        fragmentList = new ArrayList<>();
        foreignerPassengerFragment = NewForeignerPassengerFragment.newInstance(null);
        iranianPassengerFragment = NewIranianPassengerFragment.newInstance(null);
        fragmentList.add(foreignerPassengerFragment);
        fragmentList.add(iranianPassengerFragment);
        return fragmentList;
    }

    @Override
    public void initViewPagerAdapter(List<Fragment> fragmentList) {
        try {
            // The child fragment manager ties the pages to this fragment's lifecycle.
            viewpager.setAdapter(new TabViewPagerAdapter(getChildFragmentManager(), fragmentList));
            viewpager.setPagingEnabled(true);
            // The custom tab view is set before setViewPager, which builds the tab views through
            // this provider.
            smartTabLayout.setCustomTabView(initTabProvider());
            smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int position) {

                }
            });
            smartTabLayout.setViewPager(viewpager);
            // Opens on index 1, which is the Iranian tab.
            viewpager.setCurrentItem(1);
            // With two pages, a limit of 1 keeps both pages alive, so text typed into one tab
            // stays while the other tab is shown.
            viewpager.setOffscreenPageLimit(1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SmartTabLayout.TabProvider initTabProvider() {
        return new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View customView = inflater.inflate(R.layout.custom_tab_icon_, container, false);
                TintableImageView iconTV = customView.findViewById(R.id.tintableimageview_custom_tab_icon);
                TintableTextView titleTv = customView.findViewById(R.id.CustomTextView_custom_tab_icon);
                titleTv.setTypeface(FontManager.getInstance().getIranSans());
                iconTV.setVisibility(View.GONE);
                // The position follows the list order from getFragments. Position 1 gets the
                // Iranian title at 14sp, and position 0 gets a two-line bilingual foreigner title
                // at 11sp.
                switch (position) {
                    case 1:
                        titleTv.setText(getStringFromResource(R.string.iranian));
                        titleTv.setTextSize(14);
                        break;
                    case 0:
                        titleTv.setText("اتباع خارجی" + " \nForeigner");
                        titleTv.setTextSize(11);
                        break;
                }
                return customView;
            }
        };
    }

    @Override
    public ViewPager.OnPageChangeListener initPageListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }
}
