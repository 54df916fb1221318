/*
 * Keeps the list's paging state in memory and supplies the current user's details. The page number
 * starts at 1 and grows only through addPagingIndex, the row count per page is fixed at 10, and
 * the end-of-list flag changes only through its setter. User data is read from the UserRepository
 * singleton on every call, and location from the LocationHelper singleton.
 */
package com.sollevan.ok.ui.fragment.agreement.agreement;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.LocationHelper;

final class AgreementListPresenter extends BasePresenter<AgreementContract.AgreementDataCallback>
        implements AgreementContract.AgreementPagingState {

    /**
     * Returned by getRowNumber as the number of rows per page request.
     */
    private final int pageSize = 10;
    /**
     * Starts at 1, so the first request asks for page 1 and each addPagingIndex moves to the next
     * page.
     */
    private int pageNumber = 1;
    private boolean listReachEnd = false;

    AgreementListPresenter(AgreementContract.AgreementDataCallback contractView) {
        super(contractView);
    }


    @Override
    public void addPagingIndex(){
        pageNumber++;
    }



    @Override
    public boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public void setListReachEnd(boolean listReachEnd) {
        this.listReachEnd = listReachEnd;
    }




    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }



    @Override
    public int getPageNumber() {
        return pageNumber;
    }




    @Override
    public int getRowNumber() {
        return pageSize;
    }

    @Override
    public String getUserPhone() {

        // With no stored user the result is an empty string; otherwise it is whatever
        // getPrimaryMobile returns.
        String userPhone = "";
        User user = getUserInfo();
        if (user != null) {
            userPhone = user.getPrimaryMobile();
        }
        return userPhone;
    }

    @Override
    public LocationHelper getUserLocationHelper() {
        return LocationHelper.getInstance();
    }

    @Override
    public void getNewsById() {

    }
}
