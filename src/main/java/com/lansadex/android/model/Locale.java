/*
 * Locale model whose id is a two-letter, underscore, two-letter code such as en_US, plus an
 * optional display name and original name. The id is checked only in setLocale; the no-argument
 * and parcel constructors skip that check. toString and getNameOrLocale fall back from original
 * name to name to the code.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

public class Locale extends BaseModel<String> implements Parcelable {

    private String mName;
    private String mOriginalName;

    protected static final String SEPARATOR = "_";

    public Locale() {
    }

    public Locale(String id) {
        super();
        setLocale(id);
    }

    protected Locale(Parcel in) {
        super(in);
        readFromParcel(in);
    }

    public void setLocale(String id) {
        // Accepts exactly two letters, the quoted separator, then two letters: en_US passes, while
        // en-US or eng_US throw IllegalArgumentException. A null id throws NullPointerException
        // from matches.
        if (!id.matches("[a-zA-Z]{2,2}"+ Pattern.quote(SEPARATOR) +"[a-zA-Z]{2,2}"))
            throw new IllegalArgumentException(String.format("Invalid locale \"%s\"", id));

        mId = id;
    }

    public String getLocale() {
        return getId();
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getName() {
        return mName;
    }

    public void setOriginalName(String mOriginalName) {
        this.mOriginalName = mOriginalName;
    }

    public String getOriginalName() {
        return mOriginalName;
    }

    /** Original name if available, otherwise name, otherwise {@code locale}. */
    public String getNameOrLocale() {
        if (mOriginalName != null && !mOriginalName.isEmpty())
            return mOriginalName;
        else if (mName != null && !mName.isEmpty())
            return mName;
        else
            return getLocale();
    }

    @Override
    public String toString() {
        return getNameOrLocale();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Locale createFromParcel(Parcel in) {
            return new Locale(in);
        }

        @Override
        public Locale[] newArray(int size) {
            return new Locale[size];
        }
    };

    /**
     * Runs after the parent constructor has read its fields, and reads name then original name in
     * the same order writeToParcel writes them.
     */
    private void readFromParcel(Parcel in) {
        mName = in.readString();
        mOriginalName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //write parent fields
        super.writeToParcel(dest, flags);
        //write child fields
        dest.writeString(mName);
        dest.writeString(mOriginalName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
