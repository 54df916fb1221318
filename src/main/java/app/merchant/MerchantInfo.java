/*
 * Gson model for merchant verification: a validity flag plus store logo and name, read from
 * capitalized JSON keys.
 */
package app.merchant;

import com.google.gson.annotations.SerializedName;

public final class MerchantInfo {
  @SerializedName(value = "IsValid") public boolean isValid;
  @SerializedName(value = "StoreLogo") public String storeLogo;
  @SerializedName(value = "StoreName") public String storeName;
}
