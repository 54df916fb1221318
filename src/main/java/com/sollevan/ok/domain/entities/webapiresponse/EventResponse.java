/*
 * Data is a bare List of Event with no wrapper or initializer, so it is null until assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.event.Event;

import java.util.List;

public class EventResponse extends BaseServerResponse{

    public List<Event> Data;
}
