/*
 * Holds one product filled by Gson from the products response, with average_rating and related_ids
 * mapped by SerializedName, and moves it between screens as a Parcel. writeToParcel and the Parcel
 * constructor walk the same eight fields in the same order, so any added field must go in at the
 * same place in both. Images travel as a typed list of Image, and dimensions travel as a nested
 * Parcelable.
 */
package com.lornera.ecomapp.model.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the shop's products endpoint sends it; Parcelable so that it travels in extras.
 */
public class ProductWoo implements Parcelable {
    private int id;
    private String name;
    private String description;
    private String weight;
    private Dimensions dimensions;
    private List<Image> images = new ArrayList<>();
    @SerializedName("average_rating")
    private String averageRating;
    @SerializedName("related_ids")
    private List<Integer> relatedIds = new ArrayList<>();

    protected ProductWoo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        weight = in.readString();
        dimensions = in.readParcelable(Dimensions.class.getClassLoader());
        // Replaces the images list with a fresh one built through Image.CREATOR.
        images = in.createTypedArrayList(Image.CREATOR);
        averageRating = in.readString();
        // Field initializers run before this body, so relatedIds is an empty list here and
        // readList fills it rather than replacing it.
        in.readList(relatedIds, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(weight);
        // The flags are passed through so that the nested Dimensions is written with the same
        // flags.
        dest.writeParcelable(dimensions, flags);
        dest.writeTypedList(images);
        dest.writeString(averageRating);
        dest.writeList(relatedIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductWoo> CREATOR = new Creator<ProductWoo>() {
        @Override
        public ProductWoo createFromParcel(Parcel in) {
            return new ProductWoo(in);
        }

        @Override
        public ProductWoo[] newArray(int size) {
            return new ProductWoo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getWeight() {
        return weight;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public List<Integer> getRelatedIds() {
        return relatedIds;
    }
}
