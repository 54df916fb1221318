/*
 * Fills the sale detail screen from one transaction. setTrackingCodeFromIntent stores the
 * transaction in the model. viewCreated then writes the four amounts and the header label from it
 * and asks the sale management API for the invoice line items by tracking code. The response goes
 * to handleInvoiceDetails, which passes a non-empty list to the view. The presenter is also the
 * model's lifecycle, so one object drives both sides.
 */
package com.sollevan.ok.ui.fragment.transaction.saleDetail;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.Factor;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.webapiresponse.InvoiceDetailRespons;

import app.repository.StringResources;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SaleDetailPresenterImpl extends BasePresenter3<SaleDetailContract.SaleDetailView, SaleDetailContract.TransactionHolder> implements SaleDetailContract.SaleDetailModel, SaleDetailContract.SaleDetailPresenter {
    SaleDetailPresenterImpl(SaleDetailContract.SaleDetailView saleDetailView) {
        super(saleDetailView);
    }

    @Override
    public final SaleDetailContract.TransactionHolder getModelInstance() {
        // The presenter passes itself as the model's lifecycle.
        return new SaleDetailModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        // Relies on setTrackingCodeFromIntent having stored the transaction first; until then the
        // model's field is null.
        Transaction transaction = mModel.getTransaction();
        mView.setFactorValueView(transaction.getTotalAmont());
        mView.setDiscountValue(transaction.getDiscountAmont());
        mView.setOkDiscountValue(transaction.getNonClubDiscount());
        mView.setPayAmountValue(transaction.getNetPayAmont());
        // The header is the label string, a space, then the factor number, for example the label
        // followed by " 1024".
        mView.setHeaderLabel(StringResources.getString(R.string.factor_number_label) + " " + transaction.getFactorNumber());
        String trackingCode = transaction.getTrackingCode();
        JSONObject jsonObject = new JSONObject();
        // The request below is sent whatever happens to this put.
        try {
            jsonObject.put("TrackingCode", trackingCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SaleManagementApi api = createRetrofit(SaleManagementApi.class);
        // The request is built per call, and its response is routed to handleInvoiceDetails.
        runTask(new ObservableRequest<>(this, api.getInvoiceDetails(getBody(jsonObject))).onResponse(this::handleInvoiceDetails));
    }

    @Override
    public final void setTrackingCodeFromIntent(Transaction transaction) {
        mModel.setTransaction(transaction);
    }

    private void handleInvoiceDetails(InvoiceDetailRespons respons) {
        List<Factor> data = respons.Data.Data;
        // A null or empty list leaves the view untouched.
        if (data != null && data.size() > 0)
            getView().setData(data);
    }
}
