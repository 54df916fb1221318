/*
 * Keeps the filter screen's pending choices, the chosen joint venture and the from and to dates,
 * until the presenter copies them into the stored RequestFilter. Everything else is read from
 * singletons (RequestFilter, AppSettings and the user repository), so those values outlive this
 * model. The type lists come straight from the RequestCategories enums.
 */
package com.sollevan.ok.ui.fragment.request.filter;

import app.answer.RequestCategories;
import app.filter.AppSettings;
import app.filter.RequestFilter;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.Calendar;

final class RequestFilterModel extends BasePresenter<RequestFilterContract.RequestFilterPresenterApi>
        implements RequestFilterContract.RequestFilterModelContract {

    /**
     * Null means no joint venture is picked. The presenter sets this when it restores a saved
     * joint venture or the user chooses one, and sets it back to null on clear.
     */
    private JointVentureSearch chosenJointVenture;
    private int pageNumber;
    /**
     * Fixed at 20 and returned unchanged by getRowNumber, while pageNumber starts at the int
     * default of 0.
     */
    private final int rowNumber = 20;
    private Calendar fromDate;
    private Calendar toDate;

    RequestFilterModel(RequestFilterContract.RequestFilterPresenterApi presenterApi) {
        super(presenterApi);
    }

    @Override
    public JointVentureSearch getChosenJointVenture() {
        return chosenJointVenture;
    }

    @Override
    public RequestFilter getRequestPreferenceHelper() {
        return RequestFilter.getInstance();
    }

    @Override
    public String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public void setChosenJointVentureSelected(JointVentureSearch jointVenture) {
        this.chosenJointVenture = jointVenture;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public int getRowNumber() {
        return rowNumber;
    }

    @Override
    public Calendar getFromDate() {
        return fromDate;
    }

    @Override
    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    @Override
    public Calendar getToDate() {
        return toDate;
    }

    @Override
    public void setToDate(Calendar toDate) {
        this.toDate = toDate;
    }

    @Override
    public RequestCategories.RequestType[] getRequestTypes() {
        // values() returns a fresh array on each call, so callers can change it without affecting
        // the enum.
        return RequestCategories.RequestType.values();
    }

    @Override
    public RequestCategories.AnswerFilter[] getAnswerTypes() {
        return RequestCategories.AnswerFilter.values();
    }
}
