/*
 * Moves a bus trip selection (origin, destination, departure date, id, a system flag and a total
 * price) between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order. CREATOR is what Android uses to rebuild an instance
 * from a parcel.
 */
package com.sollevan.ok.domain.entities.bus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrier for a bus selection; its whole state survives a parcel round trip.
 */
public class BusData implements Parcelable {
    private String Origin ;

    private String Destination ;

    private String DepartureDate ;

    private String Id;

    /**
     * Has a getter but no setter, so it only changes when read from a parcel; otherwise it stays
     * false.
     */
    private boolean IsSystem;

    /**
     * Has no getter or setter; it only takes a value in the Parcel constructor, otherwise 0. It is
     * still written out, so it survives a round trip.
     */
    private int TotalPrice;

    public boolean isSystem() {
        return IsSystem;
    }


    // All fields are carried through the parcel
    protected BusData(Parcel in) {
        // Read order must match writeToParcel: the boolean byte first, then the int price, then
        // Origin, Destination, DepartureDate and Id.
        IsSystem = in.readByte() != 0;
        TotalPrice = in.readInt();
        Origin = in.readString();
        Destination = in.readString();
        DepartureDate = in.readString();
        Id = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel BusData. newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<BusData> CREATOR = new Creator<BusData>() {
        @Override
        public BusData createFromParcel(Parcel in) {
            return new BusData(in);
        }

        @Override
        public BusData[] newArray(int size) {
            return new BusData[size];
        }
    };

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


    /**
     * Leaves the strings null, IsSystem false and TotalPrice 0 until the setters fill the string
     * fields.
     */
    public BusData() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a single byte: 1 for true, 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (IsSystem ? 1 : 0));
        dest.writeInt(TotalPrice);
        dest.writeString(Origin);
        dest.writeString(Destination);
        dest.writeString(DepartureDate);
        dest.writeString(Id);
    }
}
