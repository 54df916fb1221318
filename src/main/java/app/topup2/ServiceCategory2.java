/*
 * One service category within an operator. Only services is public, and TopupOperatorsResponse
 * reads it from the first category alone.
 */
package app.topup2;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ServiceCategory2 {
    @SerializedName(value = "ServiceCategoryCode") private int serviceCategoryCode;
    @SerializedName(value = "ServiceCategoryName") private String serviceCategoryName;

    @SerializedName(value = "Services") public ArrayList<TopupService> services;

}
