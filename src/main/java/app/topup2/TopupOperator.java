/*
 * One operator entry with its code, name and service categories. name is package-private and read
 * directly by TopupOperatorsResponse.
 */
package app.topup2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TopupOperator {
    @SerializedName(value = "OperatorCode") public int operatorCode;
    @SerializedName(value = "Name") String name;

    @SerializedName(value = "ServiceCategories") public ArrayList<ServiceCategory2> serviceCategories;
}
