/*
 * Plain data holder for one banner entry with nine private fields, each with a getter and a setter
 * and no checks or derived values. Instances make up the list returned by
 * GetBanersResponse.SubItem.getBaners.
 */
package com.sollevan.ok.domain.entities.webapiresponse.general;

public class BanersBean {



    /**
     * Name : اسم بنر
     * Code : کد
     * Id : شناسه بنر
     * Link : لینک بنر
     * Route : مسیر لینک
     * Type : نوع لینک
     * Image : عکس بنر
     */

    private String BanerId;
    /**
     * StateCode reads 0 until setStateCode is called.
     */
    private int StateCode;
    private String Name;
    private String Code;
    private String Id;
    private String Link;
    private String Route;
    /**
     * Type is a primitive boolean, so an unset entry reads false and cannot be told apart from an
     * explicit false. Its getter is isType.
     */
    private boolean Type;
    private String Image;

    public String getBanerId() {
        return BanerId;
    }

    public void setBanerId(String banerId) {
        BanerId = banerId;
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int stateCode) {
        StateCode = stateCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public boolean isType() {
        return Type;
    }

    public void setType(boolean type) {
        Type = type;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
