package com.sollevan.ok.data.retrofit;

import b.WGR_2;

import com.sollevan.ok.domain.entities.webapiresponse.NewsDetailResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NewsGroupResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NewsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RelatedNewsResponse;

import et.JAZ_2;

import fx.NZV_2;
import fx.SUU_2;

/**
 * All methods take the raw body, so the caller builds the filter or id payload.
 */
public interface NewsApi {
    @SUU_2("/News/GetNewsGroups")
    WGR_2<NewsGroupResponse> getNewsGroups(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/News/GetNewsByFilter")
    WGR_2<NewsResponse> getNewsByFilter(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/News/GetNewsById")
    WGR_2<NewsDetailResponse> GetNewsById(@NZV_2 JAZ_2 jsonRequestBody);

    /**
     * This path keeps a trailing slash; keep it as written.
     */
    @SUU_2("/News/GetNewsByGroupId/")
    WGR_2<NewsResponse> getNewsByGroupId(@NZV_2 JAZ_2 jsonRequestBody);

    /**
     * This is the only path here without a leading slash, so it resolves relative to the base
     * URL's path rather than the host root.
     */
    @SUU_2("News/GetServiceCategoryList")
    WGR_2<NewsGroupResponse> getServiceCategoryList(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/News/GetServiceCategoryByFilter")
    WGR_2<NewsGroupResponse> getServiceCategoryByFilter(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/News/GetNewsByTagIds")
    WGR_2<RelatedNewsResponse> getNewsByTagIds(@NZV_2 JAZ_2 jsonRequestBody);
}
