/*
 * Carries the parameters of a train availability query (stations, dates, passenger details, codes
 * and caller ids) as mutable fields set one by one, and can be passed between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel form a pair: writeToParcel writes the
 * thirteen fields in a fixed order and the constructor reads them back in that same order. Both
 * must therefore be changed together.
 */
package com.sollevan.ok.domain.entities.train;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAvailableTrainsObject implements Parcelable {
    private int FromStation;

    private int ToStation;

    private String GoingDate;

    private String ReturnDate;

    private int Gender;

    private boolean ExclusiveCompartment;

    private int Count;

    private int RationCode;

    private int TarrifCode;

    private int TicketType;

    private String RequestId;

    private int UserId;

    private int ChannelId;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because Parcel values carry
     * no field names. Moving or adding one read without the matching write shifts every later
     * value; swapping the GoingDate and ReturnDate reads here, for example, would silently swap
     * the two dates.
     */
    protected GetAvailableTrainsObject(Parcel in) {
        FromStation = in.readInt();
        ToStation = in.readInt();
        GoingDate = in.readString();
        ReturnDate = in.readString();
        Gender = in.readInt();
        // The boolean travels as one byte: any non-zero byte reads back as true, and writeToParcel
        // only ever writes 1 or 0.
        ExclusiveCompartment = in.readByte() != 0;
        Count = in.readInt();
        RationCode = in.readInt();
        TarrifCode = in.readInt();
        TicketType = in.readInt();
        RequestId = in.readString();
        UserId = in.readInt();
        ChannelId = in.readInt();
    }

    /**
     * Empty constructor for building a request through the setters; all ints start at 0, the
     * boolean at false and the strings at null.
     */
    public GetAvailableTrainsObject() {

    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<GetAvailableTrainsObject> CREATOR = new Creator<GetAvailableTrainsObject>() {
        @Override
        public GetAvailableTrainsObject createFromParcel(Parcel in) {
            return new GetAvailableTrainsObject(in);
        }

        @Override
        public GetAvailableTrainsObject[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill.
            return new GetAvailableTrainsObject[size];
        }
    };

    public int getFromStation() {
        return FromStation;
    }

    public void setFromStation(int fromStation) {
        FromStation = fromStation;
    }

    public int getToStation() {
        return ToStation;
    }

    public void setToStation(int toStation) {
        ToStation = toStation;
    }

    public String getGoingDate() {
        return GoingDate;
    }

    public void setGoingDate(String goingDate) {
        GoingDate = goingDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public boolean isExclusiveCompartment() {
        return ExclusiveCompartment;
    }

    public void setExclusiveCompartment(boolean exclusiveCompartment) {
        ExclusiveCompartment = exclusiveCompartment;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getRationCode() {
        return RationCode;
    }

    public void setRationCode(int rationCode) {
        RationCode = rationCode;
    }

    public int getTarrifCode() {
        return TarrifCode;
    }

    public void setTarrifCode(int tarrifCode) {
        TarrifCode = tarrifCode;
    }

    public int getTicketType() {
        return TicketType;
    }

    public void setTicketType(int ticketType) {
        TicketType = ticketType;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getChannelId() {
        return ChannelId;
    }

    public void setChannelId(int channelId) {
        ChannelId = channelId;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(FromStation);
        dest.writeInt(ToStation);
        // writeString accepts null, so a date left unset comes back as null on the other side.
        dest.writeString(GoingDate);
        dest.writeString(ReturnDate);
        dest.writeInt(Gender);
        dest.writeByte((byte) (ExclusiveCompartment ? 1 : 0));
        dest.writeInt(Count);
        dest.writeInt(RationCode);
        dest.writeInt(TarrifCode);
        dest.writeInt(TicketType);
        dest.writeString(RequestId);
        dest.writeInt(UserId);
        dest.writeInt(ChannelId);
    }
}
