/*
 * Adds to BaseServerResponse a Data wrapper whose Days list of WorkingHour entries starts empty.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.WorkingHour;

import java.util.ArrayList;
import java.util.List;

public class WorkingHourResponse extends BaseServerResponse {
    public SubItem Data;
    public class SubItem{
        public List<WorkingHour> Days = new ArrayList<>();
    }
}
