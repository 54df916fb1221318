/*
 * Runs the loyalty main screen. When the view is created it sends an analytics event, sets the
 * logo and the activity button, and for a stored user merges a contact-info request with a
 * diamond-detail request into one task whose results reach handleResponse. A separate customer
 * identification code request reports only its errors, to handleError. handleResponse fills the
 * score fields from loyalty data and saves contact data through the model. onClickMyActivity
 * fetches transaction sums, drops those with status code 2 and shows the rest in a dialog.
 */
package com.sollevan.ok.ui.fragment.loyalty.main;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.LoyaltyManagementApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.loyalty.Loyalty;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.LoyaltyResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SumTransactionRespons;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;
import com.sollevan.ok.utility.RootDetector;
import com.sollevan.ok.utility.SecurityHelper;

import app.filter.AppSettings;
import app.answer.RequestCategories;
import app.repository.DictionaryRepository;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LoyaltyMainPresenter extends BasePresenter3<LoyaltyContract.LoyaltyView, LoyaltyContract.LoyaltyDataSource> implements LoyaltyContract.LoyaltyMasterView, LoyaltyContract.LoyaltyPresenter {


    /**
     * Built once in the constructor and reused by every onClickMyActivity call.
     */
    private PointManagementApi pointManagementApi;

    LoyaltyMainPresenter(LoyaltyContract.LoyaltyView view) {
        super(view);
        pointManagementApi = createRetrofit(PointManagementApi.class);

    }

    @Override
    public void viewCreated() {
        // Send to Analytics
        AnalyticsTracker.send("Loyality_Loaded|plxvu|0");

        // Setting Logo
        mView.iniLogo(AppSettings.get("NO_Data_IMAGE_DIR", String.class));

        // May be null when no user is stored; the check below then skips every request, while the
        // logo, the button visibility and the root check still run.
        User currentUser = getModel().getUserInfo();

        mView.setMyActivityButtonVisibility(AppSettings.getInstance().getMyActivity());

        if (currentUser != null) {
            // Request fetch loyalty data
            runTask(new ObservableRequest<>(this, Observable.merge(
                    requestContactInfo(currentUser.getPrimaryMobile(), getModel().getUserInfo().getContactId()),
                    requestDiamondDetail(getModel().getUserInfo().getContactId())
            )).onResponse(this::handleResponse));

            // Request customer identification code
            int sendMethod = RequestCategories.NotificationChannel2.SERVICE.getType();
            String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            // The stored password is encrypted before it goes into the body, while the hash
            // password is taken from settings as is.
            String password = getModel().getPass();
            password = SecurityHelper.getInstance().encrypt(password);
            String hashPass = AppSettings.getInstance().getHashPassword();
            JSONObject user = new JSONObject();
            try {
                user.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
                user.put("PrimaryMobile", primaryMobile);
                user.put("SendMethod", sendMethod);
                user.put("Password", password);
                user.put("HashPassword", hashPass);
            } catch (JSONException exx) {
                exx.printStackTrace();
            }
            SaleManagementApi saleManagementApi = createRetrofit(SaleManagementApi.class);
            // Built without the presenter argument and with only an error handler, so a successful
            // reply is not read here; errors go to handleError, which may log the user out.
            runTask(new ObservableRequest<>(saleManagementApi.requestCustomerIdentificationCode(getBody(user)))
                    .onError(this::handleError));
        }

        // Checked whether or not a user is stored, after the requests above have been queued.
        if (RootDetector.isDeviceRooted()) {
            getView().showRootDialogForceClose();
        }
    }

    @Override
    public LoyaltyContract.LoyaltyDataSource getModelInstance() {
        // The data source is constructed with this presenter passed to it.
        return new LoyaltyPresenterImpl(this);
    }

    @Override
    public void onClickMyActivity() {
        AnalyticsTracker.send("OK_Loyality_Detail_Loaded|bnhin|0");
        User currentUser = getModel().getUserInfo();
        // Without a stored user no request is made and a login prompt is shown instead.
        if (currentUser != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ContactId", currentUser.getContactId());
                jsonObject.put("SameLoyalty", false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply goes to handleSumTransactionResponse, which filters it before the dialog
            // is shown.
            runTask(new ObservableRequest<>(this, pointManagementApi.getSumTransaction(getBody(jsonObject)))
                    .onResponse(this::handleSumTransactionResponse));
        } else {
            getView().showLoginDialogMessage();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and result arrays are not read; the last location is fetched only when
        // the view reports the permissions as granted.
        if (getView().checkAndRequestPermissions()) {
            getModel().getLastUserLocationFromMasterApplication();
        }
    }

    private void handleSumTransactionResponse(SumTransactionRespons response) {
        // Entries are removed in place through the iterator, which avoids the
        // ConcurrentModificationException that removing inside a for-each loop would throw; for
        // example statuses [0, 1, 2] leave [0, 1].
        List<SumTransaction> list = response.Data.SumTransactionList;
        Iterator<SumTransaction> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getStatusCode() == 2) {
                iterator.remove();
            }
        }
        // The dialog receives this same filtered list together with the model's score transaction
        // type.
        getView().showSumTransactionDialog(getModel().getScoreTransactionType(), list);
    }

    private void handleResponse(BaseServerResponse response) {
        if (response instanceof LoyaltyResponse) {
            Loyalty loyalty = ((LoyaltyResponse) response).Data;
            // All view updates are skipped when the fragment has no context, since building the
            // labels reads string resources.
            if (getView().getFragment().getContext() != null) {
                getView().setNumberOfScore(getView().getStringFromResource(R.string.my_score) + " : " + CurrencyFormatter.getCurrencyFormat(loyalty.getPoint()));

                // Net pending points are Bes minus Bed; a negative result is shown as its absolute
                // value in parentheses, e.g. Bes 300 and Bed 500 give -200, shown as (200).
                long sumPenndingPointBes = loyalty.getSumPenndingPointBes() - loyalty.getSumPenndingPointBed();
                if (sumPenndingPointBes < 0) {
                    getView().setBedBes(getView().getStringFromResource(R.string.remain_point) + " : (" + CurrencyFormatter.getCurrencyFormat(-1 * sumPenndingPointBes) + ")");
                } else {
                    getView().setBedBes(getView().getStringFromResource(R.string.remain_point) + " : " + CurrencyFormatter.getCurrencyFormat(sumPenndingPointBes));
                }
                // The tier title comes from mapping the current diamond type code through
                // MembershipTier.
                getView().setDiamondName(RequestCategories.MembershipTier.getDiamondByType(loyalty.getCurrentDiamondInfo().getDiamondTypeCode()).getTitle());
                getView().setEarnedPoint(CurrencyFormatter.getCurrencyFormat(loyalty.getEarnedPoint()) + "");
                // Loyalty points are computed here as earned minus consumed, e.g. 1000 earned and
                // 250 consumed show 750.
                getView().setLoyaltyPoint(getView().getStringFromResource(R.string.loyality_point) + ": " + CurrencyFormatter.getCurrencyFormat(loyalty.getEarnedPoint() - loyalty.getConsumedPoint()));
                getView().setConsumedPoint(CurrencyFormatter.getCurrencyFormat(loyalty.getConsumedPoint()) + "");

                // With no finish date the expiry line is not set, so the view keeps whatever it
                // showed before.
                if (loyalty.getFinishDiamonDate() != null) {
                    String finishDate = String.format(getView().getStringFromResource(R.string.level_expiration_date), PersianDateUtils.getDate(loyalty.getFinishDiamonDate()));
                    getView().setFinishDiamondDate(finishDate);
                }
                getView().setNumberOfVisited(loyalty.getNumberOfVisited() + "");
                getView().setVarietyOfVisited(loyalty.getVarietyOfVisited() + "");

                if (getView().getFragment().getContext() != null) {
                    getView().setNumberOfDiamondToNextLevel(getView().getStringFromResource(R.string.NumberOfDiamondToNextLevel) + " "
                            + loyalty.getNumberOfDiamondToNextLevel());
                }

                getView().setNumberOfDiamond(loyalty.getNumberOfDiamond() + "");
                getView().setImageDiamondLink(loyalty.getCurrentDiamondInfo().getDiamondImageLink());
                getView().setTotalConsumedPoint(CurrencyFormatter.getCurrencyFormat(loyalty.getTotalConsumedPoint()) + "");
                getView().setTotalEarnedPoint(CurrencyFormatter.getCurrencyFormat(loyalty.getTotalEarnedPoint()) + "");
                getView().setTotalNumberOfVisited(loyalty.getTotalNumberOfVisted() + "");
                getView().setTotalVarietyOfVisited(loyalty.getTotalVarietyOfVisited() + "");
                // The valid-day count is formatted into the your_activities string.
                getView().setNumberOfValidDay(DictionaryRepository.getString(R.string.your_activities, loyalty.getNumberOfValidDay()));
            }
        } else if (response instanceof ContactInfoResponse) {
            User user = ((ContactInfoResponse) response).Data;
            // Contact data is only stored through the model; no view field is updated for this
            // response.
            getModel().saveUserInfoDB(user);
        }
    }

    /**
     * A ServerException whose response has success status 1 logs the user out and stops there;
     * every other error, including other server statuses, goes to the shared onErrorTask handling.
     */
    private void handleError(Throwable throwable, ObservableRequest initiator) {
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            if (serverException.getResponse().getSuccessStatus() == 1L) {
                serverException.getResponse().getMessage();
                getModel().logoutUser();
                return;
            }
        }

        onErrorTask(throwable, initiator);
    }


    /**
     * The contactId argument is sent as ContactId.
     */
    private Observable<ContactInfoResponse> requestContactInfo(String phoneNumber, String contactId) {
        // Besides the given id and mobile, the body carries the country code of the model's stored
        // user, so this is only called once a user is known.
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
            jsonObject.put("PrimaryMobile", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.iCRMGetContactInfo(getBody(jsonObject));
    }


    /**
     * The body carries only the contact id; the LoyaltyResponse it yields is what handleResponse
     * uses to fill the score fields.
     */
    private Observable<LoyaltyResponse> requestDiamondDetail(String contactId) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("ContactId", contactId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createRetrofit(LoyaltyManagementApi.class).getCustomerDiamondDetailInfo(getBody(requestBody));
    }


}
