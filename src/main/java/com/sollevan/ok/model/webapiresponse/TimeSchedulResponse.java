/*
 * Adds to BaseServerResponse a Data wrapper whose Days list of TimeSchedule entries starts empty.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;

import java.util.ArrayList;

public class TimeSchedulResponse extends BaseServerResponse {
    public subItem Data;
    public class subItem{
        public ArrayList<TimeSchedule> Days = new ArrayList<>();
    }
}
