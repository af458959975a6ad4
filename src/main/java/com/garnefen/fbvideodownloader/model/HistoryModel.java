/*
 * Immutable record of one history entry (an id, title, path and duration) that can be carried in a
 * Parcel. writeToParcel writes the fields in the order id, title, path, duration, and the nested
 * Creator reads them back in that same order into the constructor, so both sides must change
 * together. equals and hashCode both use all four fields, so equal entries also hash equally.
 */
package com.garnefen.fbvideodownloader.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class HistoryModel implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR field; it rebuilds instances from a Parcel
     * and allocates typed arrays.
     */
    public static final Parcelable.Creator<HistoryModel> CREATOR = new Creator();
    private final long duration;
    private final int id;
    private final String path;
    private final String title;

    private static final class Creator implements Parcelable.Creator<HistoryModel> {
        @Override // android.os.Parcelable.Creator
        public final HistoryModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so this reads int, string, string, long,
            // matching the constructor's (id, title, path, duration) and the write order;
            // reordering either side shifts every field.
            return new HistoryModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public final HistoryModel[] newArray(int size) {
            return new HistoryModel[size];
        }
    }

    public HistoryModel(int id, String title, String path, long duration) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.duration = duration;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryModel)) {
            return false;
        }
        HistoryModel historyModel = (HistoryModel) obj;
        if (this.id != historyModel.id) {
            return false;
        }
        if (!Objects.equals(this.title, historyModel.title)) {
            return false;
        }
        if (!Objects.equals(this.path, historyModel.path)) {
            return false;
        }
        return this.duration == historyModel.duration;
    }

    public int hashCode() {
        // Expands to ((id*31 + title hash)*31 + path hash)*31 + duration hash; with id 2, both
        // string hashes 0 and duration 5 this gives 62, then 1922, then 59582, then 59587.
        return Long.hashCode(this.duration) + (this.path.hashCode() + (this.title.hashCode() + this.id * 31) * 31) * 31;
    }

    public String toString() {
        StringBuilder s = new StringBuilder("HistoryModel(id=");
        s.append(this.id);
        s.append(", title=");
        s.append(this.title);
        s.append(", path=");
        s.append(this.path);
        s.append(", duration=");
        s.append(this.duration);
        s.append(')');
        return s.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the read order in Creator.createFromParcel.
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.path);
        parcel.writeLong(this.duration);
    }
}
