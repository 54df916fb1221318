/*
 * Carries discount-card details, such as codes, points, dates, image and diamond type, as a
 * Parcelable so the object can travel between Android components in a Parcel. writeToParcel and
 * the Parcel constructor form a matched pair: they must handle the same fields, in the same order,
 * with matching read and write methods. Any field added to one must be added to the other at the
 * same position.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardInfo implements Parcelable {
    private String DiscountCardId;
    private String DiscountCardName;
    private int ConsumedPoint;
    private String ExpireDate;
    private int DiscountCodeStatus;
    private String StartDate;
    private List<String> DiscountCodes;
    private String PointTransactionHeaderId;
    private String TarckingCode;
    private ImagePath PrimaryImage;
    private String SaleDate;
    private int DiamondType;
    private String DiamondTypeTitle;
    private String ImageUrl;
    private String HowGetBonus;

    /**
     * Android uses this CREATOR to rebuild objects from a Parcel. newArray only allocates an array
     * of null slots of the given size.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel parcel) {
            return new CardInfo(parcel);
        }

        @Override
        public CardInfo[] newArray(int i) {
            return new CardInfo[i];
        }
    };

    /**
     * Reads fields strictly in write order. A Parcel carries no field names, so one swapped line
     * would shift every value after it.
     */
    protected CardInfo(Parcel parcel) {
        DiscountCardId = parcel.readString();
        DiscountCardName = parcel.readString();
        ConsumedPoint = parcel.readInt();
        ExpireDate = parcel.readString();
        StartDate = parcel.readString();
        // createStringArrayList pairs with writeStringList and gives back null if a null list was
        // written.
        DiscountCodes = parcel.createStringArrayList();
        PointTransactionHeaderId = parcel.readString();
        TarckingCode = parcel.readString();
        // The ImagePath class loader is passed so the nested Parcelable can be found when the
        // Parcel is read in another component. PrimaryImage may come back null.
        PrimaryImage = parcel.readParcelable(ImagePath.class.getClassLoader());
        SaleDate = parcel.readString();
        DiamondType = parcel.readInt();
        DiamondTypeTitle = parcel.readString();
        // DiscountCodeStatus sits here in the Parcel order, after DiamondTypeTitle, not at its
        // place in the field declarations. Its read and write must stay together at this position.
        DiscountCodeStatus = parcel.readInt();
        ImageUrl = parcel.readString();
        HowGetBonus = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(DiscountCardId);
        parcel.writeString(DiscountCardName);
        parcel.writeInt(ConsumedPoint);
        parcel.writeString(ExpireDate);
        parcel.writeString(StartDate);
        parcel.writeStringList(DiscountCodes);
        parcel.writeString(PointTransactionHeaderId);
        parcel.writeString(TarckingCode);
        // Passes the same flags on to the nested ImagePath write.
        parcel.writeParcelable(PrimaryImage, i);
        parcel.writeString(SaleDate);
        parcel.writeInt(DiamondType);
        parcel.writeString(DiamondTypeTitle);
        parcel.writeInt(DiscountCodeStatus);
        parcel.writeString(ImageUrl);
        parcel.writeString(HowGetBonus);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    public int getDiscountCodeStatus() {
        return DiscountCodeStatus;
    }

    public String getDiscountCardId() {
        return DiscountCardId;
    }

    public String getDiscountCardName() {
        return DiscountCardName;
    }

    public int getConsumedPoint() {
        return ConsumedPoint;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public List<String> getDiscountCodes() {
        return DiscountCodes;
    }

    public String getPointTransactionHeaderId() {
        return PointTransactionHeaderId;
    }

    public String getTarckingCode() {
        return TarckingCode;
    }

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public String getSaleDate() {
        return SaleDate;
    }

    public String getDiamondTypeTitle() {
        return DiamondTypeTitle;
    }

    /**
     * This is the only setter, so DiamondTypeTitle is the only field that can change after
     * construction or unparceling.
     */
    public void setDiamondTypeTitle(String diamondTypeTitle) {
        DiamondTypeTitle = diamondTypeTitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getHowGetBonus() {
        return HowGetBonus;
    }
}
