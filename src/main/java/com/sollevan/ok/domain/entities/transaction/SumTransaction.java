/*
 * Holds aggregate transaction figures (counts, point sums, money amounts as doubles, a status
 * code, year and month, and two long fields Bed and Bes) and passes them between Android
 * components as a Parcelable. The Parcel constructor reads the fourteen fields in the same order,
 * and with the same types, as writeToParcel writes them. A change to one method must be mirrored
 * in the other, or every value after the changed position is misread.
 */
package com.sollevan.ok.domain.entities.transaction;

import android.os.Parcel;
import android.os.Parcelable;

public class SumTransaction implements Parcelable {
    private int NumberOfFactor;

    private int NUmberOfReturns; //TODO : redundant U

    private int NumberOfCustomerOrJV;

    private long TotalReceivePoint;

    private long TotalExportPoint;

    private double TotalAmont;

    private double NetPayAmont;

    private double TotalReturnedAmount;

    private double DiscountAmont;

    private int StatusCode;

    private int Year;

    /**
     * Month is a long while Year is an int; the Parcel pair uses writeLong/readLong for Month and
     * writeInt/readInt for Year, and those widths must stay matched on both sides.
     */
    private long Month;

    private long Bed;

    private long Bes;

    /**
     * Leaves every numeric field at 0 so an instance can be built up field by field through the
     * setters.
     */
    public SumTransaction() {
        //nothing
    }

    /**
     * Each read mirrors the write type used in writeToParcel: three ints, two longs, four doubles,
     * two ints, then three longs. Reading a value at a different width, for example readInt for a
     * field written with writeLong, consumes the wrong number of bytes and misaligns every field
     * after it.
     */
    protected SumTransaction(Parcel in) {
        NumberOfFactor = in.readInt();
        NUmberOfReturns = in.readInt();
        NumberOfCustomerOrJV = in.readInt();
        TotalReceivePoint = in.readLong();
        TotalExportPoint = in.readLong();
        TotalAmont = in.readDouble();
        NetPayAmont = in.readDouble();
        TotalReturnedAmount = in.readDouble();
        DiscountAmont = in.readDouble();
        StatusCode = in.readInt();
        Year = in.readInt();
        Month = in.readLong();
        Bed = in.readLong();
        Bes = in.readLong();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(NumberOfFactor);
        dest.writeInt(NUmberOfReturns);
        dest.writeInt(NumberOfCustomerOrJV);
        dest.writeLong(TotalReceivePoint);
        dest.writeLong(TotalExportPoint);
        dest.writeDouble(TotalAmont);
        dest.writeDouble(NetPayAmont);
        dest.writeDouble(TotalReturnedAmount);
        dest.writeDouble(DiscountAmont);
        dest.writeInt(StatusCode);
        dest.writeInt(Year);
        dest.writeLong(Month);
        dest.writeLong(Bed);
        dest.writeLong(Bes);
    }

    /**
     * Static CREATOR that Android uses to rebuild a SumTransaction from a Parcel through the
     * protected constructor, and to allocate arrays of nulls for the framework to fill.
     */
    public static final Creator<SumTransaction> CREATOR = new Creator<SumTransaction>() {
        @Override
        public SumTransaction createFromParcel(Parcel in) {
            return new SumTransaction(in);
        }

        @Override
        public SumTransaction[] newArray(int size) {
            return new SumTransaction[size];
        }
    };

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public long getMonth() {
        return Month;
    }

    public void setMonth(long month) {
        Month = month;
    }

    public long getBed() {
        return Bed;
    }

    public void setBed(long bed) {
        Bed = bed;
    }

    public long getBes() {
        return Bes;
    }

    public void setBes(long bes) {
        Bes = bes;
    }

    public int getNumberOfFactor() {
        return NumberOfFactor;
    }

    public void setNumberOfFactor(int numberOfFactor) {
        NumberOfFactor = numberOfFactor;
    }

    public int getNUmberOfReturns() {
        return NUmberOfReturns;
    }

    public void setNUmberOfReturns(int NUmberOfReturns) {
        this.NUmberOfReturns = NUmberOfReturns;
    }

    public int getNumberOfCustomerOrJV() {
        return NumberOfCustomerOrJV;
    }

    public void setNumberOfCustomerOrJV(int numberOfCustomerOrJV) {
        NumberOfCustomerOrJV = numberOfCustomerOrJV;
    }

    public long getTotalReceivePoint() {
        return TotalReceivePoint;
    }

    public void setTotalReceivePoint(long totalReceivePoint) {
        TotalReceivePoint = totalReceivePoint;
    }

    public long getTotalExportPoint() {
        return TotalExportPoint;
    }

    public void setTotalExportPoint(long totalExportPoint) {
        TotalExportPoint = totalExportPoint;
    }

    public double getTotalAmont() {
        return TotalAmont;
    }

    public void setTotalAmont(long totalAmont) {
        TotalAmont = totalAmont;
    }

    public double getNetPayAmont() {
        return NetPayAmont;
    }

    public void setNetPayAmont(long netPayAmont) {
        NetPayAmont = netPayAmont;
    }

    public double getTotalReturnedAmount() {
        return TotalReturnedAmount;
    }

    public void setTotalReturnedAmount(long totalReturnedAmount) {
        TotalReturnedAmount = totalReturnedAmount;
    }

    public double getDiscountAmont() {
        return DiscountAmont;
    }

    public void setDiscountAmont(long discountAmont) {
        DiscountAmont = discountAmont;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }
}
