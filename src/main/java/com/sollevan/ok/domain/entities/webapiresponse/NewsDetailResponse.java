/*
 * Extends BaseServerResponse with a Data wrapper around a single News list, GetNewsList, which
 * stays null until it is assigned.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.News;

import java.util.List;

public class NewsDetailResponse extends BaseServerResponse {
    public subItems Data;



    public class subItems {
        public List<News> GetNewsList;
    }
}
