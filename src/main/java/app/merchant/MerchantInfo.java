package app.merchant;

public final class MerchantInfo {
  @QHM.OJW_2(a = "IsValid") public boolean isValid;
  @QHM.OJW_2(a = "StoreLogo") public String storeLogo;
  @QHM.OJW_2(a = "StoreName") public String storeName;
}
