/*
 * Groups a list of SocialMedia entries with a single videolink1 string.
 */
package com.sollevan.ok.domain.entities;

import java.util.ArrayList;
import java.util.List;

public class SocialMediaInfo {

    /**
     * Public and pre-set to an empty list, so callers can add to it without a null check unless it
     * is reassigned.
     */
    public List<SocialMedia> SocialNetworkInfo = new ArrayList<>();

    private String videolink1;

    public String getVideolink1() {
        return videolink1;
    }

    public void setVideolink1(String videolink1) {
        this.videolink1 = videolink1;
    }

}
