/*
 * Shows the reagent screen: it inflates the layout, binds two text views and two buttons, and
 * forwards button taps to ReagentPresenter, which fills in the membership code and invite limit
 * through the view methods. Sharing needs external storage write permission. The fragment checks
 * it and asks for it when it is missing, and once the user grants it, the fragment repeats the
 * share request to the presenter.
 */
package com.sollevan.ok.ui.fragment.user.reagent;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.fragment.user.presentedMember.PresentedMembersFragment;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentPresenterContract;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentViewContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Public Class Reagent Fragment Used for Manage The Reagent Fragment
 */
public class ReagentFragment
		extends CustomMasterFragment<ReagentPresenterContract>
		implements ReagentViewContract {

	@Override
	public ReagentPresenterContract getPresenterInstance() {
		return new ReagentPresenter(this);
	}

	/**
	 * on Create View Method Which Used To Create The Fragment View
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_reagent, container, false);
	}

	/**
	 * on View Created Method Which Used to Generate The View After Creating
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before viewCreated(), because the presenter writes into tvReagent_code
		// through setReagentText.
		mUnbinder = ButterKnife.bind(this, view);
		getPresenter().viewCreated();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment instance survives configuration changes while its view is rebuilt, so
		// binding is redone in onViewCreated and undone in onDestroyView.
		setRetainInstance(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases this view's bindings; onViewCreated creates a new Unbinder for the next view.
		mUnbinder.unbind();
	}

	@Override
	public void gotoFragmentPresentedMember() {
		goToFragmentWithoutRemovingCurrent(new PresentedMembersFragment());
	}

	@Override
	public void setReagentText(String text) {
		tvReagent_code.setText(text);
	}

	@Override
	public void setMaxPresenter(String s) {
		tvMax.setText(s);
	}

	@BindView(R.id.customTextView_fr_reagent_code) CustomTextView tvReagent_code;

	@BindView(R.id.customTextView_fr_reagent_max) CustomTextView tvMax;

	private Unbinder mUnbinder;


	/**
	 * This request code is matched in onRequestPermissionsResult to recognise the answer to this
	 * fragment's own request.
	 */
	public static final int WRITE_REQUEST_CODE = 1069;

	@Override
	public boolean checkAndRequestWritePermissions() {

		// Only WRITE_EXTERNAL_STORAGE is checked, so the list holds zero or one entry, and zero
		// means the method returns true without a request.
		int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permissions = new ArrayList<>();
		if (writePermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!permissions.isEmpty())
			requestPermissions(permissions.toArray(new String[permissions.size()]), WRITE_REQUEST_CODE);
		else
			return true;
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == WRITE_REQUEST_CODE) {
			// an interrupted request delivers empty result arrays
			boolean writePermissionGrantedLateley = grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED;
			// After a grant the check runs again and now returns true, so the share restarts; a
			// denial or empty result shows the toast instead of asking again.
			if (writePermissionGrantedLateley && checkAndRequestWritePermissions())
				getPresenter().onClickReagenShare();
			else
				toast(getStringFromResource(R.string.permission_is_needed));
		}
	}

	@OnClick({R.id.button_reagen_share, R.id.btn_invite_list})
	public void onClick(View view) {

		// Ids other than the two bound in @OnClick fall through with no action.
		switch (view.getId()) {
			case R.id.button_reagen_share:
				getPresenter().onClickReagenShare();
				break;

			case R.id.btn_invite_list:
				getPresenter().onClickInviteList();
				break;
		}
	}

	@Override
	public void OpenDrawer() {
		drawer.openDrawer();
	}

}
