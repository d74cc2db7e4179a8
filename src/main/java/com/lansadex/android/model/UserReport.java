/*
 * A Parcelable record of one user reporting another: a report id, reporter and target ids, a
 * reason item, an optional message and a block flag. Instances are filled through the setters,
 * through Builder.build, or rebuilt from a Parcel by CREATOR. get* accessors wrap the nullable
 * fields in Optional, while require* accessors return the value or throw NullPointerException when
 * it is missing. The block flag is stored as a String and converted through StringUtils in both
 * directions. readFromParcel and writeToParcel must handle the fields in the same order.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.android.util.StringUtils;

public class UserReport implements Parcelable {

    /**
     * Stays null until set; getId reports that as an absent Optional and requireId throws.
     */
    private String mId;

    private String mReporterId;

    private String mTargetId;

    private BasicStringItem mReason;

    private String mMessage;

    /**
     * Holds the block flag as the String made by StringUtils.booleanToString; when it was never
     * set it is null, and getBlock hands that straight to StringUtils.parseBoolean.
     */
    private String mBlock;

    public UserReport() {
    }

    public Optional<String> getId() {
        return Optional.fromNullable(mId);
    }

    /**
     * Named setmId, unlike the other setters; there is no null check, so passing null clears the
     * id.
     */
    public void setmId(String id) {
        mId = id;
    }

    public String requireId() {
        // checkNotNull returns the id unchanged, or throws NullPointerException when it is null.
        return Preconditions.checkNotNull(mId);
    }

    public void setReporterId(String reporterId) {
        mReporterId = reporterId;
    }

    public Optional<String> getReporterId() {
        return Optional.fromNullable(mReporterId);
    }

    public String requireReporterId() {
        return Preconditions.checkNotNull(mReporterId);
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    public Optional<String> getTargetId() {
        return Optional.fromNullable(mTargetId);
    }

    public String requireTargetId() {
        return Preconditions.checkNotNull(mTargetId);
    }

    public void setReason(BasicStringItem reason) {
        mReason = reason;
    }

    public Optional<BasicStringItem> getReason() {
        return Optional.fromNullable(mReason);
    }

    public BasicStringItem requireReason() {
        return Preconditions.checkNotNull(mReason);
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * The message has no require counterpart, so callers must handle its absence through the
     * Optional.
     */
    public Optional<String> getMessage() {
        return Optional.fromNullable(mMessage);
    }

    public void setBlock(boolean block) {
        // Converts at write time, so getBlock reads back the same StringUtils form whether the
        // flag came from here or from Builder.withBlock.
        mBlock = StringUtils.booleanToString(Boolean.valueOf(block));
    }

    public boolean getBlock() {
        return StringUtils.parseBoolean(mBlock);
    }

    /**
     * Private, so a Parcel can only become a UserReport through CREATOR.
     */
    private UserReport(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        mId = in.readString();
        mReporterId = in.readString();
        mTargetId = in.readString();
        // Passing BasicStringItem's class loader lets readParcelable resolve the nested object's
        // class.
        mReason = in.readParcelable(BasicStringItem.class.getClassLoader());
        mMessage = in.readString();
        mBlock = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel exactly; swapping two lines shifts every later
        // value into the wrong field.
        dest.writeString(mId);
        dest.writeString(mReporterId);
        dest.writeString(mTargetId);
        dest.writeParcelable(mReason, flags);
        dest.writeString(mMessage);
        dest.writeString(mBlock);
    }

    public static final Creator<UserReport> CREATOR = new Creator<UserReport>() {

        @Override
        public UserReport createFromParcel(Parcel in) {
            return new UserReport(in);
        }

        @Override
        public UserReport[] newArray(int size) {
            return new UserReport[size];
        }
    };

    /**
     * Each with* method stores one value and returns the builder for chaining. build copies the
     * fields straight into a new UserReport, bypassing the setters, so null values pass through.
     * Each call makes a new object, so one builder can produce several reports.
     */
    public static class Builder {

        private String mId;

        private String mReporterId;

        private String mTargetId;

        private BasicStringItem mReason;

        private String mMessage;

        private String mBlock;

        public Builder withId(String id) {
            mId = id;
            return this;
        }

        public Builder withReporterId(String reporterId) {
            mReporterId = reporterId;
            return this;
        }

        public Builder withTargetId(String targetId) {
            mTargetId = targetId;
            return this;
        }

        public Builder withReason(BasicStringItem reason) {
            mReason = reason;
            return this;
        }

        public Builder withMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder withBlock(boolean block) {
            mBlock = StringUtils.booleanToString(Boolean.valueOf(block));
            return this;
        }

        public UserReport build() {
            final UserReport report = new UserReport();
            report.mId = mId;
            report.mReporterId = mReporterId;
            report.mTargetId = mTargetId;
            report.mReason = mReason;
            report.mMessage = mMessage;
            report.mBlock = mBlock;
            return report;
        }
    }
}
