/*
 * Holds one flight offer (prices, airline, route, times, class, refund terms and flags) and lets
 * it be passed between Android components as a Parcelable. Values come in either through the
 * setters or through the Parcel constructor, which CREATOR calls, and writeToParcel is the inverse
 * of that constructor. The constructor must read fields in exactly the order writeToParcel writes
 * them, because a Parcel is a positional stream with no field names. Moving, adding or removing a
 * field on only one side shifts every later value into the wrong field. Booleans are stored as one
 * byte each and ints as four-byte values.
 */
package com.sollevan.ok.domain.entities.airplan;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightData implements Parcelable {
    /**
     * Serialized as a single byte, 1 for true and 0 for false; the constructor treats any non-zero
     * byte as true.
     */
    private boolean IsSystem;
    /**
     * Prices are plain ints with no currency or scale kept here; each goes into the parcel as a
     * four-byte int, so values must stay within int range.
     */
    private int TotalPrice;
    private int AdultPrice;
    private int ChildPrice;
    private int InfantPrice;
    private String AirLineCode;
    private String AirLineImage;
    private String AirLineImage2X;
    private String AirLineName;
    /**
     * Origin and Destination travel next to each other in the parcel, while OriginTitle,
     * DestinationTitle and the two city names are written near the end, so declaration order does
     * not match parcel order.
     */
    private String Origin;
    private String OriginTitle;
    private String Destination;
    private String DestinationTitle;
    private String DepartureDate;
    private String ArrivalDate;
    private String ClassTypeName;
    private String RemainedStatus;
    private String RemainedStatusName;
    private String originCityName;
    private String destCityName;
    private String Id;
    private String AirCraft;
    private boolean IsReturn;
    private String RefundDescription;
    private String RefundType;
    private String FlightClass;
    private int FlightType;
    private String NumberOfStops;
    private String FlightNumber;
    private String FlightTypeInfo;
    /**
     * Last value in the parcel; a new field must be appended after it at the end of both the
     * constructor and writeToParcel.
     */
    private boolean hasPin;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read consumes the next
     * value in sequence, so one misplaced read corrupts every field after it. A string written as
     * null comes back as null.
     */
    protected FlightData(Parcel in) {
        IsSystem = in.readByte() != 0;
        TotalPrice = in.readInt();
        AdultPrice = in.readInt();
        ChildPrice = in.readInt();
        InfantPrice = in.readInt();
        AirLineCode = in.readString();
        AirLineImage = in.readString();
        AirLineImage2X = in.readString();
        AirLineName = in.readString();
        Origin = in.readString();
        Destination = in.readString();
        DepartureDate = in.readString();
        ArrivalDate = in.readString();
        ClassTypeName = in.readString();
        RemainedStatus = in.readString();
        RemainedStatusName = in.readString();
        Id = in.readString();
        AirCraft = in.readString();
        // Second boolean in the stream, sitting between AirCraft and RefundDescription; its
        // position must mirror writeToParcel.
        IsReturn = in.readByte() != 0;
        RefundDescription = in.readString();
        RefundType = in.readString();
        FlightClass = in.readString();
        // FlightType is an int, unlike the strings around it, so this must stay a readInt to keep
        // later positions aligned.
        FlightType = in.readInt();
        NumberOfStops = in.readString();
        FlightNumber = in.readString();
        FlightTypeInfo = in.readString();
        // The two titles and two city names are read here, after FlightTypeInfo, which is where
        // writeToParcel puts them.
        OriginTitle = in.readString();
        DestinationTitle = in.readString();
        originCityName = in.readString();
        destCityName = in.readString();
        hasPin = in.readByte() != 0;
    }

    public boolean isSystem() {
        return IsSystem;
    }

    public void setIsSystem(boolean system) {
        IsSystem = system;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getAdultPrice() {
        return AdultPrice;
    }

    public void setAdultPrice(int adultPrice) {
        AdultPrice = adultPrice;
    }

    public int getChildPrice() {
        return ChildPrice;
    }

    public void setChildPrice(int childPrice) {
        ChildPrice = childPrice;
    }

    public int getInfantPrice() {
        return InfantPrice;
    }

    public void setInfantPrice(int infantPrice) {
        InfantPrice = infantPrice;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public String getAirLineImage() {
        return AirLineImage;
    }

    public void setAirLineImage(String airLineImage) {
        AirLineImage = airLineImage;
    }

    public String getAirLineImage2X() {
        return AirLineImage2X;
    }

    public void setAirLineImage2X(String airLineImage2X) {
        AirLineImage2X = airLineImage2X;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getClassTypeName() {
        return ClassTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        ClassTypeName = classTypeName;
    }

    public String getRemainedStatus() {
        return RemainedStatus;
    }

    public void setRemainedStatus(String remainedStatus) {
        RemainedStatus = remainedStatus;
    }

    public String getRemainedStatusName() {
        return RemainedStatusName;
    }

    public void setRemainedStatusName(String remainedStatusName) {
        RemainedStatusName = remainedStatusName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAirCraft() {
        return AirCraft;
    }

    public void setAirCraft(String airCraft) {
        AirCraft = airCraft;
    }

    /**
     * The getter keeps the doubled prefix, so callers use isIsReturn rather than isReturn.
     */
    public boolean isIsReturn() {
        return IsReturn;
    }

    public void setIsReturn(boolean isReturn) {
        IsReturn = isReturn;
    }

    public String getRefundDescription() {
        return RefundDescription;
    }

    public void setRefundDescription(String refundDescription) {
        RefundDescription = refundDescription;
    }

    public String getRefundType() {
        return RefundType;
    }

    public void setRefundType(String refundType) {
        RefundType = refundType;
    }

    public String getFlightClass() {
        return FlightClass;
    }

    public void setFlightClass(String flightClass) {
        FlightClass = flightClass;
    }

    public int getFlightType() {
        return FlightType;
    }

    public void setFlightType(int flightType) {
        FlightType = flightType;
    }

    public String getNumberOfStops() {
        return NumberOfStops;
    }

    public void setNumberOfStops(String numberOfStops) {
        NumberOfStops = numberOfStops;
    }

    public String getFlightNumber() {
        return FlightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        FlightNumber = flightNumber;
    }

    public String getFlightTypeInfo() {
        return FlightTypeInfo;
    }

    public void setFlightTypeInfo(String flightTypeInfo) {
        FlightTypeInfo = flightTypeInfo;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public void setDestCityName(String destCityName) {
        this.destCityName = destCityName;
    }

    public String getDestinationTitle() {
        return DestinationTitle;
    }

    public void setDestinationTitle(String destinationTitle) {
        DestinationTitle = destinationTitle;
    }

    public String getOriginTitle() {
        return OriginTitle;
    }

    public void setOriginTitle(String originTitle) {
        OriginTitle = originTitle;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in the fixed sequence that the Parcel constructor reads back; the
        // flags argument is not used.
        dest.writeByte((byte) (IsSystem ? 1 : 0));
        dest.writeInt(TotalPrice);
        dest.writeInt(AdultPrice);
        dest.writeInt(ChildPrice);
        dest.writeInt(InfantPrice);
        dest.writeString(AirLineCode);
        dest.writeString(AirLineImage);
        dest.writeString(AirLineImage2X);
        dest.writeString(AirLineName);
        dest.writeString(Origin);
        dest.writeString(Destination);
        dest.writeString(DepartureDate);
        dest.writeString(ArrivalDate);
        dest.writeString(ClassTypeName);
        dest.writeString(RemainedStatus);
        dest.writeString(RemainedStatusName);
        dest.writeString(Id);
        dest.writeString(AirCraft);
        dest.writeByte((byte) (IsReturn ? 1 : 0));
        dest.writeString(RefundDescription);
        dest.writeString(RefundType);
        dest.writeString(FlightClass);
        dest.writeInt(FlightType);
        dest.writeString(NumberOfStops);
        dest.writeString(FlightNumber);
        dest.writeString(FlightTypeInfo);
        // Titles and city names go after FlightTypeInfo here, and the constructor reads them at
        // the same point.
        dest.writeString(OriginTitle);
        dest.writeString(DestinationTitle);
        dest.writeString(originCityName);
        dest.writeString(destCityName);
        dest.writeByte((byte) (hasPin ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the contents mask is zero.
        return 0;
    }

    /**
     * Android's unparceling entry point: createFromParcel delegates to the protected constructor,
     * and newArray returns a typed array of the requested size with every slot null.
     */
    public static final Creator<FlightData> CREATOR = new Creator<FlightData>() {
        @Override
        public FlightData createFromParcel(Parcel in) {
            return new FlightData(in);
        }

        @Override
        public FlightData[] newArray(int size) {
            return new FlightData[size];
        }
    };

    /**
     * Reports the flag written by setPin; this pair is named hasPin and setPin rather than
     * following the get/set pattern of the other fields.
     */
    public boolean hasPin() {
        return hasPin;
    }

    public void setPin(boolean hasPin) {
        this.hasPin = hasPin;
    }
}
