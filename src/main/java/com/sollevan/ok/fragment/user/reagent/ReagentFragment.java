/*
 * Displays the user's reagent code and max value and forwards the screen's three button taps to a
 * presenter. Once the layout is inflated, onViewCreated binds the views with ButterKnife, then
 * creates ReagentPresenterImpl with this fragment as its view and calls start. The presenter
 * writes text back through setReagentCode and setMax and can open the presented-members screen
 * through showPresentedMembers. onDestroyView releases the bindings through the Unbinder saved in
 * onViewCreated.
 */
package com.sollevan.ok.fragment.user.reagent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.user.presentedMember.PresentedMembersFragment;
import com.sollevan.ok.fragment.user.reagent.ReagentContract.ReagentPresenter;
import com.sollevan.ok.fragment.user.reagent.ReagentContract.ReagentView;

public class ReagentFragment extends BaseFragment implements ReagentView {
    @BindView(R.id.customTextView_fr_reagent_code)
    CustomTextView tvReagent_code;
    @BindView(R.id.customTextView_fr_reagent_max)
    CustomTextView tvMax;
    /**
     * Set in onViewCreated and used in onDestroyView, so the view lifecycle guarantees it is
     * non-null when unbind is called.
     */
    private Unbinder unbinder;
    private ReagentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reagent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Binding must come before the presenter is created and started, because the view methods
        // the presenter calls write into the bound text views.
        presenter = new ReagentPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained across configuration changes, onCreate runs once, while
        // onViewCreated runs again for each new view and builds a fresh presenter each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners so the retained fragment keeps no references
        // to a destroyed view hierarchy.
        unbinder.unbind();
    }


    @Override
    public void showPresentedMembers() {
        // Opens the members screen in the profile container under a fixed tag.
        showFragment(new PresentedMembersFragment(), "PresentedMembersFragment", R.id.view_profile_container);
    }

    @Override
    public void setReagentCode(String reagentCode) {
        tvReagent_code.setText(reagentCode);

    }

    @Override
    public void setMax(String max) {
        tvMax.setText(max);

    }

    @OnClick({R.id.btn_invite_list, R.id.button_reagen_share, R.id.imageview_reagent_toolbar_back})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick reach this method, so no default case is needed.
        switch (view.getId()) {
            case R.id.btn_invite_list:
                presenter.inviteListClicked();
                break;
            case R.id.button_reagen_share:
                presenter.shareClicked();
                break;
            case R.id.imageview_reagent_toolbar_back:
                presenter.backClicked();
                break;
        }
    }
}
