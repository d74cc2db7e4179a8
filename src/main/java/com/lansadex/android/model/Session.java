/*
 * Holds one app session's source, start time and number, and passes it between Android components
 * as a Parcelable. The default constructor sets UNKNOWN, the current time and 0, so a new session
 * has no null fields. writeToParcel and the private Parcel constructor must handle the fields in
 * the same order: source ordinal, timestamp millis, then number. equals and hashCode both use all
 * three fields.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Session implements Parcelable {
    public static final String SESSION_NUMBER = "session_number";
    public static final String SESSION_TIMESTAMP = "session_timestamp";
    public static final String SESSION_SOURCE = "session_source";

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };
    /**
     * Parceled by ordinal, so reordering or inserting Source constants changes how parceled
     * sessions are read back.
     */
    private Source mSource;
    private Date mTimeStamp;
    private Integer mNumber;

    public Session() {
        super();

        mSource = Source.UNKNOWN;
        mTimeStamp = new Date();
        mNumber = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Source getSource() {
        return mSource;
    }

    public Date getTimeStamp() {
        return mTimeStamp;
    }

    public void setSource(Source source) {
        mSource = source;
    }

    public void setTimeStamp(Date timeStamp) {
        mTimeStamp = timeStamp;
    }

    public void setNumber(Integer number) {
        mNumber = number;
    }

    public Integer getNumber() {
        return mNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSource.ordinal());
        dest.writeLong(mTimeStamp.getTime());
        // Unboxes mNumber, so a null passed to setNumber throws a NullPointerException here.
        dest.writeInt(mNumber);
    }

    private Session(Parcel in) {
        // Reverses the ordinal write: values()[n] yields the constant declared at position n.
        mSource = Source.values()[in.readInt()];
        mTimeStamp = new Date(in.readLong());
        mNumber = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Session session = (Session) o;

        if (mSource != session.mSource) return false;
        if (!mNumber.equals(session.mNumber)) return false;
        return mTimeStamp.equals(session.mTimeStamp);

    }

    @Override
    public int hashCode() {
        int result = mSource.hashCode();
        result = 31 * result + mNumber.hashCode();
        result = 31 * result + mTimeStamp.hashCode();
        return result;
    }

    /**
     * Each constant keeps a string id in the public id field, but the parcel stores the ordinal,
     * not this id.
     */
    public enum Source {
        UNKNOWN("unknown"),
        LAUNCHER("launcher"),
        URL("url"),
        NOTIFICATION("ic_notification"),
        LOCAL_NOTIFICATION("local_notification"),
        OR("-");
        public final String id;

        private Source(String id) {
            this.id = id;
        }
    }
}
