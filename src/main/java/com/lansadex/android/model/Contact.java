/*
 * Plain contact record mapped to JSON through Gson's SerializedName keys, holding a lookup key, a
 * name, a birthday, a version and lists of emails and phones. The no-arg constructor creates empty
 * lists, so addEmail and addPhone work at once, while setEmails and setPhones replace those lists
 * outright. equals and hashCode use the same six fields, so contacts that match field by field get
 * the same hash code.
 */
package com.lansadex.android.model;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Contact {

    @SerializedName("appContactId")
    private String mLookupKey;

    @SerializedName("name")
    private String mName;

    @SerializedName("email")
    private List<String> mEmails;

    @SerializedName("phone")
    private List<String> mPhones;

    @SerializedName("birthday")
    private String mBirthday;

    @Expose(serialize = false, deserialize = true)
    private int mVersion;

    public Contact() {
        mEmails = new ArrayList<>();
        mPhones = new ArrayList<>();
    }

    public String getLookupKey() {
        return mLookupKey;
    }

    public void setLookupKey(String value) {
        mLookupKey = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Returns the live list, not a copy, so a caller who adds to it changes this contact and its
     * hash code.
     */
    public List<String> getPhones() {
        return mPhones;
    }

    public List<String> getEmails() {
        return mEmails;
    }

    public  void setEmails(List<String> emails) {
        mEmails = emails;
    }

    public void setPhones(List<String> phones) {
        mPhones = phones;
    }

    /**
     * Adds to whatever list is current, so it throws NullPointerException if setEmails last
     * installed null.
     */
    public void addEmail(String email) {
        mEmails.add(email);
    }

    public void addPhone(String phone) {
        mPhones.add(phone);
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String value) {
        mBirthday =value;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int value) {
        mVersion = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null and lets a subclass instance compare equal to a Contact
        // with the same fields.
        if (!(o instanceof Contact)) return false;

        Contact contact = (Contact) o;

        if (mEmails != null ? !mEmails.equals(contact.mEmails) : contact.mEmails != null) return false;
        if (mLookupKey != null ? !mLookupKey.equals(contact.mLookupKey) : contact.mLookupKey != null)
            return false;
        if (mName != null ? !mName.equals(contact.mName) : contact.mName != null) return false;
        if (mPhones != null ? !mPhones.equals(contact.mPhones) : contact.mPhones != null) return false;
        if (mBirthday != null ? !mBirthday.equals(contact.mBirthday) : contact.mBirthday != null) return false;

        return mVersion == contact.getVersion();
    }

    @Override
    public int hashCode() {
        // Starts from 0 and folds in each field as 31*result+hash; with every reference field null
        // and version 3 the result is 3.
        int result = 0;
        result = 31 * result + (mLookupKey != null ? mLookupKey.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mEmails != null ? mEmails.hashCode() : 0);
        result = 31 * result + (mPhones != null ? mPhones.hashCode() : 0);
        result = 31 * result + (mBirthday != null ? mBirthday.hashCode() : 0);
        result = 31 * result + mVersion;
        return result;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mLookupKey", mLookupKey)
                .add("mName", mName)
                .add("mEmails", mEmails)
                .add("mPhones", mPhones)
                .add("mBirthday", mBirthday)
                .add("mVersion", mVersion)
                .toString();
    }
}
