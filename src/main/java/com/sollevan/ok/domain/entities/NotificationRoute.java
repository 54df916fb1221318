/*
 * Mutable, Serializable holder for a notification's routing data, so it can be put into an Intent
 * or a Bundle. It can be built empty and filled through setters, or built whole.
 */
package com.sollevan.ok.domain.entities;

import java.io.Serializable;

/**
 * Where a tapped push notification leads: the region (screen kind) and the id or link of the item
 * there, with the notification's title and body.
 */
public class NotificationRoute implements Serializable {

    private String Id;
    private String Title;
    private String Body;
    private String Link;
    private String Region;

    /**
     * Leaves every field null until the setters fill it.
     */
    public NotificationRoute() {
    }

    /**
     * The arguments come in the order id, title, body, link, region. All five are strings, so
     * swapping two still compiles.
     */
    public NotificationRoute(String id, String title, String body, String link, String region) {
        Id = id;
        Title = title;
        Body = body;
        Link = link;
        Region = region;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }
}
