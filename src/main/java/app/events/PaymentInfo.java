package app.events;

import app.security.DeviceInfo;

public class PaymentInfo {

    private String merchantId;       // mi
    private String reference;        // ar
    private int paymentMethod;       // m
    private int posCount;            // pc
    private String address;          // ad
    private String appRef;           // r
    private int transactionId;       // ti
    private String appId;            // ai
    private String versionInfo;      // vi
    private String deviceId;         // di
    private String deviceDesc;       // dd
    private String carrier;          // ct string
    private String fingerprint;      // fp
    private String phoneNumber;      // pn
    private String connectionState;  // cs
    private String appVersion;       // v

    public PaymentInfo(
            String merchantId,
            String token,
            int transactionId,
            int paymentMethod,
            int posCount,
            String address,
            String appRef
            ) {

        this.merchantId     = merchantId;
        this.paymentMethod  = paymentMethod;
        this.transactionId  = transactionId;
        this.posCount       = posCount;
        this.address        = address;
        this.appRef         = appRef;

        appId               = DeviceInfo.getSdkVersion();
        versionInfo         = DeviceInfo.getAppVersion();
        reference           = token + ";" + DeviceInfo.getNetworkInfo();
        deviceId            = DeviceInfo.getAndroidId();
        deviceDesc          = DeviceInfo.getBuildInfo();
        carrier             = DeviceInfo.getTimestamp();
        fingerprint         = DeviceInfo.getSignatureHashes();
        phoneNumber         = DeviceInfo.getPackageName2();
        connectionState     = DeviceInfo.getMobilePaymentPackage();
        appVersion          = DeviceInfo.getEnvironmentFlags();

    }

    public String getMerchantId() { return merchantId; }

    public String getReference() { return reference; }

    public int getPaymentMethod() { return paymentMethod; }

    public int getPosCount() { return posCount; }

    public String getAddress() { return address; }

    public String getAppRef() { return appRef; }

    public int getTransactionId() { return transactionId; }

    public String getAppId() { return appId; }

    public String getVersionInfo() { return versionInfo; }

    public String getDeviceId() { return deviceId; }

    public String getDeviceDesc() { return deviceDesc; }

    public String getCarrier() { return carrier; }

    public String getFingerprint() { return fingerprint; }

    public String getPhoneNumber() { return phoneNumber; }

    public String getConnectionState() { return connectionState; }

    public String getAppVersion() { return appVersion; }
}
