/*
 * Declares the four roles of the airport-search screen: the fragment-side view that owns the
 * result list, the model holding the search state, the presenter that takes user input, and the
 * dialog-handling callback the model receives. The fragment hands its bundle arguments, each text
 * change and each row tap to the presenter, and the View2 methods let the result list, the
 * empty-state component and the origin line be updated.
 */
package com.sollevan.ok.ui.fragment.airPlane.airportSearch;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;

import java.util.List;

final class AirportSearchContract {

    interface View2 extends FragmentActivityView {
        void initRecyclerView(int airportType);

        void addItems(List<GetAirportResponse.RowsFieldInGetAirport> airportList);

        void clearItems();

        /**
         * true shows the no-result component; false sets it to GONE, so it takes no space.
         */
        void setNoResultVisibility(boolean b);

        void setTvOriginCity(String str);
    }

    interface PresenterLifecycle extends DialogHandle {
    }

    interface Model extends LoggedInUserSession {
        List<GetAirportResponse.RowsFieldInGetAirport> getAirportList();

        void setAirportList(List<GetAirportResponse.RowsFieldInGetAirport> airportList);

        int getAirportType();

        void setAirportType(int airportType);

        /**
         * Both the removed search item and the origin airport may be null when the caller never
         * supplied them.
         */
        GetAirportResponse.RowsFieldInGetAirport getRemovedSearchItem();

        void setRemovedSearchItem(GetAirportResponse.RowsFieldInGetAirport removedSearchItem);

        GetAirportResponse.RowsFieldInGetAirport getOriginAirport();

        void setOriginAirport(GetAirportResponse.RowsFieldInGetAirport originAirport);
    }


    interface Presenter extends ViewLifecycle {
        void setAirportType(int airportType);

        void setRemovedSearchItem(GetAirportResponse.RowsFieldInGetAirport removedSearchItem);

        void setOriginCity(GetAirportResponse.RowsFieldInGetAirport originCity);

        /**
         * Receives the whole current text of the search field each time it changes, not just the
         * typed characters.
         */
        void searchAirport(CharSequence textChanges);

        void onSearchedItemClicked(GetAirportResponse.RowsFieldInGetAirport item);
    }
}
