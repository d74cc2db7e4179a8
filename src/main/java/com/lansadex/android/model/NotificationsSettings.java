/*
 * Holds a user's push-notification preferences: one overall frequency plus on/off flags for
 * sounds, vibration and eight notification kinds. The no-args constructor turns everything on at
 * the highest frequency, and Gson fills the fields from JSON using the key constants as
 * @SerializedName values. Instances cross Android component boundaries as Parcelables:
 * writeToParcel and readFromParcel must handle the same fields in the same order, and CREATOR
 * routes unparcelling through the private Parcel constructor.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.ParcelUtils;

public class NotificationsSettings implements Parcelable {

  public static final String PRESENT = "notifications_settings_present";

  public static final String PUSH_FREQUENCY = "pushFrequency";
  public static final String SOUNDS = "sounds";
  public static final String PUSH_VIBRATION = "pushVibration";
  public static final String CHAT = "chat";
  public static final String VISITORS = "visitors";
  public static final String FOLLOWERS = "followers";
  public static final String MATCH = "match";
  public static final String LIKED_YOU = "likedYou";
  public static final String FRIENDS = "friends";
  public static final String GIFTS = "gifts";

  @SerializedName(PUSH_FREQUENCY)
  private PushFrequency mPushFrequency;
  @SerializedName(SOUNDS)
  private Boolean mSounds;
  @SerializedName(PUSH_VIBRATION)
  private Boolean mPushVibration;
  @SerializedName(CHAT)
  private Boolean mChats;
  @SerializedName(VISITORS)
  private Boolean mVisitors;
  @SerializedName(FOLLOWERS)
  private Boolean mFollowers;
  @SerializedName(MATCH)
  private Boolean mMatch;
  @SerializedName(LIKED_YOU)
  private Boolean mLikedYou;
  @SerializedName(FRIENDS)
  private Boolean mFriends;
  @SerializedName(GIFTS)
  private Boolean mGifts;

  /**
   * Default settings
   */
  public NotificationsSettings() {
    // Gson uses a no-args constructor when one exists, so any key absent from the JSON keeps the
    // value set here.
    mPushFrequency = PushFrequency.High;
    mSounds = true;
    mPushVibration = true;
    mChats = true;
    mVisitors = true;
    mFollowers = true;
    mMatch = true;
    mLikedYou = true;
    mFriends = true;
    mGifts = true;
  }

  /**
   * Only the frequency decides this: any value other than None counts as on, whatever the per-kind
   * flags say.
   */
  public boolean areNotificationsOn() {
    return mPushFrequency != PushFrequency.None;
  }

  public boolean areNotificationsSoundsOn() {
    return mSounds;
  }

  public void setSoundsOn(boolean on) {
    mSounds = on;
  }

  public boolean isPushVibrationOn() {

    return mPushVibration;
  }

  public void setPushVibrationOn(boolean pushVibration) {
    mPushVibration = pushVibration;
  }

  public PushFrequency getPushFrequency() {
    return mPushFrequency;
  }

  public void setPushFrequency(final PushFrequency pushFrequency) {
    // A null frequency throws NullPointerException before assignment, so the field keeps its
    // previous value.
    mPushFrequency = Preconditions.checkNotNull(pushFrequency);
  }

  public boolean isNotificationsGiftsOn() {
    return mGifts;
  }

  public void setNotificationsGiftsOn(boolean on) {
    mGifts = on;
  }

  public boolean isNotificationsChatsOn() {
    return mChats;
  }

  public void setNotificationsChatsOn(boolean on) {
    mChats = on;
  }

  public boolean isNotificationsVisitorsOn() {
    return mVisitors;
  }

  public void setNotificationsVisitorsOn(boolean on) {
    mVisitors = on;
  }

  public boolean isNotificationsFollowersOn() {
    return mFollowers;
  }

  public void setNotificationsFollowersOn(boolean on) {
    mFollowers = on;
  }

  public boolean isNotificationsMatchOn() {
    return mMatch;
  }

  public void setNotificationsMatchOn(boolean on) {
    mMatch = on;
  }

  public boolean isNotificationsLikedYouOn() {
    return mLikedYou;
  }

  public void setNotificationsLikedYouOn(boolean on) {
    mLikedYou = on;
  }

  public boolean isNotificationsFriendsOn() {
    return mFriends;
  }

  public void setNotificationsFriendsOn(boolean on) {
    mFriends = on;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written frequency first, then sounds and vibration, then gifts before chats,
    // which is not declaration order; readFromParcel reads in exactly this sequence, so any added
    // or reordered field must change both methods together.
    ParcelUtils.writeEnum(dest, mPushFrequency);
    ParcelUtils.writeBoolean(dest, mSounds);
    ParcelUtils.writeBoolean(dest, mPushVibration);
    ParcelUtils.writeBoolean(dest, mGifts);
    ParcelUtils.writeBoolean(dest, mChats);
    ParcelUtils.writeBoolean(dest, mVisitors);
    ParcelUtils.writeBoolean(dest, mFollowers);
    ParcelUtils.writeBoolean(dest, mMatch);
    ParcelUtils.writeBoolean(dest, mLikedYou);
    ParcelUtils.writeBoolean(dest, mFriends);
  }

  private NotificationsSettings(Parcel src) {
    readFromParcel(src);
  }

  private void readFromParcel(Parcel src) {
    // Mirrors the write order above field for field.
    mPushFrequency = ParcelUtils.readEnum(src, PushFrequency.class);
    mSounds = ParcelUtils.readBoolean(src);
    mPushVibration = ParcelUtils.readBoolean(src);
    mGifts = ParcelUtils.readBoolean(src);
    mChats = ParcelUtils.readBoolean(src);
    mVisitors = ParcelUtils.readBoolean(src);
    mFollowers = ParcelUtils.readBoolean(src);
    mMatch = ParcelUtils.readBoolean(src);
    mLikedYou = ParcelUtils.readBoolean(src);
    mFriends = ParcelUtils.readBoolean(src);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator CREATOR = new Creator() {
    @Override
    public NotificationsSettings createFromParcel(Parcel source) {
      return new NotificationsSettings(source);
    }

    @Override
    public NotificationsSettings[] newArray(int size) {
      return new NotificationsSettings[size];
    }
  };

  /**
   * Ids rise with frequency, from None at 0 to High at 4.
   */
  public enum PushFrequency {
    None(0),
    Low(1),
    Medium(2),
    Normal(3),
    High(4);

    public final int id;

    private PushFrequency(int id) {
      this.id = id;
    }

    @Override
    public String toString() {
      // Returns the id, not the constant name, so concatenating Medium into a string yields "2".
      return String.valueOf(id);
    }

    /**
     * Scans the constants in declaration order; find(3) gives Normal, while an id outside 0 to 4,
     * such as 7, returns null rather than throwing, so callers must handle that.
     */
    public static PushFrequency find(int id) {
      for (PushFrequency freq : PushFrequency.class.getEnumConstants()) {
        if (freq.id == id) {
          return freq;
        }
      }
      return null;
    }
  }
}
