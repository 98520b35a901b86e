/*
 * Carries one product image's src string, the address Picasso loads, through a Parcel as a single
 * string read and written in the same position.
 */
package com.lornera.ecomapp.model.products;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of a product's images; src is its address.
 */
public class Image implements Parcelable {
    private String src;

    protected Image(Parcel in) {
        src = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets ProductWoo rebuild its image list with createTypedArrayList.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getSrc() {
        return src;
    }
}
