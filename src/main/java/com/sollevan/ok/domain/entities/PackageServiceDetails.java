/*
 * Describes one package service: card and SLA ids, dates, provider and SMS settings, points, bonus
 * and win-list texts, images and diamond info. It moves between Android components as a
 * Parcelable. Under Gson, fields without @SerializedName are matched by their exact names, so the
 * JSON key for DiscountCardId is DiscountCardId even though its accessors are spelled
 * getDiscountcarId and setDiscountcarId. CREATOR builds copies through the Parcel constructor,
 * which must read every field in the exact order writeToParcel writes it; the null-flag byte and
 * the boolean byte are part of that sequence.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PackageServiceDetails implements Parcelable {
    private String DiscountCardId;
    private String SlaId;
    private String SlaName;
    private String DiscountCardName;
    private String SecondAccountId;
    /**
     * StartDate, EndDate and HoldingDate are kept as plain strings; no parsing or format check
     * happens here.
     */
    private String StartDate;
    private String EndDate;
    /**
     * ConnectionMethod is a raw int code, copied as is; this class attaches no meaning to its
     * values.
     */
    private int ConnectionMethod;
    private String ProviderId;
    private String SmsServiceId;
    private String AccountSocialnetworkId;
    private String Description;
    /**
     * PrimaryImage and diamondInfo go through writeParcelable, so their types are Parcelable. A
     * null value is written and read back as null.
     */
    private ImagePath PrimaryImage;
    private int Point;
    private String NumberOfFreeCodes;
    private boolean ShowRemianedCodes;
    private String HoldingDate;
    private String HowgetBonus;
    private String HowViewWinList;
    private String Instruction;
    /**
     * RequiredLimitHoldLottery is a boxed Long, so null stays distinct from 0 and needs its own
     * flag byte in the parcel.
     */
    private Long RequiredLimitHoldLottery;
    private String WinSite;
    /**
     * ImageUrl is written last and read last, after diamondInfo. A new field added between them
     * must be added at the same spot on both sides.
     */
    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    /**
     * Maps the JSON key DiamondInfo onto the lower-case field, unlike the other fields, whose keys
     * equal their names.
     */
    @SerializedName("DiamondInfo")
    private DiamondInfo diamondInfo;

    public PackageServiceDetails() {
    }

    /**
     * Reads in write order: seven strings, ConnectionMethod, four strings ending with Description,
     * PrimaryImage, Point, NumberOfFreeCodes, the boolean byte, four text strings, the lottery
     * flag and value, WinSite, diamondInfo, then ImageUrl.
     */
    protected PackageServiceDetails(Parcel in) {
        DiscountCardId = in.readString();
        SlaId = in.readString();
        SlaName = in.readString();
        DiscountCardName = in.readString();
        SecondAccountId = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        ConnectionMethod = in.readInt();
        ProviderId = in.readString();
        SmsServiceId = in.readString();
        AccountSocialnetworkId = in.readString();
        Description = in.readString();
        // The ImagePath class loader lets the parcel find the concrete class named in the stream
        // when rebuilding the image.
        PrimaryImage = in.readParcelable(ImagePath.class.getClassLoader());
        Point = in.readInt();
        NumberOfFreeCodes = in.readString();
        ShowRemianedCodes = in.readByte() != 0;
        HoldingDate = in.readString();
        HowgetBonus = in.readString();
        HowViewWinList = in.readString();
        Instruction = in.readString();
        // A 0 byte means null was written and no long follows; otherwise the next eight bytes are
        // the long value.
        if (in.readByte() == 0) {
            RequiredLimitHoldLottery = null;
        } else {
            RequiredLimitHoldLottery = in.readLong();
        }
        WinSite = in.readString();
        diamondInfo = in.readParcelable(DiamondInfo.class.getClassLoader());

        ImageUrl = in.readString();
    }

    /**
     * Returns DiscountCardId despite the shorter accessor name.
     */
    public String getDiscountcarId() {
        return DiscountCardId;
    }

    public void setDiscountcarId(String discountcarId) {
        DiscountCardId = discountcarId;
    }

    public String getSlaId() {
        return SlaId;
    }

    public void setSlaId(String slaId) {
        SlaId = slaId;
    }

    public String getSlaName() {
        return SlaName;
    }

    public void setSlaName(String slaName) {
        SlaName = slaName;
    }

    public String getDiscountCardName() {
        return DiscountCardName;
    }

    public void setDiscountCardName(String discountCardName) {
        DiscountCardName = discountCardName;
    }

    public String getSecondAccountId() {
        return SecondAccountId;
    }

    public void setSecondAccountId(String secondAccountId) {
        SecondAccountId = secondAccountId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getConnectionMethod() {
        return ConnectionMethod;
    }

    public void setConnectionMethod(int connectionMethod) {
        ConnectionMethod = connectionMethod;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public void setProviderId(String providerId) {
        ProviderId = providerId;
    }

    public String getSmsServiceId() {
        return SmsServiceId;
    }

    public void setSmsServiceId(String smsServiceId) {
        SmsServiceId = smsServiceId;
    }

    public String getAccountSocialnetworkId() {
        return AccountSocialnetworkId;
    }

    public void setAccountSocialnetworkId(String accountSocialnetworkId) {
        AccountSocialnetworkId = accountSocialnetworkId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public void setPrimaryImage(ImagePath primaryImage) {
        PrimaryImage = primaryImage;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public DiamondInfo getDiamondInfo() {
        return diamondInfo;
    }

    public void setDiamondInfo(DiamondInfo diamondInfo) {
        this.diamondInfo = diamondInfo;
    }

    public String getNumberOfFreeCodes() {
        return NumberOfFreeCodes;
    }

    public void setNumberOfFreeCodes(String numberOfFreeCodes) {
        NumberOfFreeCodes = numberOfFreeCodes;
    }

    public boolean isShowRemianedCodes() {
        return ShowRemianedCodes;
    }

    public void setShowRemianedCodes(boolean showRemianedCodes) {
        ShowRemianedCodes = showRemianedCodes;
    }

    public String getHoldingDate() {
        return HoldingDate;
    }

    public void setHoldingDate(String holdingDate) {
        HoldingDate = holdingDate;
    }

    public String getHowgetBonus() {
        return HowgetBonus;
    }

    public void setHowgetBonus(String howgetBonus) {
        HowgetBonus = howgetBonus;
    }

    public String getHowViewWinList() {
        return HowViewWinList;
    }

    public void setHowViewWinList(String howViewWinList) {
        HowViewWinList = howViewWinList;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    public Long getRequiredLimitHoldLottery() {
        return RequiredLimitHoldLottery;
    }

    public void setRequiredLimitHoldLottery(Long requiredLimitHoldLottery) {
        RequiredLimitHoldLottery = requiredLimitHoldLottery;
    }

    public String getWinSite() {
        return WinSite;
    }

    public void setWinSite(String winSite) {
        WinSite = winSite;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DiscountCardId);
        dest.writeString(SlaId);
        dest.writeString(SlaName);
        dest.writeString(DiscountCardName);
        dest.writeString(SecondAccountId);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeInt(ConnectionMethod);
        dest.writeString(ProviderId);
        dest.writeString(SmsServiceId);
        dest.writeString(AccountSocialnetworkId);
        dest.writeString(Description);
        dest.writeParcelable(PrimaryImage, flags);
        dest.writeInt(Point);
        dest.writeString(NumberOfFreeCodes);
        // true becomes byte 1 and false becomes byte 0; the constructor turns any nonzero byte
        // back into true.
        dest.writeByte((byte) (ShowRemianedCodes ? 1 : 0));
        dest.writeString(HoldingDate);
        dest.writeString(HowgetBonus);
        dest.writeString(HowViewWinList);
        dest.writeString(Instruction);
        // For 1000 the parcel gets byte 1 then long 1000. For null it gets only byte 0, so the
        // reader's next value is WinSite.
        if (RequiredLimitHoldLottery == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(RequiredLimitHoldLottery);
        }
        dest.writeString(WinSite);
        dest.writeParcelable(diamondInfo, flags);

        dest.writeString(ImageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<PackageServiceDetails> CREATOR = new Creator<PackageServiceDetails>() {
        @Override
        public PackageServiceDetails createFromParcel(Parcel in) {
            return new PackageServiceDetails(in);
        }

        @Override
        public PackageServiceDetails[] newArray(int size) {
            return new PackageServiceDetails[size];
        }
    };
}
