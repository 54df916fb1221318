/*
 * Loads the package services of the signed-in contact and hands them to the view. viewCreated
 * calls getDetail, which builds a JSON body with the contact id and, when one is pending, the
 * discount card id, then sends it through AgreementApi. onDetailResponse puts a copy of the first
 * item in front as the header row and passes the list to initAdapter. The joint venture id arrives
 * through setJointVentureIdFromIntent and is kept in the model.
 */
package com.sollevan.ok.ui.fragment.packageservice.showallpackage;

import app.filter.AppSettings;
import android.os.Bundle;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.PackageServiceDetails;
import com.sollevan.ok.domain.entities.webapiresponse.PackageServiceDetailsResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ShowAllPackagePresenter
        extends BasePresenter3<ShowAllPackageContract.ShowAllPackageView, ShowAllPackageContract.ShowAllPackageModel> implements ShowAllPackageContract.ShowAllPresenterBase, ShowAllPackageContract.ShowAllPackagePresenterContract {

    private AgreementApi agreementApi;

    ShowAllPackagePresenter(ShowAllPackageContract.ShowAllPackageView view) {
        super(view);
        // The API client is made once for each presenter and reused by every getDetail call.
        agreementApi = createRetrofit(AgreementApi.class);
    }

    @Override
    public ShowAllPackageContract.ShowAllPackageModel getModelInstance() {
        return new ShowAllPackageModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // Relies on setJointVentureIdFromIntent having run first; the fragment calls it just
        // before viewCreated.
        getDetail(getModel().getJointVentureId(), mModel.getUserInfo().getContactId());
    }

    @Override
    public void onClickBack() {
        getView().popBackStack();
    }

    public void getDetail(String jointVentureId, String contactId) {
        JSONObject jsonObject = new JSONObject();
        // An empty discount card id means no discount-card joint venture, so DiscountCardId is
        // left out of the request.
        // The id is kept in the screen's arguments, as the presenter is rebuilt with each view.
        Bundle args = getView().getFragment().getArguments();
        // Only the first call copies the stored id into the arguments. If the stored id is "A7",
        // the arguments keep "A7" and the stored value is cleared below, so a rebuilt view still
        // finds "A7" here rather than the cleared value.
        if (!args.containsKey("DiscountCardId")) {
            args.putString("DiscountCardId", AppSettings.getInstance().getJointVentureDiscountCardId());
        }
        String discountCardId = args.getString("DiscountCardId");
        Boolean isDiscountCardJV = !discountCardId.equals("");
        try {
            jsonObject.put("ContactId", contactId);
            if (isDiscountCardJV) {
                jsonObject.put("DiscountCardId", discountCardId);
                // The stored id is cleared once it is put into the request, so it applies to this
                // screen only and later opens send ContactId alone.
                AppSettings.getInstance().setJointVentureDiscountCardId("");
            }
        } catch (JSONException e) {
            // A JSONException only skips the remaining fields; the request is still sent with
            // whatever was put.
            e.printStackTrace();
        }

        // The parsed response arrives in onDetailResponse.
        runTask(new ObservableRequest<>(this, agreementApi.getWelriTiaSlaCardInfo(getBody(jsonObject))).onResponse(this::onDetailResponse));
    }

    private void onDetailResponse(PackageServiceDetailsResponse response) {
        // An empty list leaves the screen unchanged. Items [p1, p2] become [p1, p1, p2]; the
        // adapter draws position 0 as the header and binds p1 and p2 as rows.
        if (response.Data.DiscountCardInfo.size() > 0) {
            List<PackageServiceDetails> packageServiceDetailsListNew = new ArrayList<>();
            if (response.Data.DiscountCardInfo.size() > 0) {
                packageServiceDetailsListNew.add(response.Data.DiscountCardInfo.get(0));
                for (PackageServiceDetails packageServiceDetails : response.Data.DiscountCardInfo) {
                    packageServiceDetailsListNew.add(packageServiceDetails);
                }
                response.Data.DiscountCardInfo = packageServiceDetailsListNew;
            }
            if (response.Data.DiscountCardInfo.size() > 0) {
                getView().initAdapter(response.Data.DiscountCardInfo);
            } else {
                getView().toast(getView().getStringFromResource(R.string.do_not_have_package));
            }
        }
    }

    @Override
    public void setJointVentureIdFromIntent(String id) {
        getModel().setJointVentureId(id);
    }

}
