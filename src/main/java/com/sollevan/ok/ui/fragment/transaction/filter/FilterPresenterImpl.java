/*
 * Runs the transaction filter screen. On viewCreated it copies the saved TransactionFilter into
 * the check boxes, dates, tracking code and joint venture label. Date picks are written straight
 * into that singleton and into the model, while a joint venture picked in the dialog is held in
 * the model until onClickFilter copies it, together with the check boxes and tracking code, into
 * the singleton. onClickFilter then closes the screen and posts a sticky
 * EventBusTransactionFilter. Joint venture search sends a JSON body through MasterDataApi, and
 * each response replaces the dialog's list.
 */
package com.sollevan.ok.ui.fragment.transaction.filter;

import app.filter.AppSettings;
import app.filter.TransactionFilter;

import android.text.Editable;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.eventbus.EventBusTransactionFilter;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterContract.CheckBoxType;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterContract.FilterModel;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterContract.FilterPresenter;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterContract.FilterPresenterEvents;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterContract.FilterView;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class FilterPresenterImpl
        extends BasePresenter3<FilterView, FilterModel>
        implements FilterPresenterEvents, FilterPresenter {

    /**
     * Built once per presenter and reused for every joint venture search request.
     */
    private final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);

    FilterPresenterImpl(FilterView view) {
        super(view);
    }


    @Override
    public FilterModel getModelInstance() {
        return new FilterModelImpl(this);
    }

    /**
     * Fills the screen from the saved filter. The joint venture chosen in the model is not
     * restored here.
     */
    @Override
    public void viewCreated() {

        // This is the same singleton that the two date lines below read through
        // TransactionFilter.getInstance().
        TransactionFilter transactionFilter =
                getModel().getTransactionPreferenceHelper();

        getView().setCheckBoxStatus(transactionFilter.isBuy(), CheckBoxType.BUY);
        getView().setCheckBoxStatus(transactionFilter.isReferral(), CheckBoxType.REFERRAL);
        getView().setCheckBoxStatus(transactionFilter.isGif(), CheckBoxType.GIF);
         getView().setCheckBoxStatus(transactionFilter.isCertain(), CheckBoxType.CERTAIN);
        getView().setCheckBoxStatus(transactionFilter.isTemporary(), CheckBoxType.TEMPORARY);
        getView().setCheckBoxStatus(transactionFilter.isSurvey(), CheckBoxType.SURVEY);
        getView().setCheckBoxStatus(transactionFilter.isBuyPackage(), CheckBoxType.BUY_Package);
        getView().setCheckBoxStatus(transactionFilter.isOtehr(), CheckBoxType.OTHER);
        getView().setDateFrom(PersianDateUtils.getDate(TransactionFilter.getInstance().getDateFrom()));
        getView().setDateTo(PersianDateUtils.getDate(TransactionFilter.getInstance().getDateTo()));
        getView().setTrackingCode(transactionFilter.getTrackingCode());
        // An empty saved name shows "-", the same placeholder onClickClear sets.
        getView().setJointVentureName(transactionFilter.getJointVentureName().length()>0?transactionFilter.getJointVentureName():"-");
    }

    @Override
    public void userChooseDataTo(Calendar calendar) {
        // Moves the picked day to 23:59 before formatting, so the stored end bound reaches that
        // day's last minute; seconds are left untouched.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);

        getView().setDateTo(PersianDateUtils.convertCalendarToPersian(calendar));
        getModel().setDateTo(PersianDateUtils.convertCalendarToBirthday(calendar));
        // The date is saved in the singleton at once, so it persists even when the user leaves
        // with the back button instead of applying.
        TransactionFilter.getInstance().setDateTo(PersianDateUtils.convertCalendarToBirthday(calendar));
    }

    @Override
    public void userChooseDataFrom(Calendar calendar) {

        // The start bound is set to 00:01 of the picked day, not 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        getView().setDateFrom(PersianDateUtils.convertCalendarToPersian(calendar));
        getModel().setDateFrom(PersianDateUtils.convertCalendarToBirthday(calendar));
        TransactionFilter.getInstance().setDateFrom(PersianDateUtils.convertCalendarToBirthday(calendar));

    }

    @Override
    public void buttonToolbarBackClicked() {

        getView().popBackStack();
        // The sticky event is posted here too, so the listening screen reloads even without apply;
        // only the dates already picked have reached the saved filter.
        EventBus.getDefault().postSticky(new EventBusTransactionFilter());
    }

    @Override
    public void clickDateFromPicker() {
        // The dialog gets persian=true only when the lowercased language code equals "fa", e.g.
        // "FA" gives true and "en" gives false.
        getView().showDataFromChoosingDialog(Calendar.getInstance(), AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase().equals("fa"));
    }

    @Override
    public void clickDateToPicker() {
        getView().showDataToChoosingDialog(Calendar.getInstance(),AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase().equals("fa"));
    }

    @Override
    public void clickJvPicker() {
        // A logged-in user is required; with no user the method only shows a toast and sends no
        // request.
        User userInfo = getModel().getUserInfo();
        if (userInfo != null) {
            // The request runs in the background while the dialog opens at once, showing only the
            // chosen joint venture (or an empty list); the response later replaces that list
            // through resetJointVentureAdapter.
            loadJointVentures(getModel().getOfoghKouroshId(), "",
                    true, userInfo.getContactId(), true, null);
            final JointVentureSearch chosenJointVenture = getModel().getChosenJointVenture();
            final List<JointVentureSearch> list = new ArrayList<>();
            if (chosenJointVenture != null) {
                list.add(chosenJointVenture);
            }
            getView().showJointVentureChoosing(list);
        } else {
            getView().toast(getView().getStringFromResource(
                    R.string.please_input_with_valid_account));
        }
    }


    private void loadJointVentures(final String organizationId, final String accountName,
                                   final Boolean withBranch,
                                   final String contactId, final Boolean withTransaction,
                                   final String cityId) {
        // If a put throws, the exception is printed and the request is still sent with whatever
        // keys were already added.
        final JSONObject body = new JSONObject();
        try {
            if(organizationId.length()>0){
                body.put("AccountId", organizationId);
            }
            body.put("AccountName", accountName);
            body.put("WithBranch", withBranch);
            body.put("ContactId", contactId);
            body.put("WithTransaction", withTransaction);
            // org.json drops a key whose value is null, so with the null cityId every caller
            // passes, CityId is left out of the body.
            body.put("CityId", cityId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        runTask(new ObservableRequest<>(this,
                masterDataApi.getAccountListByName(getBody(body))).onResponse(response -> {
            handleJointVentureResponse(response);
        }));
    }

    private void handleJointVentureResponse(JointVentureSearchResponse jointVentureSearchResponse) {

        // Reads Data.AccountList from the response and hands it to the dialog adapter, which
        // replaces the shown results, then hides the progress bar that the text-change handler
        // made visible.
        final List<JointVentureSearch> list = jointVentureSearchResponse.Data.AccountList;
        getView().resetJointVentureAdapter(list);
        getView().setVisibilityProgressBar(View.GONE);

    }

    @Override
    public void userChooseJointVenture(JointVentureSearch joinData) {
        getModel().setChosenJointVenture(joinData);
        // The label is read back from the model just after setting it, so the name shown always
        // matches what onClickFilter will save.
        getView().setJointVentureName(getModel().getChosenJointVenture().getAccountName());
    }

    @Override
    public void JointVentureChoosingTextChanged(Editable s) {

        User userInfo = getModel().getUserInfo();
        if (userInfo != null) {
            // Each text change starts a new request, and the progress bar stays visible until a
            // response hides it.
            getView().setVisibilityProgressBar(View.VISIBLE);
            loadJointVentures(getModel().getOfoghKouroshId(), s.toString(),
                    true, userInfo.getContactId(), true, null);
        } else {
            getView().toast(getView().getStringFromResource(
                    R.string.please_input_with_valid_account));
        }
    }

    @Override
    public void onClickFilter() {

        final TransactionFilter filterPreferenceHelper =
              getModel().getTransactionPreferenceHelper();

        // Copies all eight check boxes into the saved filter, the same eight that viewCreated
        // fills.
        filterPreferenceHelper.setBuy(getView().getCheckBoxStatus(CheckBoxType.BUY));
        filterPreferenceHelper.setReferral(getView().getCheckBoxStatus(CheckBoxType.REFERRAL));
        filterPreferenceHelper.setGif(getView().getCheckBoxStatus(CheckBoxType.GIF));
        filterPreferenceHelper.setTemporary(getView().getCheckBoxStatus(CheckBoxType.TEMPORARY));
        filterPreferenceHelper.setCertain(getView().getCheckBoxStatus(CheckBoxType.CERTAIN));
        filterPreferenceHelper.setBuyPackage(getView().getCheckBoxStatus(CheckBoxType.BUY_Package));
        filterPreferenceHelper.setOther(getView().getCheckBoxStatus(CheckBoxType.OTHER));
        filterPreferenceHelper.setSurvey(getView().getCheckBoxStatus(CheckBoxType.SURVEY));

        // The model only holds a joint venture picked during this visit to the screen, since
        // viewCreated does not restore it; if none was picked, the saved id and name stay
        // unchanged.
        JointVentureSearch chosenJointVenture = getModel().getChosenJointVenture();

        if (chosenJointVenture != null){
           filterPreferenceHelper.setJointVentureId(chosenJointVenture.getAccountId());
           filterPreferenceHelper.setJointVentureName(chosenJointVenture.getAccountName());
        }

        // Digits are converted with DigitUtils.convertArabicToEnglish before the tracking code is
        // saved.
        filterPreferenceHelper.setTrackingCode(DigitUtils.convertArabicToEnglish(getView().getTrackingCode()));
        filterPreferenceHelper.setDateFrom(TransactionFilter.getInstance().getDateFrom());
        filterPreferenceHelper.setDateTo(TransactionFilter.getInstance().getDateTo());



        // The toast appears only when the saved filter reports isFilter() as true; the screen
        // closes either way.
        if (filterPreferenceHelper.isFilter()) {
            getView().toast(getView().getStringFromResource(R.string.filter_has_applied));
        }

        getView().popBackStack();

        // Sticky posting keeps the event available to a subscriber that registers after this
        // screen is gone.
        EventBus.getDefault().postSticky(new EventBusTransactionFilter());

    }

    @Override
    public void onClickClear() {
        // Clearing resets the view, the model and the saved filter, but stays on the screen and
        // posts no event, unlike apply and back.
        getView().setCheckBoxStatus(false , CheckBoxType.BUY);
        getView().setCheckBoxStatus(false , CheckBoxType.REFERRAL);
        getView().setCheckBoxStatus(false , CheckBoxType.GIF);
        getView().setCheckBoxStatus(false , CheckBoxType.TEMPORARY);
        getView().setCheckBoxStatus(false , CheckBoxType.CERTAIN);
        getView().setCheckBoxStatus(false , CheckBoxType.BUY_Package);
        getView().setCheckBoxStatus(false , CheckBoxType.SURVEY);
        getView().setCheckBoxStatus(false , CheckBoxType.OTHER);
        getView().setJointVentureName("-");
        getModel().setChosenJointVenture(null);
        getView().setDateFrom("");
        getView().setDateTo("");
        getView().setTrackingCode("");
        getModel().setDateTo("");
        getModel().setDateFrom("");
        getModel().getTransactionPreferenceHelper().clear();
        getView().toast(getView().getStringFromResource(R.string.filter_remove));

    }


}
