package app.merchant;

import app.response.BaseResponse2;

public final class ServiceCheckResponse extends BaseResponse2 {
  @QHM.OJW_2(a = "IsDemo") private boolean isDemo;
  @QHM.OJW_2(a = "ServiceResult") public int serviceResult;
  @QHM.OJW_2(a = "UserId") public String userId;
  @QHM.OJW_2(a = "WorkingKey") public String workingKey;
}
