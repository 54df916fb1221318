/*
 * Drives the reagent screen between ReagentFragment and ReagentModel. When the view is created, it
 * requests the invite limit and shows the user's membership code, or a login dialog when there is
 * no user. A share tap first passes a permission check. It then either shares at once from cached
 * media info, or first fetches joint venture media from the server and caches the first item
 * before sharing. The invite text is built from the user's name and code and handed to
 * IntentHelper.
 */
package com.sollevan.ok.ui.fragment.user.reagent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCustomerPeresentResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureMediaResponse;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentModelContract;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentModelPresenter;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentPresenterContract;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentViewContract;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.IntentHelper;

import app.filter.AppSettings;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ReagentPresenter
		extends BasePresenter3<ReagentViewContract, ReagentModelContract>
		implements ReagentModelPresenter, ReagentPresenterContract {

	private File shareImageFile;
	private Bitmap downloadedImage;

	ReagentPresenter(ReagentViewContract view) {
		super(view);
	}

	@Override
	public final ReagentModelContract getModelInstance() {
		return new ReagentModel(this);
	}

	@Override
	public final void viewCreated() {

		MasterDataApi api = createRetrofit(MasterDataApi.class);

		// showMaxInviteCount handles the response; the membership code below is set independently
		// of it.
		runTask(new ObservableRequest<>(this, api.getCustomerPeresentInfo(getBody(new JSONObject())))
				.onResponse(this::showMaxInviteCount));


		User userInfo = getModel().getUserInfo();

		if (userInfo != null) {
			getView().setReagentText(userInfo.getMembershipCode());
		} else {
			getView().showLoginDialogMessage();
		}
	}

	private void showMaxInviteCount(GetCustomerPeresentResponse response) {
		int maxInviteCount = response.Data.MaxPeresentGiftNumber;

		// The resource string serves as a format pattern, so a MaxPeresentGiftNumber of 5 is
		// written into its placeholder.
		String counterText = String.format(mView.getStringFromResource(R.string.max_can_you_invite), maxInviteCount);
		getView().setMaxPresenter(counterText);

	}


	@Override
	public final void onClickReagenShare() {

		AnalyticsTracker.send("OK_InviteShare_Taped|lptoh|1");

		// The method returns here when permission is missing; the fragment repeats this call once
		// the user grants it.
		if (!getView().checkAndRequestWritePermissions())
			return;
		if (getModel().isImageDownloaded()) {
			shareInviteMessage();
		} else {
			User userInfo = getModel().getUserInfo();
			// Sharing needs a membership code, so a missing user, a null code or an empty code
			// shows a toast and skips the server request.
			if (userInfo == null || userInfo.getMembershipCode() == null || userInfo.getMembershipCode().length() <= 0) {
				getView().toast(getView().getStringFromResource(R.string.do_not_register_any_introduce_code));
			} else {
				getShareImageFromServer();
			}

		}


	}

	public final void getShareImageFromServer() {
		final String jointVentureId = AppSettings.getInstance().getOfoghKouroshId();
		JSONObject mainObject = new JSONObject();
		try {
			// The request body carries the id under the key WelriTiaId; if put throws, the trace
			// is printed and the object is still sent.
			mainObject.put("WelriTiaId", jointVentureId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MasterDataApi api = createRetrofit(MasterDataApi.class);

		runTask(new ObservableRequest<>(this, api.getJointVentureMedia(getBody(mainObject)))
				.onResponse(this::handleJointVentureMedia));

	}

	private void handleJointVentureMedia(JointVentureMediaResponse response) {
		List<JointVentureMediaResponse.ChildItem> mediaInfo = response.Data.JointVentureMediaInfo;
		// Only the first media item is used; a null or empty list is replaced with a new
		// ChildItem, so the share still proceeds.
		if (mediaInfo != null && mediaInfo.size() > 0) {
			onSocialMediaInfoLoaded(mediaInfo.get(0));
		} else {
			onSocialMediaInfoLoaded(new JointVentureMediaResponse.ChildItem());
		}
	}

	public final File getShareImage() {

		String root = Environment.getExternalStorageDirectory().toString();
		return new File(root, "ok_club.PNG");
	}

	@Override
	public final void onClickInviteList() {

		AnalyticsTracker.send("OK_RegisteredMembers_Loaded|iatko|0");

		if (getModel().getUserInfo() != null)
			getView().gotoFragmentPresentedMember();
		else
			getView().showLoginDialogMessage();
	}

	@Override
	public final void onClickDrawerOpen() {
		getView().OpenDrawer();
	}

	private void onSocialMediaInfoLoaded(JointVentureMediaResponse.ChildItem response) {
		// The info must be stored before shareInviteMessage reads it, and the flag lets the next
		// tap share without another request.
		getModel().setSocialMediaInfo(response);
		mView.dismissLoadingDialog();
		getModel().setImageDownloaded(true);
		shareInviteMessage();
	}

	@Override
	public final void onDownloadImageFinished(InputStream inputStream) {
		// decodeStream yields null when no bitmap can be read, so a failed download leaves
		// downloadedImage null.
		downloadedImage = BitmapFactory.decodeStream(inputStream);
		shareInviteMessage();
		getModel().setImageDownloaded(true);
	}

	private void shareInviteMessage() {

		User userInfo = getModel().getUserInfo();
		getView().dismissLoadingDialog();

		shareImageFile = getShareImage();

		try {
			// The message ends with the address of the first social network entry. Any exception
			// here, such as from a null user, null media info or an empty list, is caught and
			// nothing is shared.
			String staticImageUrl = getModel().getSocialMediaInfo().SocialNetworkInfo.get(0).getAddress();
			String sharedText = getView().getStringFromResource(R.string.please_enter_invite_code)
					+ "\n" +
					getView().getStringFromResource(R.string.application_install_address);
			// The message puts the first and last name on one line, then a fixed invitation
			// sentence, the membership code, the two resource lines and the address, each on its
			// own line.
			String inviteMessage = String.format("%s %s \n %s \n %s \n %s \n %s ",
					userInfo.getFirstname(),
					userInfo.getLastname(),

					"شما را به استفاده از اپلیکیشن نمونه با کد زیر دعوت مینمایید:"
					,
					userInfo.getMembershipCode(),
					sharedText, staticImageUrl);

			IntentHelper intentHelper = new IntentHelper(getView().getFragment().getContext());
			intentHelper.share(
					getView().getStringFromResource(R.string.invite_code),
					inviteMessage
			);
		} catch (Exception ex) {

		}
	}
}
