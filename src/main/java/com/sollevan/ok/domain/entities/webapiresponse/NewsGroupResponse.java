/*
 * Extends BaseServerResponse with a Data wrapper that holds three lists of NewsGroup.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.NewsGroup;

import java.util.ArrayList;
import java.util.List;

public class NewsGroupResponse extends BaseServerResponse {
    public SubItem Data;

    /**
     * Each list starts as an empty ArrayList when the object is built normally, so code reading a
     * fresh SubItem sees a size of zero rather than null.
     */
    public class SubItem {
        public List<NewsGroup> ServiceCategoryNewsList = new ArrayList<>();
        public List<NewsGroup> ServiceCategoryByFilterList = new ArrayList<>();
        public List<NewsGroup> NewsGroupList = new ArrayList<>();
    }
}
