/*
 * Shows a screen with a title and a tab strip over a pager of agreement point pages, driven by a
 * presenter through the AgreementPointContract view interface. newInstance packs the point type
 * and the id into the fragment arguments. onViewCreated builds the presenter, hands it those
 * arguments and starts it, and the presenter then calls back showTitle and showPoints. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView, and the back button forwards
 * to the presenter.
 */
package com.sollevan.ok.fragment.agreement.point;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.adapter.pager.AgreementPointPagerAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.agreement.AgreementPoints;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

public class AgreementPointFragment extends BaseFragment implements AgreementPointContract.View2 {

    @BindView(R.id.textview_agreement_point_top_title)
    CustomTextView tvTopTitle;
    @BindView(R.id.tab_agreement_point)
    SmartTabLayout tab;
    @BindView(R.id.viewpager_agreement_point)
    ViewPager viewpager;

    private AgreementPointContract.Presenter presenter;

    public static AgreementPointFragment newInstance(final DiamondConstants.AgreementPointType agreementPointType,
                                                     final String jvId) {
        final Bundle args = new Bundle();
        args.putString("jvId", jvId);
        // The enum is stored as its ordinal int, and the presenter is handed that int in
        // onViewCreated, not the enum itself.
        args.putInt("agreementPointType", agreementPointType.ordinal());
        final AgreementPointFragment fragment = new AgreementPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_agreement_point, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built every time the view is created, even though the instance is
        // retained, so the arguments are read again and start() runs again on each view
        // recreation.
        presenter = new AgreementPointPresenterImpl(this);
        // If the fragment was created without newInstance, there are no arguments and the
        // presenter starts with no type or id set.
        if (getArguments() != null) {
            presenter.setAgreementPointType(getArguments().getInt("agreementPointType"));
            presenter.setJointVentureId(getArguments().getString("jvId"));
        }
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this fragment object across configuration changes, but its views are
        // still destroyed and rebuilt, which is why the bindings are released in onDestroyView.
        setRetainInstance(true);
    }

    @OnClick(R.id.imageview_agreement_point_toolbar_back)
    public void onViewClicked() {
        presenter.onBackClicked();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showTitle(String mainTitle) {
        tvTopTitle.setText(mainTitle);
    }

    @Override
    public void showPoints(List<AgreementPoints> mAgreement, List<AgreementPoints> jAgreement,
                           final DiamondConstants.AgreementPointType type) {
        // A fresh adapter is built on each call using the child fragment manager, since the pages
        // are nested fragments; the tab strip is attached after the adapter is set so it reads the
        // new pages.
        viewpager.setAdapter(new AgreementPointPagerAdapter(getChildFragmentManager(),
                mAgreement, jAgreement, type));
        tab.setViewPager(viewpager);
    }
}
