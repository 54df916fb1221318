/*
 * Request body for posting a comment, holding a ContactId, the channel type, the video id and the
 * comment text. Unlike the other request classes here, it does not extend BaseServerRequest, so it
 * carries only these four fields.
 */
package com.sollevan.ok.domain.entities.tv;

public class SaveCommentTvChannelAndVideoRequest {

    private String ContactId;
    private int TvChannelType;
    private String VideoId;
    private String Comment;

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

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }
}
