/*
 * Extends BaseResponse2 with a service result code, user id, working key and demo flag, all filled
 * by Gson from capitalized JSON keys.
 */
package app.merchant;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

public final class ServiceCheckResponse extends BaseResponse2 {
  @SerializedName(value = "IsDemo") private boolean isDemo;
  @SerializedName(value = "ServiceResult") public int serviceResult;
  @SerializedName(value = "UserId") public String userId;
  @SerializedName(value = "WorkingKey") public String workingKey;
}
