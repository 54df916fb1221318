/*
 * Mutable event record of string fields: id, title, descriptive text, a from and to date, and an
 * image source, each reached by a getter and setter that store values unchanged.
 */
package com.sollevan.ok.domain.entities.event;

public class Event {

    String Id;
    String Title;
    String Descript;
    /**
     * Dates stay raw strings; no format, parsing or FromDate-before-ToDate order is checked here.
     */
    String FromDate;
    String ToDate;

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

    String ImageSource;
}
