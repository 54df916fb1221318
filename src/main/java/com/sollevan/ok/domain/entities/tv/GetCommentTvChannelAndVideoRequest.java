/*
 * Request body for fetching comments on a TV channel or video, adding a channel type, a video id
 * and the paging values PageNumber and RowNumber to whatever BaseServerRequest defines.
 */
package com.sollevan.ok.domain.entities.tv;

import com.sollevan.ok.domain.entities.BaseServerRequest;

public class GetCommentTvChannelAndVideoRequest extends BaseServerRequest {

    private int TvChannelType;
    private String VideoId;
    /**
     * Both paging values are plain ints that stay 0 unless set, and nothing here checks their
     * range.
     */
    private int PageNumber;
    private int RowNumber;

    public int getTvChannelType() {
        return TvChannelType;
    }

    public void setTvChannelType(int TvChannelType) {
        this.TvChannelType = TvChannelType;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int PageNumber) {
        this.PageNumber = PageNumber;
    }

    public int getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(int RowNumber) {
        this.RowNumber = RowNumber;
    }
}
