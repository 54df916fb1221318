/*
 * Server reply holding Job entries in Data.CategoryJobsList; once a subItem exists that list
 * starts empty rather than null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Job;

import java.util.ArrayList;
import java.util.List;

public class JobRespons extends BaseServerResponse {
    public subItem Data;

    public class subItem{
        public List<Job> CategoryJobsList = new ArrayList<>();
    }
}
