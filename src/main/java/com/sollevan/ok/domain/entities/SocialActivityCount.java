/*
 * Plain mutable holder of per-object social counters (comments, likes, follows, shares), a liked
 * flag and a string mRegardingObject. Each field is read and written only through its own getter
 * and setter, with no validation, so negative counts or a null mRegardingObject are stored as
 * given.
 */
package com.sollevan.ok.domain.entities;

public class SocialActivityCount {

    private int CommentCount;
    private int LikeCount;
    private int FollowCount;
    private int SharingCount;
    /**
     * The accessor pair is isLiked/setLiked, not getIsLiked, so bean-style tools see a property
     * named liked.
     */
    private boolean IsLiked;
    private String mRegardingObject;


    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int followCount) {
        FollowCount = followCount;
    }

    public int getSharingCount() {
        return SharingCount;
    }

    public void setSharingCount(int sharingCount) {
        SharingCount = sharingCount;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public void setLiked(boolean liked) {
        IsLiked = liked;
    }

    public String getmRegardingObject() {
        return mRegardingObject;
    }

    public void setmRegardingObject(String mRegardingObject) {
        this.mRegardingObject = mRegardingObject;
    }

}
