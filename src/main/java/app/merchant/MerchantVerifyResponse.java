/*
 * Extends BaseResponse2 with the MerchantInfo that Gson reads from the MerchantVerify key.
 */
package app.merchant;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

public final class MerchantVerifyResponse extends BaseResponse2 {
  @SerializedName(value = "MerchantVerify")
  public MerchantInfo merchantVerify;
}
