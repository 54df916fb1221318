/*
 * Gson model for one linked image entry, mapping JSON keys such as Url and Status onto fields.
 * @Expose marks every field for inclusion when Gson is built to skip unexposed fields.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkEntityImage {

    @SerializedName("Url")
    @Expose
    private String url;

    /**
     * Type, Id and InternalMessage are declared as Object. With default Gson settings, a JSON
     * string arrives as String, a number as Double and an object as a map, so callers must check
     * the runtime type.
     */
    @SerializedName("Type")
    @Expose
    private Object type;

    @SerializedName("Id")
    @Expose
    private Object id;

    /**
     * The boxed Integer and Boolean fields stay null when their key is absent, whereas primitives
     * would default to 0 or false.
     */
    @SerializedName("FileSource")
    @Expose
    private Integer fileSource;

    @SerializedName("Status")
    @Expose
    private Integer status;

    @SerializedName("InternalMessage")
    @Expose
    private Object internalMessage;

    @SerializedName("ShowMessage")
    @Expose
    private Boolean showMessage;

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Integer getFileSource() {
        return fileSource;
    }

    public void setFileSource(Integer fileSource) {
        this.fileSource = fileSource;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getInternalMessage() {
        return internalMessage;
    }

    public void setInternalMessage(Object internalMessage) {
        this.internalMessage = internalMessage;
    }

    public Boolean getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(Boolean showMessage) {
        this.showMessage = showMessage;
    }

}
