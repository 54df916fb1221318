/*
 * Response whose Data holds two lists of different types, TotalRate entries and Rate entries, both
 * empty when a SubItem is constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.model.Rate;
import com.sollevan.ok.model.TotalRate;

import java.util.ArrayList;
import java.util.List;

public class RateResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<TotalRate> VoteList = new ArrayList<>();
        public List<Rate> SubjectVoteList = new ArrayList<>();
    }
}
