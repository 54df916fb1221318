/*
 * Hosts the agreement-points screen. newInstance packs the point action ordinal, venture id and
 * center name into arguments, and onViewCreated hands them to the presenter before calling
 * viewCreated, which loads data and calls back initViewPagerAdapter. That callback builds a pager
 * adapter from the user and full point lists and attaches a tab strip whose tabs show only page
 * titles. Views are bound with ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.agreement.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.ui.adapter.viewpager.AgreementPointAdapter;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.TintableImageView;
import com.sollevan.ok.utility.TintableTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import app.answer.AgreementEnums;

public class AgreementPointFragment extends CustomMasterFragment<AgreementPointContract.AgreementPointPresenterContract> implements
        AgreementPointContract.AgreementPointView {

    @BindView(R.id.fragment_agreement_point_view_pager)
    RtlViewPager viewpager;
    @BindView(R.id.fragment_agreement_point_smart_tab)
    SmartTabLayout smartTabLayout;
    private AgreementPointAdapter agreementPointAdapter;

    public static AgreementPointFragment newInstance(AgreementEnums.PointAction agreementPointType, String
            jointVentureId, String centerName) {
        Bundle args = new Bundle();
        args.putString("jvId", jointVentureId);
        // The enum is stored by its ordinal, so reordering the PointAction constants changes which
        // action an existing bundle maps to.
        args.putInt("agreementPointType", agreementPointType.ordinal());
        args.putString("CENTER_NAME", centerName);
        AgreementPointFragment fragment = new AgreementPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AgreementPointContract.AgreementPointPresenterContract getPresenterInstance() {
        return new AgreementPointPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_agreement_point, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setters run before viewCreated because viewCreated reads them from the model.
        // Without arguments the model keeps its defaults: type index 0, empty id and null center
        // name.
        if (getArguments() != null) {
            getPresenter().setPointTypeFromIntent(getArguments().getInt("agreementPointType"));
            getPresenter().setJointVentureIdFromIntent(getArguments().getString("jvId"));
            getPresenter().setCenterName(getArguments().getString("CENTER_NAME"));

        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object and its fields across configuration changes; the view is
        // still destroyed and bound again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears viewpager and smartTabLayout; a second unbind on the same binding
        // throws IllegalStateException.
        mUnBinder.unbind();
    }

    @Override
    public void setTopTitle(String title) {
        setHeaderLabel(title);
    }

    @Override
    public void initViewPagerAdapter(List<AgreementPoints> userPoints, List<AgreementPoints> allPoints, AgreementEnums.PointAction pointAction) {
        // Each call builds a new adapter that replaces the earlier one; the tab provider reads
        // titles from this field.
        agreementPointAdapter = new AgreementPointAdapter(getChildFragmentManager(), userPoints, allPoints, pointAction);
        viewpager.setAdapter(agreementPointAdapter);
        // The custom tab view is set before setViewPager because SmartTabLayout builds its tabs
        // when the pager is attached.
        smartTabLayout.setCustomTabView(initTabProvider());
        smartTabLayout.setViewPager(viewpager);

    }

    public SmartTabLayout.TabProvider initTabProvider() {
        return new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup parent, int position, PagerAdapter adapter) {
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_icon_new, parent, false);
                TintableImageView imageView = customView.findViewById(R.id.tintableimageview_custom_tab_icon);
                TintableTextView textView = customView.findViewById(R.id.CustomTextView_custom_tab_icon);
                textView.setTypeface(FontManager.getInstance().getIranSans());
                // Each tab hides its icon and shows the adapter's title for its position in a
                // fixed typeface.
                imageView.setVisibility(View.GONE);
                textView.setText(agreementPointAdapter.getPageTitle(position));
                return customView;
            }
        };
    }
}
