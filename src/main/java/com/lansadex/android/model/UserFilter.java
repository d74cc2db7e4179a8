/*
 * Holds search filter criteria: the wanted gender, the gender of those who are looking, an age
 * range and a list of interests. It is a BaseModel that Gson fills and that can be parceled.
 * create makes a separate copy by writing a filter into a Parcel and reading it back, so it relies
 * on writeToParcel and readFromParcel keeping the same field order. Genders travel as their id
 * strings and are turned back into constants by User.Gender.find. equals ignores BaseModel fields
 * and the order of interests.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.common.collect.HashMultiset;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserFilter extends BaseModel<Void> implements Parcelable {
    public static final String TABLE = "filter";
    public static final String TABLE_INTERESTS = "interests";
    /**
     * The first four names match the JSON keys on the fields below; timestamp and dirty have no
     * field in this class.
     */
    public static final String[] COLUMNS = new String[]{"lookingFor", "whoAreLookingFor", "ageFrom", "ageTo", "timestamp", "dirty"};
    public static final String USER_ID = "user_id";

    public static final String LOOKING_FOR = "lookingFor";
    public static final String WHO_ARE_LOOKING_FOR = "whoAreLookingFor";
    public static final String AGE_FROM = "ageFrom";
    public static final String AGE_TO = "ageTo";
    public static final String INTERESTS = "interests";

    public static final Creator CREATOR = new Creator() {
        @Override
        public UserFilter createFromParcel(Parcel in) {
            return new UserFilter(in);
        }

        @Override
        public UserFilter[] newArray(int size) {
            return new UserFilter[size];
        }
    };
    @SerializedName(value = "lookingFor")
    private User.Gender mLookingFor;

    @SerializedName(value = "whoAreLookingFor")
    private User.Gender mWhoAreLookingFor;

    @SerializedName(value = "ageFrom")
    private Integer mAgeFrom;

    @SerializedName(value = "ageTo")
    private Integer mAgeTo;

    /**
     * Starts as an empty list so a new filter can add and remove interests; setInterests replaces
     * it with the caller's own list reference.
     */
    @SerializedName(value = INTERESTS)
    private List<BasicStringItem> mInterests = new ArrayList<>();

    public UserFilter() {
    }

    protected UserFilter(Parcel in) {
        super(in);
        readFromParcel(in);
    }

    public static UserFilter create(UserFilter other) {
        UserFilter result;
        // obtain borrows a pooled Parcel. Rewinding to 0 after writing is needed before reading,
        // and recycle returns the Parcel once the copy is built.
        Parcel parcel = Parcel.obtain();
        // The write includes BaseModel's data, which the protected constructor reads back through
        // super(in) before readFromParcel runs.
        other.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        result = new UserFilter(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        UserFilter that = (UserFilter) o;
        // Interest lists compare as multisets: [a, b] equals [b, a], but [a, a] does not equal
        // [a].
        return User.Gender.equal(mLookingFor, that.mLookingFor)
                && User.Gender.equal(mWhoAreLookingFor, that.mWhoAreLookingFor)
                && Objects.equal(mAgeFrom, that.mAgeFrom) && Objects.equal(mAgeTo, that.mAgeTo)
                && HashMultiset.create(mInterests).equals(HashMultiset.create(that.mInterests));
    }

    public List<BasicStringItem> getInterests() {
        return mInterests;
    }

    public void setInterests(List<BasicStringItem> interests) {
        mInterests = interests;
    }

    public Optional<User.Gender> getLookingFor() {
        return Optional.fromNullable(mLookingFor);
    }

    /**
     * Sets "LookingFor" for user
     *
     * @param value string value that equals to internal Gender value {@code String} to set
     * @see User.Gender
     */
    public void setLookingFor(String value) {
        // Converts the string with User.Gender.find before storing the result.
        setLookingFor(User.Gender.find(value));
    }

    public void setLookingFor(User.Gender lookingFor) {
        mLookingFor = lookingFor;
    }

    public Optional<User.Gender> getWhoAreLookingFor() {
        return Optional.fromNullable(mWhoAreLookingFor);
    }

    /**
     * Sets "WhoAreLookingFor" for user
     *
     * @param value string value that equals to internal Gender value {@code String} to set
     * @see User.Gender
     */
    public void setWhoAreLookingFor(String value) {
        setWhoAreLookingFor(User.Gender.find(value));
    }

    public void setWhoAreLookingFor(User.Gender whoAreLookingFor) {
        mWhoAreLookingFor = whoAreLookingFor;
    }

    public Integer getAgeTo() {
        return mAgeTo;
    }

    public Integer getAgeFrom() {
        return mAgeFrom;
    }

    public void setAge(Integer ageFrom, Integer ageTo) {
        setAgeFrom(ageFrom);
        setAgeTo(ageTo);
    }

    public void setAgeFrom(Integer ageFrom) {
        mAgeFrom = ageFrom;
    }

    public void setAgeTo(Integer ageTo) {
        mAgeTo = ageTo;
    }

    private void readFromParcel(Parcel in) {
        // Reads the id strings written by writeToParcel; a null written for a missing gender is
        // passed to find unchanged.
        mLookingFor = User.Gender.find(in.readString());
        mWhoAreLookingFor = User.Gender.find(in.readString());
        // Reads plain ints, so an age written as -1 for null comes back as the Integer -1, not as
        // null.
        mAgeFrom = in.readInt();
        mAgeTo = in.readInt();
        mInterests = new ArrayList<>();
        in.readTypedList(mInterests, BasicStringItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mLookingFor != null ? mLookingFor.id : null);
        dest.writeString(mWhoAreLookingFor != null ? mWhoAreLookingFor.id : null);
        // writeInt takes no null, so a missing age is written as -1.
        dest.writeInt(mAgeFrom != null ? mAgeFrom : -1);
        dest.writeInt(mAgeTo != null ? mAgeTo : -1);

        // Must stay paired with readTypedList and BasicStringItem.CREATOR on the read side.
        dest.writeTypedList(mInterests);
    }

    public boolean removeInterest(BasicStringItem interest) {
        return mInterests.remove(interest);
    }

    public void addInterest(BasicStringItem interest) {
        // Skips an interest already present by equals, so addInterest adds no duplicates, although
        // setInterests can bring them in.
        if (!mInterests.contains(interest)) {
            mInterests.add(interest);
        }
    }

    @Override
    public String toString() {
        return "UserFilter{" +
                "mLookingFor=" + mLookingFor +
                ", mWhoAreLookingFor=" + mWhoAreLookingFor +
                ", mAgeFrom=" + mAgeFrom +
                ", mAgeTo=" + mAgeTo +
                ", mInterests=" + mInterests +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
