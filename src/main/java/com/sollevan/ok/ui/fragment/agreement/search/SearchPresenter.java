/*
 * Turns search-box text into debounced account-name searches and feeds the results back to the
 * view. Text changes enter a PublishSubject, which waits for one second of quiet, clears the shown
 * results, drops empty text, and then sends a request. The request carries the account name and,
 * when the model has one, the city id. A response that carries data replaces the view's list.
 */
package com.sollevan.ok.ui.fragment.agreement.search;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchContract.SearchModelContract;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchContract.SearchPresenterContract;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchContract.SearchPresenterTag;
import com.sollevan.ok.ui.fragment.agreement.search.AgreementSearchContract.SearchViewContract;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

final class SearchPresenter
        extends BasePresenter3<SearchViewContract, SearchModelContract>
        implements SearchPresenterTag, SearchPresenterContract {

    /**
     * Items pushed before viewCreated subscribes are lost, because a PublishSubject keeps nothing
     * for later subscribers.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();

    SearchPresenter(SearchViewContract view) {
        super(view);
    }

    @Override
    public SearchModelContract getModelInstance() {
        return new SearchModel(this);
    }

    @Override
    public void viewCreated() {
        mView.setHeaderLabel("ليست خدمت دهنده ها");
        // Only the last text in a one-second burst passes: typing "ab" and then "abc" within a
        // second yields a single search for "abc". Results are cleared even for empty text, so
        // erasing the box empties the list without sending a request. The doOnNext steps sit above
        // observeOn, so they run on the debounce thread rather than the main thread, which is why
        // the view's clearData posts its work to the UI thread.
        searchSubject
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .doOnError(Throwable::printStackTrace)
                .doOnNext(text -> clearResults(text)) // clear previous results ASAP to begin loading
                .filter(text -> isNotEmpty(text))
                .doOnNext(text -> searchAccounts(text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void clearResults(String text) throws Exception {
        getView().clearData();
    }

    private static boolean isNotEmpty(String text) throws Exception {
        return !text.isEmpty();
    }

    private void searchAccounts(String text) {
        // AccountName is always sent, and CityId only when the model holds one; a JSON error is
        // printed and the request still goes out with whatever was already put.
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("AccountName", text);
            if (mModel.getCity()!= null){
                jObject.put("CityId", mModel.getCity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new API client is created for each search.
        final MasterDataApi api = createRetrofit(MasterDataApi.class, 20, 20, 20);
        ObservableRequest<JointVentureSearchResponse> request =
                new ObservableRequest<>(this, api.getAccountListByName(getBody(jObject)))
                        .onResponse(response -> showAccounts(response));
        runTask(request);
    }

    private void showAccounts(JointVentureSearchResponse response) {
        // A null response or missing Data leaves the list as the earlier clear left it, which is
        // empty.
        if (response != null && response.Data != null) {
            getView().setJointVentureListToFragments(response.Data.AccountList);
        }
    }

    @Override
    public void onSearchChanged(CharSequence text, String cityId) {
        // The city is stored before the text is emitted, so the request built after the debounce
        // uses the latest city id; text must not be null, since toString is called on it.
        if(mModel != null) {
            mModel.setCityId(cityId);
        }
        if (searchSubject != null) {
            searchSubject.onNext(text.toString());
        }
    }

}
