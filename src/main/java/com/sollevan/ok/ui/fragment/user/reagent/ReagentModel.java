/*
 * Holds the reagent screen's cached state: the social media info and a flag showing whether the
 * share data has been fetched. It also downloads a fixed share image with OkHttp. The download
 * runs asynchronously and reports to the presenter's onDownloadImageFinished with the body stream
 * on success, or with null on failure.
 */
package com.sollevan.ok.ui.fragment.user.reagent;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureMediaResponse;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentModelContract;
import com.sollevan.ok.ui.fragment.user.reagent.ReagentContract.ReagentModelPresenter;

import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import retrofit2.http.GET;
import retrofit2.http.Url;

final class ReagentModel
		extends BasePresenter<ReagentModelPresenter>
		implements ReagentModelContract {

	/**
	 * The presenter sets this from the joint venture media response and reads it when it builds
	 * the invite message; it is null until then.
	 */
	private JointVentureMediaResponse.ChildItem socialMediaInfo;

	public interface Api {
		@GET
		retrofit2.Call<ResponseBody> fetchCaptcha(
				@Url String clientSource);
	}

	ReagentModel(ReagentModelPresenter reagentModelPresenter) {
		super(reagentModelPresenter);
	}


	/**
	 * The flag starts false, so the first share tap fetches data; the presenter sets it true, so
	 * later taps share at once.
	 */
	private boolean imageDownloaded = false;

	@Override
	public final void downloadStaticImage() {
		Request request = new Request.Builder().url("https://crm.example/images/share.png").build();
		// enqueue returns immediately, and OkHttp runs the callback on a background thread.
		new OkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public final void onFailure(final Call call, final IOException exception) {
				// The presenter is told the download ended without an image, so the share goes on.
				modelPresenter.onDownloadImageFinished(null);
			}

			@Override
			public final void onResponse(final Call call, final Response response) {
				modelPresenter.onDownloadImageFinished(response.body().byteStream());
			}
		});
	}


	@Override
	public final boolean isImageDownloaded() {
		return imageDownloaded;
	}

	@Override
	public final void setImageDownloaded(boolean imageDownloaded) {
		this.imageDownloaded = imageDownloaded;
	}

	@Override
	public final JointVentureMediaResponse.ChildItem getSocialMediaInfo() {
		return socialMediaInfo;
	}

	@Override
	public final void setSocialMediaInfo(JointVentureMediaResponse.ChildItem socialMediaInfo) {
		this.socialMediaInfo = socialMediaInfo;
	}
}
