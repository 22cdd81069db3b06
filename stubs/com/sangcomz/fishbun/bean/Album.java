// Stand-in for the image picker's Album: one picture folder, passed to the picker screen.
package com.sangcomz.fishbun.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Album implements Parcelable {
    public final long id;
    public final String name;
    public final Uri thumbnail;
    public final int count;

    public Album(long id, String name, Uri thumbnail, int count) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(thumbnail, flags);
        dest.writeInt(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in.readLong(), in.readString(), in.readParcelable(Uri.class.getClassLoader(), Uri.class), in.readInt());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
