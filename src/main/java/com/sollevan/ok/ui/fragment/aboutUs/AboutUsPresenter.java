/*
 * Fetches the about-us contact data, turns it into view calls, and forwards click callbacks to the
 * view's intent methods. viewCreated sends a request keyed by one id to MasterDataApi through
 * runTask and then sets the version text. handleMediaResponse fills the phone, description and
 * channel controls from the first info item. When there is no info item, it shows a dialog whose
 * dismissal pops the back stack.
 */
package com.sollevan.ok.ui.fragment.aboutUs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.SocialMedia;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureMediaResponse;
import app.answer.AgreementEnums;
import app.filter.AppSettings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class AboutUsPresenter extends BasePresenter3<AboutUsContract.AboutUsView, AboutUsContract.ModelCallbacks>
        implements AboutUsContract.ModelContract, AboutUsContract.PresenterActions {

    private MasterDataApi masterDataApi;

    AboutUsPresenter(AboutUsContract.AboutUsView view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public AboutUsModel getModelInstance() {
        return new AboutUsModel(this);
    }

    @Override
    public void viewCreated() {
        // The request body carries only this id under the key WelriTiaId.
        String id = AppSettings.getInstance().getOfoghKouroshId();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("WelriTiaId", id);
        } catch (JSONException e) {
            // A JSONException here is only printed, and the request still goes out with whatever
            // the object holds.
            e.printStackTrace();
        }

        // The version text below is set in this same call, independent of this request's response.
        runTask(new ObservableRequest<JointVentureMediaResponse>(this,
                masterDataApi.getJointVentureMedia(getBody(jsonObject)))
                .onResponse(response -> handleMediaResponse(response)));

        // Joins the resource string and the version name with one space: a resource of "Version"
        // and a name of "2.1" give "Version 2.1".
        getView().setTvVersion(getView().getStringFromResource(R.string.version) + " " + mView.getVersionName());
    }

    private void handleMediaResponse(JointVentureMediaResponse response) {

        List<JointVentureMediaResponse.ChildItem> jointVentureMediaInfo = response.Data.JointVentureMediaInfo;
        // A null or empty list means there is no data and is handled by the dialog in the else
        // branch; otherwise only the first item is read.
        if (jointVentureMediaInfo != null && jointVentureMediaInfo.size() > 0) {
            List<SocialMedia> socialNetworkInfo = jointVentureMediaInfo.get(0).SocialNetworkInfo;
            mView.initPhone(jointVentureMediaInfo.get(0).PhoneNumber);
            mView.setTvDescription(jointVentureMediaInfo.get(0).Name);

            if (socialNetworkInfo != null) {
                // Each entry enables one control, so a later entry with the same channel rebinds
                // that control to its own address. Entries whose channel is not one of the four
                // cases are skipped.
                for (SocialMedia sni : socialNetworkInfo) {
                    AgreementEnums.ContactChannel channel = AgreementEnums.ContactChannel.getTypeById(sni.getTypeCode());
                    switch (channel) {
                        case Web:
                            getView().enableMediaIcon(channel, R.color.colorPrimary, sni.getAddress());
                            break;

                        case Email:
                            getView().enableMediaIcon(channel, R.color.colorPrimary, sni.getAddress());
                            break;

                        case Telegram:
                            getView().enableMediaIcon(channel, R.color.colorPrimary, sni.getAddress());
                            break;

                        case Instagram:
                            getView().enableMediaIcon(channel, R.color.colorPrimary, sni.getAddress());
                            break;
                    }
                }
            }
        } else {
            getView().showConfirmDialog(getView().getStringFromResource(R.string.there_is_no_data_for_representation), dialog -> onErrorDialogDismissed(dialog));
        }
    }

    private void onErrorDialogDismissed(DialogInterface dialog) {
        mView.popBackStack();
    }

    @Override
    public void onPhoneClicked(String phoneNumber) {
        try {
            // The number is trimmed before the blank check and before dialing, so "  123 " dials
            // "123" and "   " does nothing.
            if (!phoneNumber.trim().equals("")) {
                getView().callPhoneIntent(phoneNumber.trim());
            }
        } catch (ActivityNotFoundException exception) {
            getView().toast(R.string.message_activity_not_found_call, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onEmailClicked(String email) {
        mView.callEmailIntent(email);
    }

    @Override
    public void onInstagramClicked(String url) {
        mView.callInstagramIntent(url);
    }

    @Override
    public void onTelegramClicked(String url) {
        mView.callTelegramIntent(url);
    }

    @Override
    public void onWebClicked(String url) {
        mView.callWebIntent(url);
    }
}
