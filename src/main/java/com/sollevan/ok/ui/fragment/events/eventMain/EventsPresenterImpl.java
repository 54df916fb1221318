/*
 * Loads the events list and routes its results and clicks to the view. viewCreated and
 * onClickRetry both build a JSON request body and post it through GeneralApi, with
 * handleEventResponse as the success callback. That callback closes the loading dialog and either
 * fills the list or shows the empty state. The presenter also supplies the model and stores the
 * audience type there.
 */
package com.sollevan.ok.ui.fragment.events.eventMain;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.event.Event;
import com.sollevan.ok.domain.entities.webapiresponse.EventResponse;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.answer.RequestCategories;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class EventsPresenterImpl extends BasePresenter3<EventsContract.EventsView, EventsContract.EventsModel> implements EventsContract.EventsModelPresenter, EventsContract.EventsPresenter {


    EventsPresenterImpl(EventsContract.EventsView view) {
        super(view);
    }

    @Override
    public final EventsContract.EventsModel getModelInstance() {
        return new EventsModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        requestEvents();
    }

    private void requestEvents() {
        // JSONObject.put with a null value removes the key, so FromDate and ToDate are absent and
        // the body holds only Token.
        JSONObject obj = new JSONObject();
        try {
            obj.put("Token", "1000");
            obj.put("FromDate", null);
            obj.put("ToDate", null);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());


        GeneralApi GeneralApi = createRetrofit(GeneralApi.class);
        // The response handler is attached before runTask starts the request.
        ObservableRequest<EventResponse> okEventsRequest = new ObservableRequest<>(this, GeneralApi.getOkEvents(requestBody))
                .onResponse(this::handleEventResponse);
        runTask(okEventsRequest);

    }

    private void handleEventResponse(EventResponse eventResponse) {

        // Data must be non-null, because size() is called on it without a check.
        List<Event> eventList = eventResponse.Data;
        getView().dismissLoadingDialog();

        // With events, the empty view becomes INVISIBLE, which keeps its layout space, and the
        // list is rebuilt. With none, only the empty view changes and any earlier list stays in
        // the RecyclerView.
        if (eventList.size()>0) {
            getView().showNoResult(View.INVISIBLE);
            getView().initEventList(eventList);
        }
        else{
            getView().showNoResult(View.VISIBLE);
        }
    }

    @Override
    public final void setTypeFromIntent(int type) {
        // The type is stored on the model only, so the request built in requestEvents does not
        // send it.
        getModel().setFragType(RequestCategories.AudienceType.getEnumsByType(type));
    }

    @Override
    public final void userClickedOnListItem(Event event) {
        // goToZoomFragment ignores an image source that is null or empty.
        getView().goToZoomFragment(event.getImageSource());
    }

    @Override
    public final void onClickRetry() {
        // Hides the retry view, then sends the same request body again.
        getView().changeRetryViewVisibility(View.GONE, "");
        requestEvents();
    }
}
