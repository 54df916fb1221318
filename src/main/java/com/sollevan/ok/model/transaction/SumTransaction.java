/*
 * Carries a set of transaction totals (counts as ints, point and amount totals as longs, plus a
 * status code) and lets Android pass it between components as a Parcel. writeToParcel flattens the
 * ten fields in a fixed order. The CREATOR rebuilds an object through the protected Parcel
 * constructor, which reads them back in that same order. Plain getters and setters expose each
 * field, and the public empty constructor leaves every field at zero.
 */
package com.sollevan.ok.model.transaction;

import android.os.Parcel;
import android.os.Parcelable;

public class SumTransaction implements Parcelable {
    private int NumberOfFactor;
    private int NUmberOfReturns;
    private int NumberOfCustomerOrJV;
    private long TotalReceivePoint;
    private long TotalExportPoint;
    private long TotalAmont;
    private long NetPayAmont;
    private long TotalReturnedAmount;
    private long DiscountAmont;
    private int StatusCode;

    /**
     * Leaves every count and total at zero, so an object built here reads as an empty summary
     * until its setters run.
     */
    public SumTransaction() {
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

    public long getTotalAmont() {
        return TotalAmont;
    }

    public void setTotalAmont(long totalAmont) {
        TotalAmont = totalAmont;
    }

    public long getNetPayAmont() {
        return NetPayAmont;
    }

    public void setNetPayAmont(long netPayAmont) {
        NetPayAmont = netPayAmont;
    }

    public long getTotalReturnedAmount() {
        return TotalReturnedAmount;
    }

    public void setTotalReturnedAmount(long totalReturnedAmount) {
        TotalReturnedAmount = totalReturnedAmount;
    }

    public long getDiscountAmont() {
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

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the wire format: each writeInt or writeLong must line up with
        // the same kind of read in the Parcel constructor. Adding or moving a field means changing
        // both places together, or later fields get read from the wrong positions.
        parcel.writeInt(this.NumberOfFactor);
        parcel.writeInt(this.NUmberOfReturns);
        parcel.writeInt(this.NumberOfCustomerOrJV);
        parcel.writeLong(this.TotalReceivePoint);
        parcel.writeLong(this.TotalExportPoint);
        parcel.writeLong(this.TotalAmont);
        parcel.writeLong(this.NetPayAmont);
        parcel.writeLong(this.TotalReturnedAmount);
        parcel.writeLong(this.DiscountAmont);
        parcel.writeInt(this.StatusCode);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; an int read where a long was
     * written would shift every later value.
     */
    protected SumTransaction(Parcel parcel) {
        this.NumberOfFactor = parcel.readInt();
        this.NUmberOfReturns = parcel.readInt();
        this.NumberOfCustomerOrJV = parcel.readInt();
        this.TotalReceivePoint = parcel.readLong();
        this.TotalExportPoint = parcel.readLong();
        this.TotalAmont = parcel.readLong();
        this.NetPayAmont = parcel.readLong();
        this.TotalReturnedAmount = parcel.readLong();
        this.DiscountAmont = parcel.readLong();
        this.StatusCode = parcel.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects, and newArray
     * supplies typed arrays when arrays of these are parcelled.
     */
    public static final Parcelable.Creator<SumTransaction> CREATOR = new Parcelable.Creator<SumTransaction>() {
        @Override
        public SumTransaction createFromParcel(Parcel source) {
            return new SumTransaction(source);
        }

        @Override
        public SumTransaction[] newArray(int size) {
            return new SumTransaction[size];
        }
    };
}
