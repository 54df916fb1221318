/*
 * Loads the discount codes allocated to the logged-in user and drives the list view with the
 * result. viewCreated reads the user from the model and either requests the list by contact id or
 * asks the view for a login dialog. The response handler then fills the adapter or shows the empty
 * state. Row taps come back from the view as copy, which puts the card's code on the clipboard, or
 * as QR code, which opens the QR screen.
 */
package com.sollevan.ok.ui.fragment.packageservice.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.CardInfo;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.DiscountCodeListRegisterResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BuyPackageListPresenter extends BasePresenter3< BuyPackageListContract.BuyPackageListViewContract,
        BuyPackageListContract.BuyPackageListModelContract>
        implements BuyPackageListContract.BuyPackageListPresenterMarker,
        BuyPackageListContract.BuyPackageListPresenterContract
{

    BuyPackageListPresenter(BuyPackageListContract.BuyPackageListViewContract view) {
        super(view);
    }

    @Override
    public final BuyPackageListContract.BuyPackageListModelContract getModelInstance() {
        // The model is built with this presenter as its back reference.
        return new BuyPackageListModel(this);
    }



    @Override
    public final void viewCreated() {

        User user = getModel().getUserInfo();

        // Without a user, no request is sent and only the login dialog is shown.
        if (user!=null) {
            getList(user.getContactId());
        } else {
            getView().showLoginDialogMessage(true);
        }
    }

    public final void getList(String contactId) {

        SaleManagementApi apiService =
                createRetrofit(SaleManagementApi.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            // The body becomes {"ContactId": id, "Type": 0}. A JSONException is only printed, and
            // the request is still sent with whatever was put.
            jsonObject.put("Type",0);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(
                new ObservableRequest<>(this,
                        apiService.getCustomerAllocatedDiscountCodes(getBody(jsonObject)))
                        .onResponse(discountCodeListRegisterResponse ->
                                handleDiscountCodes(discountCodeListRegisterResponse))
        );
    }

    private void handleDiscountCodes(DiscountCodeListRegisterResponse discountCodesResponse) {

        List<CardInfo> data = discountCodesResponse.Data.AllocatedDiscountCodesInfo;
        // The loading dialog is dismissed before either branch, so it closes for empty and
        // non-empty results alike.
        getView().dismissLoadingDialog();
        // A null or empty list, for example zero codes, leaves the adapter unset and makes the
        // no-result view visible. One or more codes fill the adapter and hide that view.
        if(data!=null && data.size()>0){
            getView().initAdapter(data);
            getView().showNoResult(View.INVISIBLE);
        }else {
            getView().showNoResult(View.VISIBLE);
        }
    }

    @Override
    public final void onClickBack() {
        getView().popBackStack();
    }

    @Override
    public final void onCopyListener(CardInfo info) {

        ClipboardManager myClipboard = (ClipboardManager)
                getView().getFragment().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the first code from the card's discount-code collection, under a label
        // read from resources. An empty collection makes next() throw before anything is copied.
        ClipData myClip = ClipData.newPlainText(getView().getStringFromResource(R.string.number_of_card),
                info.getDiscountCodes().iterator().next());
        // A null clipboard service skips both the copy and the confirmation toast.
        if (myClipboard != null)
        {
            myClipboard.setPrimaryClip(myClip);
            getView().toast(getView().getStringFromResource(R.string.save_number_of_card));
        }

    }

    @Override
    public final void onQrCodeClicked(CardInfo cardInfo) {
        getView().showQrCodeFragment(cardInfo);
    }
}
