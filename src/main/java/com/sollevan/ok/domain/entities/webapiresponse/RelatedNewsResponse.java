/*
 * Extends BaseServerResponse with a Data wrapper that holds NewsList, a News list with no
 * initializer, so it is null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.News;

import java.util.List;

public class RelatedNewsResponse extends BaseServerResponse {

    public SubItem Data;

    public class SubItem {
        public List<News> NewsList;
    }
}
