/*
 * Read-only match entry. @SerializedName maps the Java names to the reply's capitalised keys, so
 * renaming the fields won't break parsing, but changing the annotation strings will.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One match of the prediction server's match list: the predictions screen lists its name and
 * opens the match's predictions with its id and banner.
 */
public class GetMatchListModel {

    @SerializedName("MatchId")
    private String matchId;

    @SerializedName("Name")
    private String name;

    @SerializedName("BannerImage")
    private String bannerImage;

    public String getMatchId() {
        return matchId;
    }

    public String getName() {
        return name;
    }

    public String getBannerImage() {
        return bannerImage;
    }
}
