/*
 * Response whose Data wraps a News list with no initializer, so the list may be null.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.News;

import java.util.List;

public class NewsDetailResponse extends BaseServerResponse {
    public subItems Data;

    public class subItems {
        public List<News> GetNewsList;
    }
}
