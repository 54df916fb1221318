/*
 * Groups the four interfaces of the reagent screen. ReagentFragment implements the view contract
 * and calls the presenter contract, ReagentPresenter implements both presenter interfaces, and
 * ReagentModel implements the model contract and reports its image download back through
 * ReagentModelPresenter.
 */
package com.sollevan.ok.ui.fragment.user.reagent;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureMediaResponse;

import java.io.InputStream;

final class ReagentContract {

	interface ReagentPresenterContract extends ViewLifecycle {
		void onClickReagenShare();

		void onClickInviteList();

		void onClickDrawerOpen();

		@Override
		void viewCreated();
	}

	interface ReagentModelPresenter extends DialogHandle {

		/**
		 * ReagentModel's download callback calls this with the response stream, or with null when
		 * the request failed.
		 */
		void onDownloadImageFinished(InputStream content);
	}

	interface ReagentModelContract extends LoggedInUserSession {
		JointVentureMediaResponse.ChildItem getSocialMediaInfo();

		void setSocialMediaInfo(JointVentureMediaResponse.ChildItem socialMediaInfo);

		void downloadStaticImage();

		boolean isImageDownloaded();

		void setImageDownloaded(boolean isImageDownloaded);

		@Override
		User getUserInfo();
	}

	interface ReagentViewContract extends FragmentActivityView {

		void OpenDrawer();

		/**
		 * Returns true only when write permission is already held; otherwise it starts a request
		 * and returns false.
		 */
		boolean checkAndRequestWritePermissions();

		void setMaxPresenter(String s);

		void gotoFragmentPresentedMember();

		void setReagentText(String text);
	}
}
