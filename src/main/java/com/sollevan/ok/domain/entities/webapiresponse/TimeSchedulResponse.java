/*
 * Extends BaseServerResponse with a Data wrapper whose Days field is a concrete ArrayList of
 * TimeSchedule that starts empty.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;

import java.util.ArrayList;

public class TimeSchedulResponse extends BaseServerResponse {

    public subItem Data;


    public class subItem {
        public ArrayList<TimeSchedule> Days = new ArrayList<>();
     }
}
