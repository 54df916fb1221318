/*
 * Response whose Data carries two News lists side by side, each initialized to an empty list when
 * a SubItem is constructed.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.News;

import java.util.ArrayList;
import java.util.List;

public class NewsResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<News> NewsByGroupIdList = new ArrayList<>();
        public List<News> GetNewsList = new ArrayList<>();
    }
}
