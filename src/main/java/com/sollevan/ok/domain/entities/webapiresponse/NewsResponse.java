/*
 * Extends BaseServerResponse with a Data wrapper that holds two News lists, GetNewsList and
 * NewsByGroupIdList, both of which start empty rather than null.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.News;

import java.util.ArrayList;
import java.util.List;

public class NewsResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<News> GetNewsList = new ArrayList<>();
        public List<News> NewsByGroupIdList = new ArrayList<>();

    }
}
