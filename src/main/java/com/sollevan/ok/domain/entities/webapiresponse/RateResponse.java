/*
 * Extends BaseServerResponse with a Data wrapper that holds two lists of different element types:
 * VoteList of TotalRate and SubjectVoteList of Rate. Both start as empty lists.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Rate;
import com.sollevan.ok.domain.entities.TotalRate;

import java.util.ArrayList;
import java.util.List;

public class RateResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<TotalRate> VoteList = new ArrayList<>();
        public List<Rate> SubjectVoteList = new ArrayList<>();
    }
}
