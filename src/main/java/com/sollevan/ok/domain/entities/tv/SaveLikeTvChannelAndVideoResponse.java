/*
 * Adds a private Data field to the base response fields, holding a nested DataBean with a channel
 * type, a video id, and separate like and dislike counts. Data stays null until setData runs. Each
 * count reads 0 when it was never set, so a missing count can't be told apart from a real zero.
 */
package com.sollevan.ok.domain.entities.tv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class SaveLikeTvChannelAndVideoResponse extends BaseServerResponse {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so a DataBean can be created without an enclosing response object.
     */
    public static class DataBean {

        private int TvChannelType;
        private String VideoId;
        private int LikeCount;
        private int DisLikeCount;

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

        public int getLikeCount() {
            return LikeCount;
        }

        public void setLikeCount(int LikeCount) {
            this.LikeCount = LikeCount;
        }

        public int getDisLikeCount() {
            return DisLikeCount;
        }

        public void setDisLikeCount(int DisLikeCount) {
            this.DisLikeCount = DisLikeCount;
        }
    }
}
