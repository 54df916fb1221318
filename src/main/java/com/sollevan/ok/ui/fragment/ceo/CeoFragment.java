/*
 * Shows the CEO message and image loaded by its presenter. newInstance stores the child flag in
 * the arguments. onViewCreated binds the views, hands the flag to the presenter and only then
 * calls viewCreated, which starts the load. The presenter later calls back into initItem with the
 * server data, into initView for child screens, and into onBackClick for navigation.
 */
package com.sollevan.ok.ui.fragment.ceo;

import com.bumptech.glide.request.RequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.event.CeoInfo;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.StateMaintainer;

public class CeoFragment extends CustomMasterFragment<CeoContract.CeoPresenter> implements CeoContract.CeoView {
    /**
     * Argument key for the child flag; reading it falls back to false when the key is absent.
     */
    public static final String CHILD="child";
    @BindView(R.id.textview_ceo_message)
    CustomTextView txtCeo;
    @BindView(R.id.imageview_ceo_image)
    ImageView imageCeo;
    @BindView(R.id.imageview_ceo_back)
    ImageView ivBack;
    @BindView(R.id.imageview_ceo_drawer)
    View ivDrawer;

    private StateMaintainer mStateMaintainer;
    private final String FragmentName = CeoFragment.class.getName();

    public static CeoFragment newInstance(boolean child) {

        Bundle args = new Bundle();
        CeoFragment fragment = new CeoFragment();
        args.putBoolean(CHILD,child);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CeoContract.CeoPresenter getPresenterInstance() {
        return new CeoPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_ceo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the presenter runs, because its callbacks write to these
        // fields.
        ButterKnife.bind(this, view);

        // Without arguments, the model keeps its default child value of false.
        if (getArguments() != null){
            getPresenter().setChildStateFromIntent(getArguments().getBoolean(CHILD,false));
        }
        getPresenter().viewCreated();

    }


    @Override
    public void initItem(CeoInfo ceoInfo) {
        txtCeo.setText(ceoInfo.getMessage());
        // With no image, only the text is set; with one, the placeholder is shown until Glide
        // finishes loading.
        if (ceoInfo.getImage() != null) {
            Glide.with(imageCeo)
                    .load(ceoInfo.getImage())
                    .apply(new RequestOptions()
                            .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .into(imageCeo);
        }
    }



    @OnClick({R.id.imageview_ceo_back,R.id.imageview_ceo_drawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_ceo_back:
                getPresenter().buttonToolbarBackClicked();
                break;
            case R.id.imageview_ceo_drawer:
                // drawer is not declared here, so it comes from CustomMasterFragment.
                drawer.openDrawer();
                break;
        }
    }

    @Override
    public void onBackClick(boolean child) {
        // A non-child screen pops itself off the fragment back stack; a child screen lets the
        // activity handle back.
        if (!child)
            getFragment().getFragmentManager().popBackStack();
        else
            getActivity().onBackPressed();
    }

    @Override
    public void initView(User user) {
        // Called only for child screens: the back icon is hidden and the drawer icon is shown
        // instead.
        ivBack.setVisibility(View.GONE);
        ivDrawer.setVisibility(View.VISIBLE);
    }
}
