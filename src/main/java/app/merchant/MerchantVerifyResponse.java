package app.merchant;

import app.response.BaseResponse2;

public final class MerchantVerifyResponse extends BaseResponse2 {
  @QHM.OJW_2(a = "MerchantVerify")
  public MerchantInfo merchantVerify;
}
