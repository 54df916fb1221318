/*
 * Data holds a SubList whose FAQList starts as an empty list of FAQ; Data stays null until
 * assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.FAQ;

import java.util.ArrayList;
import java.util.List;

public class FAQResponse extends BaseServerResponse{

    public SubList Data;

    public class SubList {
        public List<FAQ> FAQList=new ArrayList<>();
    }
}
