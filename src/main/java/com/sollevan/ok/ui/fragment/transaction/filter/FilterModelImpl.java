/*
 * Keeps the filter screen's working state: the joint venture picked in the dialog and the two date
 * strings. It also passes repository lookups and the shared TransactionFilter singleton through to
 * the presenter. The presenter builds one instance for itself and reads the chosen joint venture
 * back when the filter is applied.
 */
package com.sollevan.ok.ui.fragment.transaction.filter;

import app.filter.TransactionFilter;

import app.repository.UserRepository;

import welritia.JointVentureRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterContract.FilterModel;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterContract.FilterPresenter;

import java.util.List;

final class FilterModelImpl extends BasePresenter<FilterPresenter> implements FilterModel {

    /**
     * Null until the user picks a joint venture, and set back to null by onClickClear; while null,
     * onClickFilter leaves the saved joint venture id and name as they were.
     */
    private JointVentureSearch chosenJointVenture;
    /**
     * Holds the output of PersianDateUtils.convertCalendarToBirthday, or "" after onClickClear.
     */
    private String dateFrom;
    private String dateTo;

    FilterModelImpl(FilterPresenter presenter) {
        super(presenter);
    }

    @Override
    public String getOfoghKouroshId() {
        // Because this is empty, loadJointVentures finds length 0 and leaves the AccountId key out
        // of the request body.
        return "";
    }

    @Override
    public JointVentureSearch getChosenJointVenture() {
        return chosenJointVenture;
    }

    @Override
    public void setChosenJointVenture(JointVentureSearch chosenJointVenture) {
        this.chosenJointVenture = chosenJointVenture;
    }

    @Override
    public List<JointVenture> findJointVentureByName(String name) {
        return JointVentureRepository.getInstance().findByJoiinVentureName(name);
    }

    @Override
    public JointVenture findWelriTiaById(String jointVentureId) {
        return JointVentureRepository.getInstance().findByJointVentureId(jointVentureId);
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getDateFrom() {
        return dateFrom;
    }

    @Override
    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    @Override
    public String getDateTo() {
        return dateTo;
    }

    @Override
    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    @Override
    public TransactionFilter getTransactionPreferenceHelper(){
        // This is the same instance the presenter also reaches through
        // TransactionFilter.getInstance(), so writes through either path change one shared object.
        return  TransactionFilter.getInstance();
    }



}
