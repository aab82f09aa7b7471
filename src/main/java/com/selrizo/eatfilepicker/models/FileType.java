/*
 * Parcelable file category made of a title, a list of extensions and a drawable resource for its
 * icon. Equality and hashing use only the title, so two types with the same title but different
 * extensions count as the same. The parcel constructor reads the fields back in the order
 * writeToParcel writes them, and CREATOR connects the two for Android's parcel machinery.
 */
package com.selrizo.eatfilepicker.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.selrizo.eatfilepicker.R;

import java.util.Objects;

public class FileType implements Parcelable {
    public String title;
    public String[] extensions;
    public @DrawableRes int drawable;

    public FileType(String title, String[] extensions, int drawable) {
        this.title = title;
        this.extensions = extensions;
        this.drawable = drawable;
    }

    public FileType(Parcel in) {
        // Reads run in the same order as writeToParcel: title string, drawable int, then the
        // extensions array; changing the order on one side without the other mixes up the restored
        // values.
        this.title = in.readString();
        this.drawable = in.readInt();
        this.extensions = in.createStringArray();
    }

    public int getDrawable() {
        // A drawable of 0 means no resource was given, and the unknown file icon is shown instead.
        return drawable == 0 ? R.drawable.icon_file_unknown : drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileType fileType = (FileType) o;
        return Objects.equals(title, fileType.title);
    }

    @Override
    public int hashCode() {
        // A null title hashes to 0, which fits with Objects.equals treating two null titles as
        // equal.
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.drawable);
        dest.writeStringArray(this.extensions);
    }

    /**
     * Android finds this public static CREATOR field to rebuild FileType objects and arrays from a
     * Parcel.
     */
    public static final Creator<FileType> CREATOR = new Creator<FileType>() {
        @Override
        public FileType createFromParcel(Parcel source) {
            return new FileType(source);
        }

        @Override
        public FileType[] newArray(int size) {
            return new FileType[size];
        }
    };
}
