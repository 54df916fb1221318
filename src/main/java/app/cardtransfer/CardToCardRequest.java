/*
 * Builds the body of a card-to-card transfer request. The outer request carries SDK server
 * credentials, an app token and a nested CardTransferParam, all with Gson key names. Card data is
 * encrypted when the nested object is constructed, so the outer constructor only stores it. The
 * outer class implements Serializable, so Java serialization of it also needs the nested type to
 * be Serializable, which it is.
 */
package app.cardtransfer;

import com.google.gson.annotations.SerializedName;

import app.network.ApiClientFactory;
import app.request.BaseRequest;

import android.content.Context;

import java.io.Serializable;

@SuppressWarnings("FieldCanBeLocal")
public final class CardToCardRequest extends BaseRequest implements Serializable {

    @SerializedName(value = "SdkServerUserName")
    private String sdkServerUserName;

    @SerializedName(value = "SdkServerPassword")
    private String sdkServerPassword;

    @SerializedName(value = "AppToken")
    private String appToken;

    /**
     * Serialized under the "CardToCardTransferParam" key even though the field is named
     * cardToCardAppData.
     */
    @SerializedName(value = "CardToCardTransferParam")
    private CardTransferParam cardToCardAppData;

    public CardToCardRequest(Context context, String sdkServerUserName, String sdkServerPassword, String appToken, CardTransferParam cardToCardAppData) {
        // The context goes only to BaseRequest; this class keeps no reference to it.
        super(context);
        this.sdkServerUserName = sdkServerUserName;
        this.sdkServerPassword = sdkServerPassword;
        this.appToken = appToken;
        this.cardToCardAppData = cardToCardAppData;
    }

    @SuppressWarnings("UnusedAssignment")
    public static final class CardTransferParam implements Serializable {

        @SerializedName(value = "SourcePan")
        private String sourcePan;

        @SerializedName(value = "Pin2")
        private String pin2;

        @SerializedName(value = "CVV2")
        private String cvv2;

        @SerializedName(value = "ExpireDate")
        private String expireDate;

        @SerializedName(value = "Amount")
        private String amount;

        @SerializedName(value = "DestinationPan")
        private String destinationPan;

        @SerializedName(value = "MobileNo")
        private String mobileNo;

        @SerializedName(value = "Doer")
        private int doer;

        @SerializedName(value = "MobileIP")
        private String mobileIP;

        @SerializedName(value = "MobileIMEI")
        private String mobileIMEI;

        @SerializedName(value = "MobileOS")
        private String mobileOS;

        @SerializedName(value = "MobileUserAgent")
        private String mobileUserAgent;

        @SerializedName(value = "Status")
        private String status;

        @SerializedName(value = "Token")
        private String token;

        /**
         * The source card number, PIN2, CVV2, expiry date and destination card number pass through
         * the app config's encrypt method. The token, mobile number, device fields and status are
         * stored unchanged.
         */
        public CardTransferParam(
                String sourcePan, String pin2,
                String cvv2, String expireDate, String amount,
                String destinationPan, String mobileNo,
                String mobileIP, String mobileIMEI,
                String mobileOS, String mobileUserAgent, String status, String token
        ) {
            this.sourcePan = ApiClientFactory.getAppConfig().encrypt(sourcePan);
            this.token = token;
            this.pin2 = ApiClientFactory.getAppConfig().encrypt(pin2);
            this.cvv2 = ApiClientFactory.getAppConfig().encrypt(cvv2);
            this.expireDate = ApiClientFactory.getAppConfig().encrypt(expireDate);
            // Amount is kept as the given string, without encryption, unlike the card fields
            // around it.
            this.amount = amount;
            this.destinationPan = ApiClientFactory.getAppConfig().encrypt(destinationPan);
            this.mobileNo = mobileNo;
            // Not a constructor argument; every instance built here gets 1.
            this.doer = 1;
            this.mobileIP = mobileIP;
            this.mobileIMEI = mobileIMEI;
            this.mobileOS = mobileOS;
            this.mobileUserAgent = mobileUserAgent;
            this.status = status;
        }
    }
}
