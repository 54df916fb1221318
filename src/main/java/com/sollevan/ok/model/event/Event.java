/*
 * Mutable bean for one event: id, title, description, a from date and a to date, and an image
 * source, all kept as strings. The fields are package-private, so classes in the same package can
 * read them directly as well as through the getters and setters. No date parsing or range check
 * happens here.
 */
package com.sollevan.ok.model.event;

public class Event {
    String Id;
    String Title;
    String Descript;
    String FromDate;
    String ToDate;
    String ImageSource;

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

    public String getDescript() {
        return Descript;
    }

    public void setDescript(String descript) {
        Descript = descript;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getImageSource() {
        return ImageSource;
    }

    public void setImageSource(String imageSource) {
        ImageSource = imageSource;
    }
}
