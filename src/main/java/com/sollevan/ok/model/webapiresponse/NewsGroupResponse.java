/*
 * Response whose Data carries two separate NewsGroup lists, each initialized empty when a SubItem
 * is constructed, so code that builds a SubItem itself can iterate both without null checks.
 */
package com.sollevan.ok.model.webapiresponse;

import com.sollevan.ok.model.BaseServerResponse;
import com.sollevan.ok.domain.entities.news.NewsGroup;

import java.util.ArrayList;
import java.util.List;

public class NewsGroupResponse extends BaseServerResponse {
    public SubItem Data;

    public class SubItem {
        public List<NewsGroup> ServiceCategoryNewsList = new ArrayList<>();
        public List<NewsGroup> ServiceCategoryByFilterList = new ArrayList<>();
    }
}
