/*
 * Two-level model matching a reply shaped as data holding url; getData can be null, so check it
 * before calling getUrl.
 */
package com.sollevan.ok.domain.entities.tv;

import com.google.gson.annotations.SerializedName;

/**
 * The stream server's reply: the playable address of the asked stream.
 */
public class GetStreamResponse {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
