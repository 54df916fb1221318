/*
 * Plain holder of comment, like, follow and sharing counts, a liked flag and a regarding-object
 * string, read and written only through its accessors.
 */
package com.sollevan.ok.model;

public class SocialActivityCount {
    /**
     * New instances start with zero counts, false and null, as the class sets no initial values.
     */
    private int CommentCount;
    private int LikeCount;
    private int FollowCount;
    private int SharingCount;
    /**
     * Exposed as isLiked and setLiked rather than under the field's own name.
     */
    private boolean IsLiked;
    /**
     * Unlike the other fields it carries an m prefix, which its accessors keep in their names.
     */
    private String mRegardingObject;


    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        this.CommentCount = commentCount;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        this.LikeCount = likeCount;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int followCount) {
        this.FollowCount = followCount;
    }

    public int getSharingCount() {
        return SharingCount;
    }

    public void setSharingCount(int sharingCount) {
        this.SharingCount = sharingCount;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public void setLiked(boolean liked) {
        this.IsLiked = liked;
    }

    public String getmRegardingObject() {
        return mRegardingObject;
    }

    public void setmRegardingObject(String mRegardingObject) {
        this.mRegardingObject = mRegardingObject;
    }
}
