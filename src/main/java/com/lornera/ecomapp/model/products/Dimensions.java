/*
 * Carries a product's length, width and height as strings through a Parcel. The constructor reads
 * the three fields in the same order writeToParcel writes them, and changing one order without the
 * other would swap the values.
 */
package com.lornera.ecomapp.model.products;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product's dimensions, as text in the shop's unit.
 */
public class Dimensions implements Parcelable {
    private String length;
    private String width;
    private String height;

    protected Dimensions(Parcel in) {
        length = in.readString();
        width = in.readString();
        height = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(length);
        dest.writeString(width);
        dest.writeString(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel readers such as ProductWoo's readParcelable to rebuild the object.
     */
    public static final Creator<Dimensions> CREATOR = new Creator<Dimensions>() {
        @Override
        public Dimensions createFromParcel(Parcel in) {
            return new Dimensions(in);
        }

        @Override
        public Dimensions[] newArray(int size) {
            return new Dimensions[size];
        }
    };

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
