/*
 * Holds four values: a contact id string, an int channel type, a video id string and an int like
 * value, each behind a plain getter and setter. The setters store values unchecked, so strings
 * stay null and ints stay 0 until set. The class also inherits the fields of BaseServerResponse.
 */
package com.sollevan.ok.domain.entities.tv;

import com.sollevan.ok.domain.entities.BaseServerResponse;

public class SaveLikeTvChannelAndVideoRequest extends BaseServerResponse {

    private String ContactId;
    private int TvChannelType;
    private String VideoId;
    private int Like;

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String ContactId) {
        this.ContactId = ContactId;
    }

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

    public int getLike() {
        return Like;
    }

    public void setLike(int Like) {
        this.Like = Like;
    }
}
