/*
 * Holds the city id for the agreement search; the presenter sets it on each text change and reads
 * it when it builds a request.
 */
package com.sollevan.ok.ui.fragment.agreement.search;

import com.sollevan.ok.base.BasePresenter;

final class SearchModel
        extends BasePresenter<AgreementSearchContract.SearchPresenterTag>
        implements AgreementSearchContract.SearchModelContract {
    private String cityId;

    SearchModel(AgreementSearchContract.SearchPresenterTag tag) {
        super(tag);
    }

    @Override
    public void setCityId(String s) {
        cityId = s;
    }

    @Override
    public String getCity() {
        return cityId;
    }
}
