/*
 * Response whose Data wraps the FAQ list, which each constructed SubList starts as an empty list.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.help.FAQ;

import java.util.ArrayList;
import java.util.List;

public class FAQResponse extends BaseServerResponse {
    public SubList Data;

    public class SubList{
        public List<FAQ> FAQList = new ArrayList<>();
    }
}
