/*
 * Drives the sale-registration screen for an already identified customer and the joint venture
 * selected in app settings. On view creation it shows the customer and asks the point service for
 * special points; a first list entry with points remaining unlocks the special-point views.
 * Refresh fetches the maximum consumable points for the typed total, fills them in and runs the
 * calculation, which posts an unapproved sale and shows the returned discounts. Register checks
 * the form, posts the sale, chains an approval call on the returned transaction header, and pops
 * two back-stack entries once the result dialog is dismissed.
 */
package com.sollevan.ok.ui.fragment.jv.saleRegister;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.filter.AppSettings;
import app.answer.AgreementEnums;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.JvApi;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.jv.ApproveSaleResponse;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;
import com.sollevan.ok.domain.entities.jv.GetMaximumConsumptionRatePointResponse;
import com.sollevan.ok.domain.entities.jv.SaleRegisterResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialPointResponse;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.text.DecimalFormat;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

final class SaleRegisterPresenter extends BasePresenter3<SaleRegisterContracts.SaleRegisterView, SaleRegisterContracts.SaleRegisterModel> implements SaleRegisterContracts.SaleRegisterModelContract, SaleRegisterContracts.SaleRegisterPresenterContract {

    /**
     * Copy of the model's customer, taken in viewCreated; the other methods read the customer from
     * the model directly.
     */
    private CustomeridentificationResponse.DataBean item;
    /**
     * Joint venture taken from app settings once, at construction. Its own id, parent id and
     * contact id feed the special-point, refresh, calculate and register request bodies.
     */
    private User.WelriTiaUserInfoBean welriTia;

    SaleRegisterPresenter(SaleRegisterContracts.SaleRegisterView mView) {
        super(mView);
        welriTia = AppSettings.getInstance().getSelectedJv();
    }

    @Override
    public SaleRegisterModelImpl getModelInstance() {
        return new SaleRegisterModelImpl(this);
    }

