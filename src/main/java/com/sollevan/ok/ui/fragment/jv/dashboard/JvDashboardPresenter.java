/*
 * Drives a dashboard screen for the joint venture stored in AppSettings. It keeps a from/to date
 * filter in the model, shows the range, and builds three JSON requests: social activity counts,
 * transaction sums and credit info. These run as one concatenated stream, and each response is
 * routed by its type to the matching text fields. viewCreated must run before anything else,
 * because it sets the selected venture and the default dates that later requests read. Dialog
 * callbacks only change the model's dates; new data is fetched only by onClickFilterDoneDialog or
 * by a filter clear, which re-runs viewCreated.
 */
package com.sollevan.ok.ui.fragment.jv.dashboard;

import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.JvApi;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.SocialActivityCount;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.jv.GetWelriTiaSpecialInfoResponse;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.domain.entities.webapiresponse.SocialActivityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SumTransactionRespons;
import com.sollevan.ok.utility.PersianCalendar;
import com.sollevan.ok.utility.PersianDateUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class JvDashboardPresenter extends BasePresenter3<JvDashboardContract.JvDashboardView, JvDashboardContract.JvDashboardModel> implements JvDashboardContract.JvDashboardModelView, JvDashboardContract.JvDashboardPresenter {


    /**
     * Created in field initializers, so each presenter instance gets its own API proxies. All
     * three are used only by getDataFromServer.
     */
    private SocialActivityApi socialActivityApi = createRetrofit(SocialActivityApi.class);
    private PointManagementApi pointManagementApi = createRetrofit(PointManagementApi.class);
    private JvApi jvApi = createRetrofit(JvApi.class);


    /**
     * Null until viewCreated reads it from AppSettings. getDataFromServer dereferences it, so it
     * must not run before viewCreated.
     */
    private User.WelriTiaUserInfoBean selectedJv;

    /**
     * Set in viewCreated and used only there to build the user name line. getDataFromServer reads
     * the user again from the model.
     */
    private User userInfo;

    JvDashboardPresenter(JvDashboardContract.JvDashboardView view) {
        super(view);
    }

    @Override
    public final JvDashboardContract.JvDashboardModel getModelInstance() {
        return new JvDashboardModelImpl(this);
    }


    @Override
    public final void viewCreated() {
        // The start date is the PersianCalendar with its day set to 1, converted to Gregorian
        // millis. The end date is the current moment.
        PersianCalendar persianCalendar = new PersianCalendar();
        persianCalendar.setDay(1);
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(persianCalendar.toGregorian().getTimeInMillis());
        // The same Calendar instance is passed to both the active and the default setter, for the
        // from date and likewise for the to date.
        getModel().setFilterFromDate(from);
        getModel().setDefaultFilterFromDate(from);
        Calendar to = Calendar.getInstance();
        getModel().setFilterToDate(to);
        getModel().setDefaultFilterToDate(to);
        getView().changeBackgroundFilter(getModel().isFilter());
        // Read again on every call, so a filter clear, which re-runs this method, also picks up
        // any venture change made in AppSettings.
        selectedJv = AppSettings.getInstance().getSelectedJv();
        getView().setTextViewByType(selectedJv.toString(), JvDashboardContract.JvDashboardTextField.jvTitleName);
        getView().setTextViewByType(selectedJv.getParentWelriTiaName(), JvDashboardContract.JvDashboardTextField.jvBranch);
        getView().setVisibilityChartIcon(View.GONE);

        // Writes the current from and to range into the FromToDate text, so it must run after the
        // filter dates are set.
        showFilterDateRange();

        userInfo = getModel().getUserInfo();

        // Runs after selectedJv and the filter dates are set, because the request bodies are built
        // from both.
        getDataFromServer();


        getView().setProfileImage(selectedJv.getJopintVentureLogo().get(0).getUrl());

        String userName = getView().getStringFromResource(R.string.user) + ": " + userInfo.getFirstname() + " " + userInfo.getLastname();
        getView().setTextViewByType(userName, JvDashboardContract.JvDashboardTextField.tvUserName);


    }


    @Override
    public final void getDataFromServer() {


        JSONObject requestSumTransaction = new JSONObject();

        String jvUserId = selectedJv.getWelriTiaUserId();
        String jvId = selectedJv.getWelriTiaId();
        // Both stay null if either conversion throws, because the exception is swallowed.
        String fromDate = null;
        String toDate = null;
        try {
            fromDate = PersianDateUtils.convertCalendarToBirthdayByAMPM(mModel.getFilterFromDate());
            toDate = PersianDateUtils.convertCalendarToBirthdayByAMPM(mModel.getFilterToDate());
        } catch (Exception ignored) {
        }


        String contactId = mModel.getUserInfo().getContactId();

        try {
            requestSumTransaction.put("WelriTiaId", jvId);
            requestSumTransaction.put("JVUserId", jvUserId);
            // The sum request sends dates only when both converted. Otherwise it goes out with
            // just the two ids.
            if (fromDate != null && toDate != null) {
                requestSumTransaction.put("FromDate", fromDate);
                requestSumTransaction.put("ToDate", toDate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestGetSpecialInfo = new JSONObject();
        try {
            requestGetSpecialInfo.put("AccountId", jvId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject socialActivityRequest = new JSONObject();
        try {
            socialActivityRequest.put("ContactId", contactId);
            socialActivityRequest.put("RegardingObjectId", AppSettings.getInstance().getSelectedJv().getWelriTiaId());
            // Unlike the sum request, these are put without a null check.
            socialActivityRequest.put("FromDate", fromDate);
            socialActivityRequest.put("ToDate", toDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Observable.concat subscribes to the sources one after another, so responses arrive in
        // the order social activity, sum transaction, special info. If one source errors, the
        // later ones are not subscribed.
        ObservableRequest<BaseServerResponse> chartRequests = new ObservableRequest<>(this, Observable.concat(
                socialActivityApi.socialActivityCount(getBody(socialActivityRequest)),
                pointManagementApi.getSumTransaction(getBody(requestSumTransaction)),
                jvApi.getJvSpecialInfo(getBody(requestGetSpecialInfo))

        )
        ).onResponse(response -> handleServerResponse(response));

        runTask(chartRequests);


    }


    @Override
    public final void onClickChart() {
        getView().showFragmentDashboardChart();
    }

    @Override
    public final void onClickFilterShowDialog() {
        getView().goToJvFilterFragment(mModel.getFilterFromDate(), mModel.getFilterToDate());
    }

    @Override
    public final void onClickFromDateDialog() {
        Calendar defaultFilterFromDate = mModel.getFilterFromDate();
        // Drives only the dialog's calendar mode. The value shown in the dialog is the current
        // filter date, not the default.
        boolean isFa = AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase().equals("fa");
        getView().showDateFromChoosingDialog(defaultFilterFromDate, isFa);

    }

    @Override
    public final void userChooseDateFromDialog(Calendar selectedDate) {
        // Mutates the caller's Calendar and stores that instance. The time is pinned to 00:01.
        // Nothing is refetched until onClickFilterDoneDialog.
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 1);
        getModel().setFilterFromDate(selectedDate);
        getView().setTextViewByType(PersianDateUtils.convertCalendarToPersian(selectedDate), JvDashboardContract.JvDashboardTextField.FROM_DATE_DIALOG);
    }

    @Override
    public final void onClickFilterDoneDialog() {
        // Refreshes the highlight, the range text and the data together, so all three reflect the
        // dates chosen in the dialogs.
        getView().changeBackgroundFilter(getModel().isFilter());
        showFilterDateRange();
        getDataFromServer();
    }

    @Override
    public final void onClickClearFilter() {
        // Acts only when the model reports an active filter. Otherwise it just shows a toast.
        if (getModel().isFilter()) {
            mModel.clearFilter();
            getView().toast(getView().getStringFromResource(R.string.filter_remove), Toast.LENGTH_SHORT);
            getView().setTextViewByType("", JvDashboardContract.JvDashboardTextField.TO_DATE_DIALOG);
            getView().setTextViewByType("", JvDashboardContract.JvDashboardTextField.FROM_DATE_DIALOG);
            getView().changeBackgroundFilter(false);
            // Re-running viewCreated restores the default dates, rewrites the labels and fetches
            // data again for the unfiltered range.
            viewCreated();
        } else {
            getView().toast(getView().getStringFromResource(R.string.no_filter_added), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onClickToDateDialog() {
        Calendar filterToDate = mModel.getFilterToDate();
        boolean isFa = AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase().equals("fa");
        getView().showDateToChoosingDialog(filterToDate, isFa);

    }

    @Override
    public final void userChooseDateToDialog(Calendar selectedDate) {
        // Like the from date, this mutates and stores the passed Calendar, here with the time set
        // to 20:29.
        selectedDate.set(Calendar.HOUR_OF_DAY, 20);
        selectedDate.set(Calendar.MINUTE, 29);
        getModel().setFilterToDate(selectedDate);
        getView().setTextViewByType(PersianDateUtils.convertCalendarToPersian(selectedDate), JvDashboardContract.JvDashboardTextField.TO_DATE_DIALOG);
    }


    private void handleServerResponse(BaseServerResponse response) {
        // Routes each response from the concatenated stream by its runtime type. Any other type is
        // ignored.
        if (response instanceof SumTransactionRespons) {
            List<SumTransaction> sumTransactions = ((SumTransactionRespons) response).Data.SumTransactionList;
            SumTransaction SumTransactionStatus1 = null;
            // There is no break, so if several entries have status code 1 the last one wins.
            for (SumTransaction sumTransaction : sumTransactions) {
                if (sumTransaction.getStatusCode() == 1) {
                    SumTransactionStatus1 = sumTransaction;

                }
            }
            if (SumTransactionStatus1 != null) {
                // The chosen transaction is stored in the model, and the chart icon is shown only
                // in this case.
                getModel().setTransaction(SumTransactionStatus1);
                getView().setVisibilityChartIcon(View.VISIBLE);
                // Counts and points use grouping, so 1234567 becomes 1,234,567 in an English
                // locale. Amount fields are concatenated as plain ungrouped numbers.
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                getView().setTextViewByType(decimalFormat.format(SumTransactionStatus1.getNumberOfFactor()) + "", JvDashboardContract.JvDashboardTextField.NumberOfFactor);
                getView().setTextViewByType(decimalFormat.format(SumTransactionStatus1.getNumberOfCustomerOrJV()) + "", JvDashboardContract.JvDashboardTextField.NumberOfCustomerOrJV);
                getView().setTextViewByType(decimalFormat.format(SumTransactionStatus1.getNUmberOfReturns()) + "", JvDashboardContract.JvDashboardTextField.NUmberOfReturns);
                getView().setTextViewByType(SumTransactionStatus1.getTotalAmont() + "", JvDashboardContract.JvDashboardTextField.TotalAmount);
                getView().setTextViewByType(SumTransactionStatus1.getNetPayAmont() + "", JvDashboardContract.JvDashboardTextField.NetPayAmount);
                getView().setTextViewByType(SumTransactionStatus1.getDiscountAmont() + "", JvDashboardContract.JvDashboardTextField.DiscountAmount);
                getView().setTextViewByType(SumTransactionStatus1.getTotalReturnedAmount() + "", JvDashboardContract.JvDashboardTextField.TotalReturnedAmount);
                getView().setTextViewByType(decimalFormat.format(SumTransactionStatus1.getTotalReceivePoint()) + "", JvDashboardContract.JvDashboardTextField.TotalReceivePoint);
                getView().setTextViewByType(decimalFormat.format(SumTransactionStatus1.getTotalExportPoint()) + "", JvDashboardContract.JvDashboardTextField.TotalExportPoint);
            } else {
                // With no status-1 entry, every field is reset to "0" so values from an earlier
                // range do not linger.
                getView().setVisibilityChartIcon(View.GONE);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.NumberOfFactor);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.NumberOfCustomerOrJV);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.NUmberOfReturns);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.TotalAmount);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.NetPayAmount);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.DiscountAmount);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.TotalReturnedAmount);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.TotalReceivePoint);
                getView().setTextViewByType("0", JvDashboardContract.JvDashboardTextField.TotalExportPoint);
            }


        } else if (response instanceof SocialActivityResponse) {
            SocialActivityCount data = ((SocialActivityResponse) response).Data;

            // If Data is null, the comment and like texts keep whatever they showed before.
            if (data != null) {
                getView().setTextViewByType(data.getCommentCount() + "", JvDashboardContract.JvDashboardTextField.Comment);
                getView().setTextViewByType(data.getLikeCount() + "", JvDashboardContract.JvDashboardTextField.Like);
            }

        } else if (response instanceof GetWelriTiaSpecialInfoResponse) {
            // A credit of 0 or more is shown. Any negative value, for example -1, hides the remain
            // text.
            if (((GetWelriTiaSpecialInfoResponse) response).Data.getCreditRemain() > -1L) {
                getView().setTextRemain(((GetWelriTiaSpecialInfoResponse) response).Data.getCreditRemain() + "");
                getView().setVisibilityTvRemain(View.VISIBLE);
            } else {
                getView().setVisibilityTvRemain(View.GONE);
            }
        }
    }

    // Shows the currently selected filter date range.
    private void showFilterDateRange() {
        // Both dates are formatted with PersianDateUtils.convertCalendarToPersian regardless of
        // the app language.
        String fromDate = PersianDateUtils.convertCalendarToPersian(mModel.getFilterFromDate());
        String toDate = PersianDateUtils.convertCalendarToPersian(mModel.getFilterToDate());
        getView().setTextViewByType(getView().getStringFromResource(R.string.calculate_range) + "  " + fromDate + "  " + getView().getStringFromResource(R.string.to_) + "  " + toDate, JvDashboardContract.JvDashboardTextField.FromToDate);
    }


    @Override
    public final void setFilterFromDate(Calendar fromDate) {
        // Stores the date only. It does not update any text or fetch data, so the caller must
        // trigger a refresh.
        getModel().setFilterFromDate(fromDate);
    }

    @Override
    public final void setFilterToDate(Calendar toDate) {
        // Same as setFilterFromDate: the model is updated, with no refresh.
        getModel().setFilterToDate(toDate);
    }
}
