/*
 * Response holding the charge catalog as ChargeItem objects under the key Cataloges, plus the
 * BaseResponse2 error fields.
 */
package app.charge;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

import ir.draritra.paymentmodule.Model.ChargeItem;

import java.util.List;

public final class ChargeCatalogResponse extends BaseResponse2 {
    @SerializedName(value = "Cataloges") public List<ChargeItem> catalogs;
}
