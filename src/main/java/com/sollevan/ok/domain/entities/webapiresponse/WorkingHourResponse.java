/*
 * Extends BaseServerResponse with a Data wrapper whose Days list holds WorkingHour entries and
 * starts empty rather than null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.WorkingHour;

import java.util.ArrayList;
import java.util.List;

public class WorkingHourResponse extends BaseServerResponse {

    public SubItem Data;

    public class SubItem {
        public List<WorkingHour> Days = new ArrayList<>();

    }
}
