/*
 * Response whose Data is a bare list of Event objects, with no wrapper object around it.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.event.Event;

import java.util.List;

public class EventResponse extends BaseServerResponse {
    public List<Event> Data;
}
