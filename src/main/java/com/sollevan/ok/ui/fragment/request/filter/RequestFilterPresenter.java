/*
 * Drives the request filter screen. It fills the boxes from the stored RequestFilter, collects the
 * user's choices in the model, and on filter writes them back to RequestFilter and posts a sticky
 * EventBusRequestFilter so a listener can refresh. Joint ventures are searched on the server
 * through MasterDataApi, and each result list replaces the chooser's adapter. Dates picked in a
 * dialog are kept as Calendar values in the model and are only converted and saved when the filter
 * is applied.
 */
package com.sollevan.ok.ui.fragment.request.filter;

import android.text.Editable;

import app.filter.AppSettings;
import app.filter.RequestFilter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.eventbus.EventBusRequestFilter;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class RequestFilterPresenter
        extends BasePresenter3<RequestFilterContract.RequestFilterViewContract, RequestFilterContract.RequestFilterModelContract>
        implements RequestFilterContract.RequestFilterPresenterContract, RequestFilterContract.RequestFilterPresenterApi {

    private final MasterDataApi masterDataApi;

    RequestFilterPresenter(RequestFilterContract.RequestFilterViewContract view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public RequestFilterContract.RequestFilterModelContract getModelInstance() {
        return new RequestFilterModel(this);
    }


    @Override
    public void viewCreated() {
        RequestFilter requestFilter = getModel().getRequestPreferenceHelper();
        getView().setSubjectText(requestFilter.getSubject());
        getView().setTextBox(requestFilter.getCode(), RequestFilterContract.FilterField.ETCODE);
        getView().setAnswerType(requestFilter.getAnswerType());
        getView().initAnswerTypeSpinner(getAnswerTypeLabels());

        // Restores a saved joint venture into the model as a JointVentureSearch with only the id
        // and name set, which matches what onClickFilter later writes back.
        if (requestFilter.getJontVentureId() != null) {
            getView().setWelriTia(requestFilter.getJointVentureName());
            JointVentureSearch jointVenture = new JointVentureSearch();
            jointVenture.setAccountId(requestFilter.getJontVentureId());
            jointVenture.setAccountName(requestFilter.getJointVentureName());
            getModel().setChosenJointVentureSelected(jointVenture);
        }
        // The saved dates are only shown here and the model dates stay null. As a result,
        // onClickFilter keeps the stored dates unless a new one is picked, and the date dialog
        // opens on today.
        getView().setTextBox(PersianDateUtils.getDate(requestFilter.getFromDate()), RequestFilterContract.FilterField.FROM);
        getView().setTextBox(PersianDateUtils.getDate(requestFilter.getToDate()), RequestFilterContract.FilterField.TO);
        getView().setTextBox(requestFilter.getDescriptionFilter(), RequestFilterContract.FilterField.DESCRIPTION);
    }

    private ArrayList<String> answerTypeLabels;
    /**
     * Built once and then cached. The order all, answered, not answered sets the spinner
     * positions, so index 0 is all.
     */
    private ArrayList<String> getAnswerTypeLabels() {
        if (answerTypeLabels != null) return answerTypeLabels;

        answerTypeLabels = new ArrayList<>();
        answerTypeLabels.add(mView.getStringFromResource(R.string.all));
        answerTypeLabels.add(mView.getStringFromResource(R.string.answered));
        answerTypeLabels.add(mView.getStringFromResource(R.string.not_answered));

        return answerTypeLabels;
    }

    @Override
    public void onClickFilter() {
        RequestFilter requestFilter = getModel().getRequestPreferenceHelper();
        // Subject, code, description and answer type are always overwritten. The joint venture and
        // dates are written only when the model holds a choice, so any field left unchosen keeps
        // its stored value.
        requestFilter.setSubject(getView().getSubjectEditText());

        requestFilter.setCode(DigitUtils.convertArabicToEnglish(getView().getRequestCode()));

        if (getModel().getChosenJointVenture() != null) { // check if jointVenture is set
            requestFilter.setJointVentureId(getModel().getChosenJointVenture().getAccountId());
            requestFilter.setJointVentureName(getModel().getChosenJointVenture().getAccountName());
        }

        if (getModel().getFromDate() != null) { // check if fromDate is set
            requestFilter.setFromDate(PersianDateUtils.convertCalendarToBirthday(getModel().getFromDate()));
        }
        if (getModel().getToDate() != null) { // check if toDate is set
            requestFilter.setToDate(PersianDateUtils.convertCalendarToBirthday(getModel().getToDate()));
        }
        requestFilter.setDescriptionFilter(getView().getDescriptionFilter());
        requestFilter.setAnswertype(getView().getChosenAnswerType());
        // The screen is popped before the event is posted. Because the event is sticky, EventBus
        // keeps it and delivers it to a subscriber that registers afterwards.
        getView().popBackStack();

        EventBus.getDefault().postSticky(new EventBusRequestFilter()); // post event for update
    }



    @Override
    public void onClickJVSelector() {
        // The chooser opens with an empty list, and a search with an empty AccountName then fills
        // it.
        getView().showJointVentureChoosing(new ArrayList<>());
        loadJointVentures("");
    }

    private void loadJointVentures(String jointVentureName) {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("AccountName", jointVentureName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // runTask starts the request, and the response callback resets the adapter with the
        // returned list. Each text change in the chooser starts another request through this
        // method.
        runTask(
                new ObservableRequest<JointVentureSearchResponse>(this, masterDataApi.getAccountListByName(getBody(requestJsonObject)))
                        .onResponse(this::showJointVentureResults)
        );
    }

    /**
     * Passes the found joint ventures to the choosing view.
     */
    private void showJointVentureResults(JointVentureSearchResponse response) {
        List<JointVentureSearch> jointVentureSearchs = response.Data.AccountList;
        getView().resetJointVentureAdapter(jointVentureSearchs);
    }

    @Override
    public void userChooseJointVenture(JointVentureSearch jointVentureSearch) {
        // Only the name is shown here and the choice is kept in the model; it reaches
        // RequestFilter when the filter is applied.
        getView().setWelriTia(jointVentureSearch.getAccountName());
        getModel().setChosenJointVentureSelected(jointVentureSearch);
    }

    @Override
    public void JointVentureChoosingTextChanged(Editable s) {
        loadJointVentures(s.toString());
    }

    @Override
    public void userChooseNewDate(Calendar newDate, RequestFilterContract.FilterField dateBox) {
        // Any field other than FROM updates the to date. The box shows the
        // convertCalendarToPersian output, while onClickFilter later saves the
        // convertCalendarToBirthday output.
        if (dateBox == RequestFilterContract.FilterField.FROM) {
            getModel().setFromDate(newDate);
        } else {
            getModel().setToDate(newDate);
        }
        getView().setTextBox(PersianDateUtils.convertCalendarToPersian(newDate), dateBox);
    }

    @Override
    public void buttonChooseDateClicked(RequestFilterContract.FilterField dateBox) {
        Calendar oldDate = null;
        // Only FROM and TO read a model date. For the other fields, and whenever no date has been
        // picked yet, the dialog opens on the current date.
        switch (dateBox) {
            case FROM:
                oldDate = getModel().getFromDate();
                break;
            case TO:
                oldDate = getModel().getToDate();
                break;
        }
        if (oldDate == null)
            oldDate = Calendar.getInstance();

        // The Persian calendar is used only when the language code is fa in any letter case, such
        // as FA or Fa.
        boolean isShowPersianCalendar = AppSettings.getInstance()
                .getLanguageAbbreviationCode().toLowerCase().equals("fa");
        getView().showDateChoosingDialog(dateBox, oldDate, isShowPersianCalendar);
    }

    /**
     * Clears the saved filter and empties every box; the model dates are reset too.
     */
    @Override
    public void onClickClearFiler() {
        RequestFilter requestFilter = getModel().getRequestPreferenceHelper();
        requestFilter.removeAllFilter();
        getView().toast(getView().getStringFromResource(R.string.filter_remove));
        getView().setSubjectText("");
        getView().setTextBox("", RequestFilterContract.FilterField.FROM);
        getView().setTextBox("", RequestFilterContract.FilterField.TO);
        getView().setTextBox("", RequestFilterContract.FilterField.ETCODE);
        getView().setTextBox("", RequestFilterContract.FilterField.DESCRIPTION);
        getView().setWelriTia("");
        getView().initTypeSpinner(getModel().getRequestTypes());
        getView().initAnswerTypeSpinner(getAnswerTypeLabels());
        // Nulling the model choices is needed because otherwise the next apply would write the old
        // joint venture and dates back into the cleared RequestFilter.
        getModel().setChosenJointVentureSelected(null);
        getModel().setFromDate(null);
        getModel().setToDate(null);
    }

    @Override
    public void buttonToolbarBackClicked() {
        // Back also posts the sticky event, so a listener refreshes whether or not the filter was
        // pressed, for example after a clear. Here the post comes before the pop.
        EventBus.getDefault().postSticky(new EventBusRequestFilter()); // post event for update
        getView().popBackStack();
    }

}
