package app.pdf.pager;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedPageInfo implements Parcelable {

    public String path;
    public int pageNumber;
    public static final Creator<SavedPageInfo> CREATOR = new Creator<SavedPageInfo>() {
        @Override
        public SavedPageInfo createFromParcel(Parcel source) {
            return new SavedPageInfo(source);
        }

        @Override
        public SavedPageInfo[] newArray(int size) {
            return new SavedPageInfo[size];
        }

    };

    /**
     * Leaves path null and pageNumber 0.
     */
    public SavedPageInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: path, then pageNumber. Changing one order
     * without the other mixes up both values.
     */
    public SavedPageInfo(Parcel in) {
        path = in.readString();
        pageNumber = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(path);
        dest.writeInt(pageNumber);
    }
}
