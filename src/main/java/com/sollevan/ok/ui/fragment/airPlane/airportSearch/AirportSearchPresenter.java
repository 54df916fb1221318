/*
 * Drives an airport picker: viewCreated shows airports of the model's type, fetching them once
 * over the network and otherwise reusing the list the model already holds, while searchAirport
 * filters that held list by city name as the user types. The model is shared state for airport
 * type, origin airport, the item to hide and the full airport list. The setters only write the
 * model, so their values reach viewCreated only if they are called before it. Each path hides the
 * removed search item from view but leaves it in the stored list. Picking an airport closes this
 * screen and hands the choice back to the target fragment.
 */
package com.sollevan.ok.ui.fragment.airPlane.airportSearch;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.SingleObserver;
import io.reactivex.Observable;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AirplaneApi;
import com.sollevan.ok.domain.entities.airplan.GetAirportObject;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

final class AirportSearchPresenter extends BasePresenter3<AirportSearchContract.View2, AirportSearchContract.Model>
        implements AirportSearchContract.PresenterLifecycle, AirportSearchContract.Presenter {
    AirplaneApi airplaneApi;

    AirportSearchPresenter(AirportSearchContract.View2 iView) {
        super(iView);
    }

    @Override
    public AirportSearchContract.Model getModelInstance() {
        return new AirportSearchModel(this);
    }

    @Override
    public void setAirportType(int airportType) {
        mModel.setAirportType(airportType);
    }

    @Override
    public void viewCreated() {
        mView.initRecyclerView(10);
        // airplaneApi is assigned only here, so it stays null until viewCreated has run.
        airplaneApi = createRetrofit(AirplaneApi.class, "https://api.example/");
        GetAirportObject getAirportObject = new GetAirportObject();
        getAirportObject.setAirportType(mModel.getAirportType());
        if (mModel.getOriginAirport() != null)
            mView.setTvOriginCity(mModel.getOriginAirport().getCityName());
        // An empty model list means nothing has been loaded yet, so the airports are fetched and
        // handleAirportResponse fills the list; a non-empty list is reused without a request.
        if (getModel().getAirportList().size() == 0)
            runTask(new ObservableRequest<>(this, airplaneApi.getAirport(getAirportObject))
                    .onResponse(this::handleAirportResponse));
        else {
            // Works on a copy so the removal below leaves the model's full list intact for later
            // searches.
            List<GetAirportResponse.RowsFieldInGetAirport> airportList = new ArrayList<>(getModel().getAirportList());
            if (airportList != null) {

                // Exclude the removed search item, matching it by id first
                if (mModel.getRemovedSearchItem() != null) {
                    // Removes at most one element whose id compares equal with ==, then breaks so
                    // the for-each iterator is not advanced over a changed list; the
                    // remove(Object) after the loop then drops one element equal to the item, if
                    // one is still present.
                    for (GetAirportResponse.RowsFieldInGetAirport r :
                            airportList) {
                        if (r.getIdField() == mModel.getRemovedSearchItem().getIdField()) {
                            airportList.remove(r);
                            break;
                        }
                    }
                    airportList.remove(mModel.getRemovedSearchItem());
                }
                mView.addItems(airportList);
            }
            mView.setNoResultVisibility(airportList == null || airportList.size() == 0);
        }
    }


    /**
     * fullList is copied before filtering and stored as the model's list, while the response's own
     * list is trimmed and shown; with null data the model list stays empty, so the next
     * viewCreated fetches again.
     */
    private void handleAirportResponse(GetAirportResponse getAirportResponse) {
        if (getAirportResponse.getData() != null) {
            List<GetAirportResponse.RowsFieldInGetAirport> fullList = new ArrayList<>(getAirportResponse.getData());

            // Exclude the removed search item, matching it by id first
            if (mModel.getRemovedSearchItem() != null) {
                for (GetAirportResponse.RowsFieldInGetAirport r :
                        getAirportResponse.getData()) {
                    if (r.getIdField() == mModel.getRemovedSearchItem().getIdField()) {
                        getAirportResponse.getData().remove(r);
                        break;
                    }
                }
                getAirportResponse.getData().remove(mModel.getRemovedSearchItem());
            }
            mView.addItems(getAirportResponse.getData());
            mModel.setAirportList(fullList);
        }
        mView.setNoResultVisibility(getAirportResponse.getData() == null || getAirportResponse.getData().size() == 0);
    }

    @Override
    public void onSearchedItemClicked(GetAirportResponse.RowsFieldInGetAirport Airport) {
        // The chosen airport travels under the SEARCHED_ITEM key with RESULT_OK and the target
        // request code, delivered by calling the target fragment's onActivityResult directly once
        // the back stack is popped.
        Intent intent = new Intent();
        intent.putExtra("SEARCHED_ITEM", Airport);
        mView.popBackStack();
        mView.getFragment().getTargetFragment().onActivityResult(mView.getFragment().getTargetRequestCode(), Activity.RESULT_OK, intent);
        KeyboardUtils.hideKeyboard(mView.getActivity());
    }


    @Override
    public void searchAirport(final CharSequence constraint) {
        // Filters the model's full list rather than what is on screen, so widening the query
        // brings back matches hidden earlier; the removed item is excluded both by id and by
        // equals. Filtering runs on the io scheduler and the result is delivered on the main
        // thread.
        Observable.fromIterable(getModel().getAirportList())
                .filter(airport -> mModel.getRemovedSearchItem() == null
                        || (airport.getIdField() != mModel.getRemovedSearchItem().getIdField()
                        && !airport.equals(mModel.getRemovedSearchItem())))
                .filter(airport -> matchesSearch(constraint, airport))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SingleObserver<List<GetAirportResponse.RowsFieldInGetAirport>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<GetAirportResponse.RowsFieldInGetAirport> airports) {
                        mView.clearItems();
                        mView.addItems(airports);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown by the filters, such as one from a null city name,
                        // ends here and leaves the list empty.
                        mView.clearItems();
                    }
                });
    }

    private static boolean matchesSearch(CharSequence constraint, GetAirportResponse.RowsFieldInGetAirport airport) throws Exception {
        // Case-insensitive substring test on the city name: a query of "par" matches "Paris", and
        // an empty query matches every city.
        return airport.getCityName().toLowerCase().contains(constraint.toString().toLowerCase());
    }

    @Override
    public void setRemovedSearchItem(GetAirportResponse.RowsFieldInGetAirport airport) {
        mModel.setRemovedSearchItem(airport);
    }

    @Override
    public void setOriginCity(GetAirportResponse.RowsFieldInGetAirport airport) {
        mModel.setOriginAirport(airport);
    }

}
