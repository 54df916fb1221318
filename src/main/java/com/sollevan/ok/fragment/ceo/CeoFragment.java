/*
 * Shows a CEO message and image, and sends back and drawer clicks to a presenter, acting as the
 * view side of CeoContract. newInstance stores a "child" flag in the arguments. onViewCreated
 * binds the views, creates a CeoPresenter, passes it that flag and then starts it. The presenter
 * then calls back into showCeoInfo, showUser and navigateBack.
 */
package com.sollevan.ok.fragment.ceo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.User;
import com.sollevan.ok.model.event.CeoInfo;

public class CeoFragment extends BaseFragment implements CeoContract.View {

    private final String className = CeoFragment.class.getName();
    private CeoContract.Presenter presenter;

    @BindView(R.id.textview_ceo_message)
    CustomTextView txtCeo;
    @BindView(R.id.imageview_ceo_image)
    ImageView imageCeo;

    @BindView(R.id.imageview_ceo_back)
    ImageView ivBack;

    @BindView(R.id.imageview_ceo_drawer)
    View ivDrawer;

    /**
     * Both images reach this method through the binding class. The drawer image uses the inherited
     * drawerCallback, while the back image leaves the navigation decision to the presenter.
     */
    @OnClick({R.id.imageview_ceo_back, R.id.imageview_ceo_drawer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_ceo_drawer:
                drawerCallback.openDrawer();
                break;
            case R.id.imageview_ceo_back:
                presenter.onBackClicked();
                break;
        }
    }

    /**
     * The flag is read back under the same "child" key in onViewCreated, so both keys must change
     * together, or the presenter receives false.
     */
    public static CeoFragment newInstance(boolean fromChild) {
        Bundle args = new Bundle();
        CeoFragment fragment = new CeoFragment();
        args.putBoolean("child" , fromChild);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ceo, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before presenter.start(), because the presenter's callbacks write
        // to these fields.
        ButterKnife.bind(this, view);

        presenter = new CeoPresenter(this);
        // With no arguments, setFromChild is never called and the presenter keeps its own default.
        if (getArguments() != null){
            presenter.setFromChild(getArguments().getBoolean("child"));
        }

        presenter.start();

    }

    @Override
    public void showCeoInfo(CeoInfo ceoInfo) {
        txtCeo.setText(ceoInfo.getMessage());
        // When the image is null, only the message changes and imageCeo keeps whatever it showed
        // before.
        if (ceoInfo.getImage() != null){
            ImageLoader.getInstance().displayImage("http://" + ceoInfo.getImage(), imageCeo);
        }
    }

    @Override
    public void navigateBack(boolean fromChild) {
        // The presenter passes back the flag that was given to it. True goes through the
        // activity's back handling, and false goes to the host fragment's manager.
        if (!fromChild)
            getHostFragment().getFragmentManager().b();
        else
            getActivity().onBackPressed();
    }

    @Override
    public void showUser(User user) {
        // Once a user is known, the back image is swapped for the drawer image and the drawer is
        // attached to the fragment's root view.
        ivBack.setVisibility(View.GONE);
        ivDrawer.setVisibility(View.VISIBLE);
        super.initDrawer(R.id.rootView_fr_ceo, user);
    }


}