    @Override
    public void viewCreated() {
        getView().init();
        // The item must already be stored through setItemFromIntent; otherwise the reads below
        // dereference null.
        item = getModel().getItem();

        String LastName = item.getFamily() ;
        String FirstName = item.getName();
        // The name is shown as first name, a space, then last name; a null part is printed as the
        // text "null" by string concatenation.
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_FAMILY, FirstName+" "+LastName);
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.EDIT_POINT_ALL,CurrencyFormatter.getCurrencyFormat(item.getPoint()));
        String ImagePath= item.getImagePath();
        if(ImagePath!=null && !ImagePath.equals("")){
            getView().LoadImageUser(ImagePath);}

        // The mobile line is shown only when the setting equals "true"; a null setting would throw
        // here.
        if(AppSettings.getInstance().getShowCustomer().equals("true") ){
            String phoneNumber=item.getPrimaryMobile();
            getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_MOBILE, getView().getStringFromResource(R.string.customer_mobile_number) + " " + phoneNumber);
        }

        String CustomerClubId = item.getContactId();
        String WelriTiaId = welriTia.getWelriTiaId();

        // The body pairs the customer's contact id with the joint venture id; exceptions from put
        // are ignored.
        JSONObject yourJsonObject = new JSONObject();
        try {
            yourJsonObject.put("ContactId", CustomerClubId);
            yourJsonObject.put("AccountId",WelriTiaId);
        } catch (Exception e) {
        }
        PointManagementApi request = createRetrofit(PointManagementApi.class);
        // The list of special points comes back through handleSpecialPointResponse.
        runTask(new ObservableRequest<>(this, request.getSpecialPointContact(getBody(yourJsonObject))).onResponse(this::handleSpecialPointResponse));
    }

    /**
     * Puts the screen in the no-special-point state: it hides the calculation area, turns off the
     * use flag that both submit paths send, hides the special-point views and re-enables the total
     * price input.
     */
    private  void resetSpecialPointViews(){
 getView().changeCalcView(View.GONE);
        getView().setUseSpecialPoint(false);
        getView().changeSpecialPointView(View.INVISIBLE);
        getView().getEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE).setEnabled(true);
    }

    /**
     * Only the first list entry is considered. A null or empty list, or a first entry with no
     * remaining points, falls back to the reset state and stores nothing in the model.
     */
    private void handleSpecialPointResponse(SpecialPointResponse specialPointByContactResponse) {
        List<SpecialPoint> specialPointList = specialPointByContactResponse.Data.SpecialPointContactList;

        if (specialPointList == null || specialPointList.size() == 0) {
            resetSpecialPointViews();
        } else {
            // Example: a first entry with 500 remaining, 300 usable and a maximum discount of
            // 120000 shows 300 and 120000 in the message. It also stores the entry, so later
            // submits send 120000 as SpecialDiscountAmount.
            SpecialPoint sPoint = specialPointList.iterator().next();
            long pointRemain=sPoint.getSpecialPointRemain();
            if (pointRemain > 0) {
                    getView().changeCalcView(View.VISIBLE);
                    getModel().setSpecialPoint(sPoint);
                    String specialPointMessage = String.format(getView().getStringFromResource(R.string.amount_of_special_point),
                            CurrencyFormatter.splitPriceForEditText(sPoint.getSpecialPointUseable() + ""),
                            CurrencyFormatter.splitPriceForEditText(sPoint.getMaxUseableReceiveDiscount() + ""));
                    getView().showSpecialPointMessage(specialPointMessage);
                    getView().setSpecialPointUsable(sPoint.getSpecialPointUseable() + "");
                    getView().setMaxUsableReceiveDiscount(sPoint.getMaxUseableReceiveDiscount() + "");
                    getView().setUseSpecialPoint(true);

            } else {
                resetSpecialPointViews();

            }
        }
    }

    /**
     * Must run before viewCreated, which reads the stored item without a null check.
     */
    @Override
     public void setItemFromIntent(CustomeridentificationResponse.DataBean item) {
        mModel.setItem(item);
    }

    @Override
    public void buttonRegisterClicked() {

        // The checks run in order: total price, max score, points, payment price. The first empty
        // field shows its toast and stops. Payment price is filled by showSaleResult after a
        // calculation, and max score by maxPointDone.
        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE).equals("")) {
            getView().toast(getView().getStringFromResource(R.string.enter_total_price), Toast.LENGTH_LONG);
            return;
        }
        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.MAX_SCORE).equals("")) {
            getView().toast(getView().getStringFromResource(R.string.enter_max_legal_point), Toast.LENGTH_LONG);
            return;
        }
        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_POINT).equals("")) {
            getView().toast(getView().getStringFromResource(R.string.enter_point), Toast.LENGTH_LONG);
            return;
        }
        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_PAYMENTPRICE).equals("")) {
            getView().toast(getView().getStringFromResource(R.string.enter_payment_price), Toast.LENGTH_LONG);
            return;
        }
        // An empty description becomes null, and submitSale's put then leaves the Description key
        // out of the body.
        String description = getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_DESCRIPCTION).equals("") ? null : getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_DESCRIPCTION);

        // Get Edittxt Info
        String factorNo = getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_FACTORNO);
        // Only the presence of the total price was checked above, so text that is not a plain
        // integer shows a toast and stops here, as buttonRefresh does.
        long totalPrice;
        try {
            totalPrice = Long.parseLong(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE));
        } catch (NumberFormatException e) {
            getView().toast(getView().getStringFromResource(R.string.entered_number_not_correct), Toast.LENGTH_SHORT);
            return;
        }
        // A non-empty special price replaces the total. If it fails to parse, the error is printed
        // and the typed total is kept.
        try {
            if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.PRICES_SPECIAL).length() > 0) {
                totalPrice = Long.parseLong(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.PRICES_SPECIAL));

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        int Point = Integer.parseInt(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_POINT));

        CustomeridentificationResponse.DataBean myItem = mModel.getItem();
        String customerClubId = myItem.getContactId();
        String phoneNumber = myItem.getPrimaryMobile();
        // The registering user's contact comes from the session model, whereas the calculation
        // sends the joint venture's contact id.
        String userContact = mModel.getUserInfo().getContactId();

        String parentWelriTiaId;
        String welriTiaId;

        // An all-zero UUID string means the joint venture has no parent: it is then sent as
        // WelriTiaId itself with an empty branch id, which submitSale leaves out of the body.
        if (! welriTia.getParentWelriTiaId().equals(new UUID(0,0).toString())) {

            parentWelriTiaId = welriTia.getParentWelriTiaId();
            welriTiaId = welriTia.getWelriTiaId();
        } else {
            parentWelriTiaId = welriTia.getWelriTiaId();
            welriTiaId = "";
        }

        // Sends the stored point's maximum usable discount, or 0 when viewCreated stored no
        // special point.
        long specialDiscountAmount = 0;
        if (getModel().getSpecialPoint() != null)
            specialDiscountAmount = getModel().getSpecialPoint().getMaxUseableReceiveDiscount();

        // Registration always requests approval and never marks the sale as another branch's sale.
        submitSale(factorNo, totalPrice, Point, parentWelriTiaId, phoneNumber, true, description, myItem.getIdentificationCode(),
                customerClubId, userContact, welriTiaId/*branchWelriTiaId*/, false, getView().isUseSpecialPoint(), specialDiscountAmount);
    }

    /**
     * Builds one sale body for both flows, and approveTransaction picks the path. False posts
     * saleRegister alone and fills the calculated figures. True chains approveSale on the
     * saleRegister response and shows the approval message. The same value is also sent as
     * ApproveTransaction.
     */
    private void submitSale(String factorNo, long totalPrice, long Point, String parentWelriTiaId,
                            String phoneNumber, boolean approveTransaction, String description, String identificationCode,
                            String customerClubId, String userContact, String welriTiaId/*branchWelriTiaId*/, boolean isOtherBranchSale,
                            boolean useSpecialPoint, long specialPointBalance) {
        JSONObject yourJsonObject = new JSONObject();
        try {

            yourJsonObject.put("WelriTiaId", parentWelriTiaId);
            yourJsonObject.put("ContactId", customerClubId);
            // With org.json, putting a null value removes the key. So CustomerClubId,
            // Referencetrackingcode and a null Description are absent from the body rather than
            // sent as null.
            yourJsonObject.put("CustomerClubId", null);
            yourJsonObject.put("PrimaryMobile", phoneNumber);
            yourJsonObject.put("TotalPay", totalPrice);
            yourJsonObject.put("FactorCode",factorNo);
            yourJsonObject.put("SumPoint", Point);
            // A null or empty branch id leaves BranchWelriTiaId out. This is how register's
            // no-parent case and calculate's null parent reach the server.
            if (welriTiaId != null && welriTiaId.length() > 0)
                yourJsonObject.put("BranchWelriTiaId", welriTiaId);
            yourJsonObject.put("SumCredit", 0);
            yourJsonObject.put("ReturnedAmount", 0);
            yourJsonObject.put("ComputeBasedBranch", isOtherBranchSale);
            yourJsonObject.put("ApproveTransaction", approveTransaction);
            yourJsonObject.put("Description", description);
            yourJsonObject.put("Referencetrackingcode", null);
            yourJsonObject.put("WelriTiaUserContactId", userContact);
            yourJsonObject.put(AgreementEnums.AppConstants.RequestKeys.USE_SPECIAL_DISCOUNT, useSpecialPoint);
            yourJsonObject.put("SpecialDiscountAmount", specialPointBalance);
        } catch (Exception e) {
        }

        JvApi request = createRetrofit(JvApi.class);

        if (!approveTransaction) {
            this.runTask(new ObservableRequest<>(this, request.saleRegister(getBody(yourJsonObject)))
                    .onResponse(this::showSaleResult));

        } else {
            // flatMap waits for the register response and feeds it into the approval request. An
            // error in either call ends the chain before showApproveResult runs.
            Observable<ApproveSaleResponse> NewSaleRegisterApprove = request.saleRegister(getBody(yourJsonObject))
                    .flatMap(response -> approveSale(request, response));

            this.runTask(new ObservableRequest<>(this,
                    NewSaleRegisterApprove).onResponse(this::showApproveResult));
        }

    }

     /**
      * Builds the approval body from the transaction header id that saleRegister returned;
      * exceptions while reading or putting it are ignored.
      */
     private ObservableSource approveSale(JvApi request, SaleRegisterResponse rs) throws Exception{
        JSONObject yourJsonObject = new JSONObject();
        try {
            yourJsonObject.put("TransactionHeaderId", rs.getData().getPointTransactionHeaderId());
        } catch (Exception e) {
        }
        return request.approveSale(getBody(yourJsonObject));
    }

    /**
     * Shows the server's internal message; dismissing the dialog runs onErrorDialogDismissed,
     * which pops two back-stack entries.
     */
    private void showApproveResult(ApproveSaleResponse response) {
        getView().showConfirmDialog(response.getData().getInternalMessage(), this::onErrorDialogDismissed);
    }



    private void onErrorDialogDismissed(DialogInterface dialogInterface) {
        mView.popBackStack();
        mView.popBackStack();
    }



    /**
     * Fills the calculation fields from the server's figures. The entered points are overwritten
     * with the points actually consumed, so a second calculate or register sends the consumed
     * amount.
     */
    private void showSaleResult(SaleRegisterResponse response) {
        SaleRegisterResponse.DataBean data = response.getData();

        long consumedPoint = data.getConsumedPoint();
        long eranedPoint = data.getEranedPoint();
        long totalDiscount = data.getTotalDiscount();
        long specialDiscount = data.getSpecialDiscount();
        long specialPoint=data.getSpecialPoint();
        long sumDiscountPoint=data.getPointDiscount();
        long sumDiscountPurcentage=data.getPercentDiscount();

        // Re-reads the typed total, not the special price. Example: a total of 200000 with a total
        // discount of 30000 sets the payment price to 170000.
        long totalPay = Long.parseLong(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE));
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_PAYMENTPRICE, String.valueOf(totalPay - totalDiscount));
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.CONSUMED_POINT, String.valueOf(consumedPoint));
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.ERANED_POINT, String.valueOf(eranedPoint));
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_POINT, String.valueOf(consumedPoint));
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.TXT_DISCOUNT_SALE,""+(sumDiscountPoint+sumDiscountPurcentage));



        // Turns the discount into a percentage of the typed total: 30000 off 200000 gives 3000000
        // / 200000 = 15. A total of zero or less leaves 0 instead of dividing.
        double purcentDiscount = (100L * totalDiscount);
        double DiscountPurcentage = 0;
        if ( totalPay > 0) {
            DiscountPurcentage = purcentDiscount / totalPay;
        }

        // The pattern prints at most three decimals and drops trailing zeros, so 15.0 shows as 15
        // and 12.3456 as 12.346.
        DecimalFormat numberFormat = new DecimalFormat("#.###");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.TXT_PERCENT_DISCOUNTSALE, ""+numberFormat.format(DiscountPurcentage));

        String discountAmountformat = CurrencyFormatter.splitPriceForEditText(totalDiscount+"");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.ALL_DISCOUNT, ""+discountAmountformat);
        // DISCOUNT_SPECIAL gets the special point count as a long, and ERNED_PINT_SPECIAL gets the
        // special discount amount as text.
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.DISCOUNT_SPECIAL, specialPoint);
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.ERNED_PINT_SPECIAL, String.valueOf(specialDiscount));

        // Closes the loading dialog that buttonCalculateClicked opened before the request.
        getView().dismissLoadingDialog();

        getView().setFocus();
    }

    /**
     * Runs the same empty-field checks as register, without the payment price check, then rejects
     * points above the max score. For example, 1200 points against a max of 1000 shows the limit
     * toast and sends nothing. Both parses there assume integer text.
     */
    @Override
    public void buttonCalculateClicked() {

        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE).equals("")) {
            getView().toast(getView().getStringFromResource(R.string.enter_total_price), Toast.LENGTH_LONG);
            return;
        }
        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.MAX_SCORE).equals("")) {
            getView().toast(getView().getStringFromResource(R.string.max_legal_point), Toast.LENGTH_LONG);
            return;
        }
        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_POINT).equals("")) {
            getView().toast(getView().getStringFromResource(R.string.enter_point), Toast.LENGTH_LONG);
            return;
        }
        // max credit point check
        if (Integer.parseInt(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_POINT)) > Integer.parseInt(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.MAX_SCORE))) {
            getView().toast(getView().getStringFromResource(R.string.max_legal_point_reached), Toast.LENGTH_LONG);
            return;
        }
        String factorNo = getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_FACTORNO);

        long totalPrice;
        try {
            totalPrice = Long.parseLong(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE));
        } catch (NumberFormatException e) {
            getView().toast(getView().getStringFromResource(R.string.entered_number_not_correct), Toast.LENGTH_SHORT);
            return;
        }
        long point = Long.parseLong(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_POINT));

        CustomeridentificationResponse.DataBean myItem = getModel().getItem();

        String identificationCode = myItem.getIdentificationCode();
        String phoneNumber = myItem.getPrimaryMobile();
        String customerClubId = myItem.getContactId();
        String userContact = welriTia.getContactId();

        // an all-zero parent id means the joint venture has no parent
        String parentWelriTiaId = welriTia.getParentWelriTiaId().equals(new UUID(0,0).toString())
                ? null : welriTia.getParentWelriTiaId();

        getView().showLoadingDialog();

        long specialDiscountAmount = 0;
        if (getModel().getSpecialPoint() != null)
            specialDiscountAmount = getModel().getSpecialPoint().getMaxUseableReceiveDiscount();

        // Unlike registration, the calculation sends the joint venture's own id as WelriTiaId
        // and its parent (or null when the parent id is all zero) in the branch slot.
        submitSale(factorNo, totalPrice, point, welriTia.getWelriTiaId(),
                phoneNumber, false, null,
                identificationCode, customerClubId, userContact,
                parentWelriTiaId, false, getView().isUseSpecialPoint(), specialDiscountAmount);
    }

    /**
     * Leaves every field as it is; only clearAllCalculateFields resets values.
     */
    @Override
    public void clearAllFields() {

    }

    /**
     * Resets to zero every figure showSaleResult writes, except the entered points.
     * DISCOUNT_SPECIAL gets 0L to match the long it receives there.
     */
    @Override
    public void clearAllCalculateFields() {
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.ALL_DISCOUNT, "0");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.DISCOUNT_SPECIAL, 0L);
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.TXT_DISCOUNT_SALE, "0");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.TXT_PERCENT_DISCOUNTSALE, "0");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_PAYMENTPRICE, "0");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.ERANED_POINT, "0");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.CONSUMED_POINT, "0");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.ERNED_PINT_SPECIAL, "0");

    }

    /**
     * Parses the total first, so a bad number shows a toast before anything changes. On success
     * the details container stays hidden until maxPointDone shows it again. Unlike calculate, this
     * body sends the joint venture's own id with no parent check.
     */
    @Override
    public void buttonRefresh() {
        if (getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE).isEmpty()) {
            getView().toast(getView().getStringFromResource(R.string.enter_total_price), Toast.LENGTH_LONG);
        } else {
            try {
                long totalPrice = Long.parseLong(getView().getTextFromEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEX_TTOTAL_PRICE));
                getView().showContainerDetails(View.GONE);

                String WelriTiaId = welriTia.getWelriTiaId();
                String CustomerClub = mModel.getItem().getContactId();
                JSONObject yourJsonObject = new JSONObject();
                try {
                    yourJsonObject.put("TotalPay", totalPrice);
                    yourJsonObject.put("WelriTiaId", WelriTiaId);
                    yourJsonObject.put("ContactId", CustomerClub);
                    yourJsonObject.put("CustomerClubId", null);
                } catch (Exception e) {}
                JvApi Request = createRetrofit(JvApi.class);
                this.runTask(new ObservableRequest<>(this, Request.getMaximumConsumptionRatePoint(getBody(yourJsonObject))).onResponse(this::maxPointDone));
            } catch (NumberFormatException e) {
                getView().toast(getView().getStringFromResource(R.string.entered_number_not_correct), Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * Puts the server's maximum into both the max score and the points fields, so the calculation
     * that follows passes its points-above-max check with the full allowance. For example, a
     * maximum of 800 fills both fields with 800 before the request is sent.
     */
    public void maxPointDone(GetMaximumConsumptionRatePointResponse res) {
        Log.d("@@@ maxPointDone", res.getData().getMaximumConsumptionRatePoint() + "");
        getView().showContainerDetails(View.VISIBLE);
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.MAX_SCORE, res.getData().getMaximumConsumptionRatePoint() + "");
        getView().setTextToEditText(SaleRegisterContracts.SaleRegisterField.EDIT_TEXT_POINT, res.getData().getMaximumConsumptionRatePoint() + "");
        buttonCalculateClicked();
    }
}
