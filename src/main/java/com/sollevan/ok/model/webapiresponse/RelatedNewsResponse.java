/*
 * Response whose Data wraps a News list that has no initializer and may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.News;

import java.util.List;

public class RelatedNewsResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem{
        public List<News> NewsList;
    }
}
