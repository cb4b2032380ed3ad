// Stand-in for Material's date picker month.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.ParcelCreator;

public final class Month implements Parcelable {
    public static final Parcelable.Creator<Month> CREATOR = new ParcelCreator(7);
    public final int year;
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /**
     * Keeps only year and month, deriving no calendar fields as Material's does.
     */
    public static Month create(int year, int month) {
        return new Month(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(year);
        parcel.writeInt(month);
    }
}
