/*
 * Carries an interactive session between components as a Parcelable and sorts sessions by their
 * start-time text.
 */
package br.com.norrorex.makaduevento.sbacvsp.model.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An interactive session. Times are "yyyy-MM-dd'T'HH:mm:ss" strings, so their text order is their
 * time order.
 */
public class InteractiveNew implements Parcelable, Comparable<InteractiveNew> {

    private String title;
    private String speakers;
    private String start_time;
    private String end_time;

    public InteractiveNew() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them; changing one order without the
     * other mixes the fields up.
     */
    protected InteractiveNew(Parcel in) {
        title = in.readString();
        speakers = in.readString();
        start_time = in.readString();
        end_time = in.readString();
    }

    /**
     * The Parcelable contract needs this static CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<InteractiveNew> CREATOR = new Creator<InteractiveNew>() {
        @Override
        public InteractiveNew createFromParcel(Parcel in) {
            return new InteractiveNew(in);
        }

        @Override
        public InteractiveNew[] newArray(int size) {
            return new InteractiveNew[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(speakers);
        dest.writeString(start_time);
        dest.writeString(end_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Earlier sessions first.
     */
    @Override
    public int compareTo(InteractiveNew another) {
        // This is a plain string comparison: at the first differing character "T09" is less than
        // "T14", so the nine o'clock session comes first; a null start_time on either side throws
        // NullPointerException.
        return start_time.compareTo(another.start_time);
    }

    public String getTitle() {
        return title;
    }

    public String getSpeakers() {
        return speakers;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
