/*
 * Shows the invite screen: one field for a presenter code and a share button, all driven by an
 * InvitePresenterImpl built in getPresenterInstance. In onViewCreated the views are bound first
 * and then the presenter's viewCreated runs, which may prefill the field or show the invited
 * dialog. A share tap goes through click to the presenter's onClick. The presenter then calls back
 * into getPresenterCode, setPresenterCode, showDialogInvited or OpenDrawer.
 */
package com.sollevan.ok.ui.fragment.user.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * A simple {@link CustomMasterFragment} subclass.
 */
public class InviteFragment extends CustomMasterFragment<InviteContract.InvitePresenter>
        implements InviteContract.InviteView {

    @BindView(R.id.customTextView_fr_invite_code)
    MaterialEditText etPresenterCode;

    /**
     * Holds the binding made in onViewCreated so onDestroyView can release the bound views; a new
     * one is made each time the view is rebuilt.
     */
    private Unbinder mUnbinder;

    public InviteFragment() {
        // Required empty public constructor
    }


    @Override
    public InviteContract.InvitePresenter getPresenterInstance() {
        return new InvitePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before viewCreated, because the presenter may call setPresenterCode,
        // which reads etPresenterCode.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object, and the presenter it holds, survives configuration changes; only
        // the view is rebuilt and bound again.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public String getPresenterCode() {
        return etPresenterCode.getText().toString();
    }

    @Override
    public void setPresenterCode(String presenterName) {
        etPresenterCode.setText(presenterName);
        // Disabling the field after filling it keeps the user from changing a code the presenter
        // has already set.
        etPresenterCode.setEnabled(false);
    }

    @Override
    public void OpenDrawer() {
        // A null drawer makes this call do nothing.
        if (drawer != null)
            drawer.openDrawer();
    }

    @Override
    public void showDialogInvited(String presenterName) {

        // Confirming the dialog pops the back stack, so an invited user leaves the screen rather
        // than entering a code.
        showConfirmDialog(getStringFromResource(R.string.you_were_invited_by, presenterName), dialog -> popBackStack());
    }

    @OnClick(R.id.button_reagen_share)
    public void click(View view){
        // The switch covers only the share button, the single id in the @OnClick list.
        switch (view.getId()) {
            case R.id.button_reagen_share:
                getPresenter().onClick();
                break;
        }
    }
}
