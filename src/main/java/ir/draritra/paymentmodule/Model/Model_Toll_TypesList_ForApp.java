/*
 * Serializable pair of a travel-type label and its integer code; it has no empty constructor, so
 * every instance is built from both values at once.
 */
package ir.draritra.paymentmodule.Model;

import java.io.Serializable;

public class Model_Toll_TypesList_ForApp implements Serializable {


    private String travelType;
    /**
     * Primitive int, so it is never null.
     */
    private int travelTypeCode;


    public Model_Toll_TypesList_ForApp(String travelType, int travelTypeCode) {

        this.travelType = travelType;
        this.travelTypeCode = travelTypeCode;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public int getTravelTypeCode() {
        return travelTypeCode;
    }

    public void setTravelTypeCode(int travelTypeCode) {
        this.travelTypeCode = travelTypeCode;
    }

}
