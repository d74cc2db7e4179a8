/*
 * Holds a user profile as a data model that Gson reads from and writes to JSON through the
 * @SerializedName keys, that Android parcels carry between components, and that a list item
 * presenter reads through the UserItemInterface methods. The string constants serve both as JSON
 * keys and, through COLUMNS, as table column names. Nested enums turn the stored gender code and
 * the numeric online status into typed values. The nested Meta class carries profile counters with
 * its own parcel layout. In each class, writeToParcel and readFromParcel must move fields in
 * exactly the same order, since a parcel carries no field names.
 */
package com.lansadex.android.model;

import android.accounts.Account;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.BooleanConversions;
import com.lansadex.android.util.StringUtils;
import com.lansadex.android.ui.widget.UserListItemPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class User extends BaseModel<String> implements Parcelable, UserListItemPresenter.UserItemInterface {
	/**
	 * Age bounds offered to other code; nothing in this class clamps mAge to them.
	 */
	public static final int AGE_MIN = 18;
	public static final int AGE_MAX = 60;	

	public static final String TABLE = "user";
	/**
	 * JSON key for mMainPhoto only; it has no entry in COLUMNS.
	 */
	private static final String MAIN_PHOTO = "mainPhoto";
	public static final String DUPLICATE_STATUS = "duplicateStatus";
	public static final String EMAIL = "email";
	public static final String EMAIL_CONFIRMED = "emailConfirmed";
	public static final String NAME = "name";
	public static final String GENDER = "gender";
	public static final String BIRTHDAY = "birthday";
	public static final String IS_DOB_CHANGED = "isDobChanged";
	public static final String AGE = "age";
	public static final String ONLINE = "online";
	public static final String LAST_ONLINE = "lastOnline";
	public static final String STATUS_MESSAGE = "statusMessage";
	public static final String VIP_INFO = "vipInfo";
	public static final String META = "meta";
	public static final String LOCATION = "location";
	public static final String INTERESTS = "interests";
	public static final String EXTERNAL_ACCOUNTS = "externalAccounts";
	public static final String ACCOUNTS = "accounts";
	public static final String ADVANCED = "advanced";
	public static final String CHANNEL_TOKEN = "channelToken";
	public static final String SETTINGS = "settings";
	public static final String IS_VERIFIED = "isVerified";
	public static final String IS_VIP = "isVip";
	public static final String IS_TOP = "isTop";
	public static final String IS_HOT = "isHot";
	public static final String CREDIT_BALANCE = "creditBalance";
	public static final String SHARE_URL = "shareUrl";
	public static final String FILTER = "filter";
	public static final String INVITATION_SENDER = "invitationSender";
	public static final String RELATIONS = "relations";
	public static final String ACCOUNT = "account";
	public static final String REFERRER = "referrer";
	public static final String LOGGED_IN = "loggedIn";
	public static final String PHONE = "phone";
	
	/**
	 * Appears only as a column name in COLUMNS; no field in this class uses it as a JSON key.
	 */
	public static final String LOCATION_ID = "location_id";
	/**
	 * isSystemUser compares against the same literal "system", so a change to one must be made to
	 * the other.
	 */
	public static final String SYSTEM_USER_ID = "system";

	/**
	 * Column list for the user table. Nested objects such as meta, settings, interests and
	 * accounts have no column here, while "_id", "id", "timestamp" and "dirty" are written as
	 * literals rather than constants.
	 */
	public static final String[] COLUMNS = new String[] { "_id",
			"id", EMAIL_CONFIRMED, EMAIL, NAME, GENDER,
			BIRTHDAY, IS_DOB_CHANGED, AGE, STATUS_MESSAGE, ONLINE,
			LAST_ONLINE, CHANNEL_TOKEN, IS_VERIFIED, IS_VIP, IS_TOP,
			CREDIT_BALANCE, SHARE_URL, LOCATION_ID, LOCATION, LOGGED_IN,
			"timestamp", "dirty", PHONE, DUPLICATE_STATUS };

	public enum Gender {
		@SerializedName(value = "M")
		MALE("M"),
		@SerializedName(value = "F")
		FEMALE("F"),
		@SerializedName(value = "0")
		UNKNOWN("0");

		public final String id;

		Gender(String id) { this.id = id; }

		@Override
		public String toString() { return id; }

		/**
		 * Matches the code case-insensitively, so "m" yields MALE. A null or unrecognised id makes
		 * every equalsIgnoreCase call false, so the loop falls through to UNKNOWN and the method
		 * never returns null.
		 */
		public static Gender find(String id) {
			final Gender[] values = Gender.class.getEnumConstants();
			for (int i = 0, size = values.length; i < size; i++) {
				if (values[i].id.equalsIgnoreCase(id)) { return values[i]; }
			}
			return UNKNOWN;
		}

		/**
		 * Treats null and UNKNOWN as the same gender. For example, equal(null, UNKNOWN) is true,
		 * equal(null, MALE) is false, and equal(null, null) is true through Objects.equal.
		 */
		public static boolean equal(Gender g1, Gender g2) {
			return Objects.equal(g1,  g2) ||
					(g1 == null && UNKNOWN.equals(g2)) || (g2 == null && UNKNOWN.equals(g1));
		}
	}

	/**
	 * Numeric ids 1 and 2, which toString renders as "1" and "2".
	 */
	public enum Orientation {
		Heterosexual(1), Homosexual(2);
		public final int id;

		Orientation(int id) {
			this.id = id;
		}

		@Override
		public String toString() {
			return String.valueOf(id);
		}

		/**
		 * Declared without static, so it has to be called on an existing constant; it returns null
		 * when no constant has the given id.
		 */
		public Orientation find(int id) {
			final Orientation[] values = Orientation.class.getEnumConstants();
            for (Orientation o : values) {
                if (o.id == id) { return o; }
            }
			return null;
		}
	}

	/**
	 * Ids 0 to 3 give the wire value; toString renders the number, so toString output for this
	 * object shows "1" rather than "Online".
	 */
	public enum OnlineStatus {
		Offline(0),
		Online(1),
		Away(2),
		OnMobile(3);

		public final int id;

		OnlineStatus(int id) { this.id = id; }

		@Override
		public String toString() {
			return String.valueOf(id);
		}

		/**
		 * Returns null for any id outside 0 to 3. That includes the -1 that writeToParcel writes
		 * for a missing status, so a null status stays null after a parcel round trip.
		 */
		public static OnlineStatus find(int id) {
			final OnlineStatus[] values = OnlineStatus.class.getEnumConstants();
			for (int i = 0, size = values.length; i < size; i++) {
				if (values[i].id == id) { return values[i]; }
			}
			return null;
		}
	}

	@SerializedName(value = EMAIL)
	private String mEmail;
	@SerializedName(value = EMAIL_CONFIRMED)
	private boolean mEmailConfirmed;
	@SerializedName(value = NAME)
	private String mName;
	/**
	 * Kept as the raw code string rather than a Gender, so an unrecognised code from JSON is kept
	 * as it is; getGender maps it to an enum when read.
	 */
	@SerializedName(value = GENDER)
	private String mGender;
	/**
	 * After a parcel round trip only the calendar day survives, because writeToParcel formats it
	 * as yyyy-MM-dd.
	 */
	@SerializedName(value = BIRTHDAY)
	private Date mBirthday;
	@SerializedName(value = IS_DOB_CHANGED)
	private boolean mIsDobChanged;
	@SerializedName(value = AGE)
	private int mAge;
	@SerializedName(value = ONLINE)
	private OnlineStatus mOnline;
	/**
	 * Parcelled with second precision and a zone offset, so milliseconds are dropped in a parcel
	 * copy.
	 */
	@SerializedName(value = LAST_ONLINE)
	private Date mLastOnline;
	@SerializedName(value = STATUS_MESSAGE)
	private String mStatusMessage;
	@SerializedName(value = CHANNEL_TOKEN)
	private String mChannelToken;
	@SerializedName(value = REFERRER)
	private String mInstallReferrer;
	@SerializedName(value = INVITATION_SENDER)
	private String mInvitationSender;
	@SerializedName(value = LOCATION)
	private Address mLocation;
	@SerializedName(value = MAIN_PHOTO)
	private Photo mMainPhoto;
	@Expose(deserialize = false)
	@SerializedName(value = EXTERNAL_ACCOUNTS)
	private List<OAuthAccount> mExternalAccounts;
	@Expose(serialize = false)
	@SerializedName(value = ACCOUNTS)
	private Accounts mAccounts;

	/**
	 * Starts non-null because readFromParcel fills this existing list in place through
	 * readTypedList instead of assigning a new one.
	 */
	@SerializedName(value = INTERESTS)
	private List<BasicStringItem> mInterests = new ArrayList<BasicStringItem>();
	@SerializedName(value = META)
	private Meta mMeta;
	@SerializedName(value = RELATIONS)
	private VisitorRelations mRelations;
	@SerializedName(value = ADVANCED)
	private AdvancedProfile mAdvanced;
	@SerializedName(value = ACCOUNT)
	@Expose(serialize = false, deserialize = false)
	private Account mAccount;
	@SerializedName(value = SETTINGS)
	private Settings mSettings;
	@SerializedName(value = IS_VERIFIED)
	private boolean mIsVerified;
	@SerializedName(value = IS_VIP)
	private boolean mIsVip;
	@SerializedName(value = IS_TOP)
	private boolean mIsTop;
	@SerializedName(value = IS_HOT)
	private boolean mIsHot;
	@SerializedName(value = CREDIT_BALANCE)
	private int mCreditBalance;
	@SerializedName(value = SHARE_URL)
	private String mShareUrl;
	@SerializedName(value = FILTER)
	private UserFilter mFilter;
	@Expose(serialize = false, deserialize = false)
	private boolean mLoggedIn;
	@SerializedName(value = VIP_INFO)
	private Subscription mSubscription;
	@SerializedName(value = DUPLICATE_STATUS)
	private DuplicateStatus duplicateStatus;
	@SerializedName(value = PHONE)
	private String mPhone;

	/**
	 * Copies a user by writing it into a pooled Parcel and reading it back. setDataPosition(0)
	 * rewinds so the constructor reads from the start. recycle returns the parcel to the pool, so
	 * the parcel must not be used after that point. Fields outside the parcel layout, such as
	 * mLoggedIn, take their defaults in the copy.
	 */
	@Deprecated
	public static User create(User user) {
		final Parcel parcel = Parcel.obtain();
		user.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		final User cloned = new User(parcel);
		parcel.recycle();
		return cloned;
	}

	public User() {}

	@Override
	public void setId(String userId) {
		mId = userId;
	}

	public void setCreditBalance(int creditBalance) {
		this.mCreditBalance = creditBalance;
	}

	public void setShareUrl(String shareUrl) {
		this.mShareUrl = shareUrl;
	}

	/**
	 * A null Optional throws NullPointerException, while an absent Optional clears the URL to
	 * null.
	 */
	public void setShareUrl(Optional<String> shareUrl) {
		mShareUrl = Preconditions.checkNotNull(shareUrl).orNull();
	}

	public Optional<String> getShareUrl() {
		return Optional.fromNullable(mShareUrl);
	}

	/**
	 * Throws NullPointerException only for a null id; an empty id passes here even though hasId
	 * reports false for it.
	 */
	public String requireId() {
		return Preconditions.checkNotNull(mId);
	}

	/**
	 * Treats an empty id the same as a null one.
	 */
	public boolean hasId() {
		return !Strings.isNullOrEmpty(mId);
	}

	public boolean isSystemUser() {
		return mId != null && mId.equals("system");
	}

	/**
	 * Compares ids only. A null argument or a null own id gives false, so two users that both lack
	 * an id never count as the same user.
	 */
	public boolean is(User user) {
		return mId != null && user != null && mId.equals(user.mId);
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		// Rejects null with NullPointerException. mName can still become null through JSON or a
		// parcel, which bypass this setter.
		mName = Preconditions.checkNotNull(name);
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public Optional<String> getEmail() {
		return Optional.fromNullable(mEmail);
	}

	public boolean isEmailConfirmed() {
		return mEmailConfirmed;
	}

	public void setEmailConfirmed(boolean emailConfirmed) {
		mEmailConfirmed = emailConfirmed;
	}

	public boolean isVip() {
		return mIsVip;
	}

	public void setIsVip(boolean isVip) {
		mIsVip = isVip;
	}

	public boolean isVerified() {
		return mIsVerified;
	}

	public void setIsVerified(boolean isVerified) {
		mIsVerified = isVerified;
	}

	public boolean isTop() {
		return mIsTop;
	}

	public void setIsTop(boolean isTop) {
		mIsTop = isTop;
	}

	public boolean isHot() {
		return mIsHot;
	}

	public void setIsHot(boolean isHot) {
		mIsHot = isHot;
	}

	public void setOAuthAccounts(List<OAuthAccount> accounts) {
		mExternalAccounts = accounts;
	}

	public Optional<Accounts> getAccounts() {
		return Optional.fromNullable(mAccounts);
	}

	public void setAccounts(Accounts accounts) {
		this.mAccounts = accounts;
	}

	public Optional<List<OAuthAccount>> getOAuthAccounts() {
		return Optional.fromNullable(mExternalAccounts);
	}

	public Optional<Address> getLocation() {
		return Optional.fromNullable(mLocation);
	}

	public void setLocation(Address location) {
		mLocation = location;
	}

	public void setLocation(Optional<Address> location) {
		mLocation = Preconditions.checkNotNull(location).orNull();
	}

	public Optional<Meta> getMeta() {
		return Optional.fromNullable(mMeta);
	}

	public void setMeta(Meta meta) {
		mMeta = meta;
	}

	/**
	 * Unlike the Optional setters for share URL and location, there is no checkNotNull here, but a
	 * null Optional still fails with NullPointerException at orNull.
	 */
	public void setMeta(Optional<Meta> meta) {
		mMeta = meta.orNull();
	}

	public Optional<String> getStatusMessage() {
		return Optional.fromNullable(mStatusMessage);
	}

	public void setStatusMessage(String statusMessage) {
		// Routes through the Optional overload, so a null message clears the field.
		setStatusMessage(Optional.fromNullable(statusMessage));
	}

	public void setStatusMessage(Optional<String> message) {
		mStatusMessage = message.orNull();
	}

	public Gender getGender() {
		// Decodes the stored code on every call; a null or unrecognised code gives UNKNOWN.
		return Gender.find(mGender);
	}

	/** @return maleValue only if this user's gender is male, otherwise femaleValue */
	@Deprecated
	public <V> V getGenderValue(final V maleValue, final V femaleValue) {
		return Gender.MALE.equals(getGender()) ? maleValue : femaleValue;
	}

	/**
	 * Only the exact lowercase words "male" and "female" are turned into codes; any other value is
	 * stored unchanged. For example, "M" stays "M", while "Male" is stored as it is, and getGender
	 * then finds no match and returns UNKNOWN.
	 */
	public void setGender(String gender) {
		if ("male".equals(gender))
			mGender = Gender.MALE.id;
		else if ("female".equals(gender))
			mGender = Gender.FEMALE.id;
		else
			mGender = gender;
	}
	
	public void setSubscription(Subscription subscription) {
		mSubscription = subscription;
	}

	public void setGender(Gender gender) {
		// Stores the one-character code of the enum; a null argument throws NullPointerException.
		mGender = Preconditions.checkNotNull(gender).id;
	}

	/**
	 * Case-insensitive, so a stored "f" also counts as female; a null code gives false.
	 */
	public boolean isFemale() { return Gender.FEMALE.id.equalsIgnoreCase(mGender); }

	public Optional<Date> getBirthDate() {
		return Optional.fromNullable(mBirthday);
	}

	public void setBirthDate(Date birthDate) {
		mBirthday = birthDate;
	}

	public void setIsDobChanged(boolean isDobChanged) {
		mIsDobChanged = isDobChanged;
	}

	public boolean isDobChanged() {
		return mIsDobChanged;
	}

	/**
	 * Returned as set from JSON or a parcel; it is not derived from mBirthday here, and
	 * getUserItemTitleAppendix treats any value of 0 or below as no age.
	 */
	public int getAge() {
		return mAge;
	}

	public void setAge(int age) {
		mAge = age;
	}

	public void setOnlineStatus(OnlineStatus onlineStatus) {
		mOnline = onlineStatus;
	}

	public Optional<OnlineStatus> getOnlineStatus() {
		return Optional.fromNullable(mOnline);
	}

	public void setLastOnline(Date lastSeen) {
		mLastOnline = lastSeen;
	}

	public Optional<Date> getLastOnline() {
		return Optional.fromNullable(mLastOnline);
	}

	public VisitorRelations getVisitorRelations() {
		return mRelations;
	}

	public void setVisitorRelations(VisitorRelations relations) {
		mRelations = relations;
	}

	public void setMainPhoto(Optional<Photo> mainPhoto) {
		mMainPhoto = mainPhoto.orNull();
	}

	public void setMainPhoto(Photo mainPhoto) {
		mMainPhoto = mainPhoto;
	}

	public void setAdvancedProfile(AdvancedProfile advanced) {
		mAdvanced = advanced;
	}

	public void setAccount(Account account) {
		mAccount = account;
	}

	public void setAccount(Optional<Account> account) {
		setAccount(Preconditions.checkNotNull(account).orNull());
	}

	public Optional<Account> getAccount() {
		return Optional.fromNullable(mAccount);
	}

	public Optional<AdvancedProfile> getAdvancedFields() {
		return Optional.fromNullable(mAdvanced);
	}

	public Optional<Photo> getMainPhoto() {
		return Optional.fromNullable(mMainPhoto);
	}

	/**
	 * Uses only the country name of the Address. The result is absent both when there is no
	 * location and when the Address has no country name.
	 */
	public Optional<String> getLocationString() {
		if (getLocation().isPresent())
			return Optional.fromNullable(getLocation().get().getCountryName());
		else
			return Optional.absent();
	}

	public Optional<String> getChannelToken() {
		return Optional.fromNullable(mChannelToken);
	}

	public void setChannelToken(Optional<String> token) {
		mChannelToken = Preconditions.checkNotNull(token).orNull();
	}

	/**
	 * Optional.of throws NullPointerException on a null token, so unlike the other String setters
	 * this one does not accept null to clear the field.
	 */
	public void setChannelToken(String token) {
		setChannelToken(Optional.of(token));
	}

	public void setSettings(Settings settings) {
		mSettings = settings;
	}

	public Optional<Settings> getSettings() {
		return Optional.fromNullable(mSettings);
	}

	public Optional<UserFilter> getUserFilter() {
		return Optional.fromNullable(mFilter);
	}

	public void setUserFilter(UserFilter filter) {
		mFilter = filter;
	}

	public int getCreditBalance() {
		return mCreditBalance;
	}

	public void setLoggedIn(boolean value) {
		mLoggedIn = value;
	}

	public boolean getLoggedIn() {
		return mLoggedIn;
	}

	// Interface from UserItemInterface
	// UI Mapping -----------------------------------------------------------------------------
	@Override
	public String getUserItemId() {
		// Inherits the behaviour of requireId, so a user without an id throws here rather than
		// yielding a null item id.
		return requireId();
	}

    public Subscription getSubscription() {
        return mSubscription;
    }
    
	@Override
	public boolean isUserItemUnlocked() {
		// Any non-null id, even an empty one, counts as unlocked.
		return getId() != null;
	}

	@Override
	public String getUserItemTitle() {
		return getName();
	}

	@Override
	public String getUserItemTitleAppendix() {
		// Renders the age only when it is positive; for example, 25 gives "25", while 0 gives null
		// so no appendix is shown.
		return getAge() > 0 ? String.valueOf(getAge()) : null;
	}

	@Override
	public Optional<String> getUserItemSubtitle(Context context) {
		// The context is not used; the subtitle is the country name from getLocationString.
		return getLocationString();
	}

	@Override
	public Gender getUserItemGender() { return getGender(); }

	@Override
	public Optional<OnlineStatus> getUserItemOnlineStatus() { return getOnlineStatus(); }

	@Deprecated
	@Override
	public String getUserItemImageUrl(int width, int height) {
		// Always throws, so callers must get the image through another route, such as
		// getMainPhoto.
		throw new UnsupportedOperationException("Deprecated");
	}

	@Override
	public Optional<Integer> getUserItemBadge() {
		return Optional.absent();
	}

	@Override
	public Optional<User> getUserItemUser() {
		// Returns this same object, not a copy.
		return Optional.of(this);
	}

	@Override
	public Optional<Date> getUserItemDate() {
		return Optional.absent();
	}

	public void setInstallReferrer(String referrer) {
		mInstallReferrer = referrer;
	}

	public String getInstallReferrer() {
		return mInstallReferrer;
	}
	
	public void setInvitationSender(String invitationSender) {
		mInvitationSender = invitationSender;
	}

	public List<BasicStringItem> getInterests() {
		// Returns the live list, so changes made by the caller alter this user's interests
		// directly.
		return mInterests;
	}

	public String getPhone() {
		return mPhone;
	}

	public void setPhone(String phone) {
		mPhone = phone;
	}

	/**
	 * Counters attached to a user's profile.
	 */
	public static class Meta extends BaseModel<Void> implements Parcelable {
		/**
		 * Meta reuses the parcel pattern of User: BaseModel state first, then its own counters in
		 * a fixed order.
		 */
		public static final String TABLE = "meta";
		public static final String USER_UUID = "user_uuid";
		public static final String PUBLIC_PHOTO_COUNT = "publicPhotoCount";
		public static final String PROFILE_COMPLETENESS = "profileCompleteness";
		public static final String LIKE_ME_COUNT = "likeMeCount";
		public static final String MATCHES_COUNT = "matchesCount";
		public static final String NEW_VISITOR_COUNT = "newVisitorCount";
		public static final String UNREAD_CHAT_COUNT = "unreadChatCount";
		public static final String UNREAD_MESSAGE_COUNT = "unreadMessageCount";
		public static final String NEW_FOLLOWERS_COUNT = "newFollowersCount";
		public static final String NEW_WINKERS_COUNT = "newWinkersCount";
		public static final String FACEBOOK_INVITED_COUNT = "facebookInvitedCount";
		public static final String USER_FOLLOWERS = "followersCount";
		/**
		 * The followersCount key has a field but no column in this list.
		 */
		public static final String[] COLUMNS = new String[] { "_id",
				PUBLIC_PHOTO_COUNT, PROFILE_COMPLETENESS, MATCHES_COUNT, LIKE_ME_COUNT,
				NEW_VISITOR_COUNT, UNREAD_CHAT_COUNT, UNREAD_MESSAGE_COUNT,
				NEW_FOLLOWERS_COUNT, NEW_WINKERS_COUNT, FACEBOOK_INVITED_COUNT };

		@SerializedName(value = PUBLIC_PHOTO_COUNT)
		private int mPublicPhotoCount;
		@SerializedName(value = PROFILE_COMPLETENESS)
		private int mProfileCompleteness;
		@SerializedName(value = MATCHES_COUNT)
		private int mMatchesCount;
		@SerializedName(value = LIKE_ME_COUNT)
		private int mLikeMeCount;
		@SerializedName(value = NEW_VISITOR_COUNT)
		private int mNewVisitorsCount;
		@SerializedName(value = UNREAD_CHAT_COUNT)
		private int mUnreadChatsCount;
		@SerializedName(value = UNREAD_MESSAGE_COUNT)
		private int mUnreadMessageCount;
		@SerializedName(value = NEW_FOLLOWERS_COUNT)
		private int mNewFollowersCount;
		@SerializedName(value = NEW_WINKERS_COUNT)
		private int mNewWinkersCount;
		@SerializedName(value = FACEBOOK_INVITED_COUNT)
		private int mFacebookInvitedCount;
		@SerializedName(value = USER_FOLLOWERS)
		private int mFollowersCount;

		public Meta() {}
		
		public void setPublicPhotoCount(int photos) {
			mPublicPhotoCount = photos;
		}

		public int getPublicPhotoCount() {
			return mPublicPhotoCount;
		}

		public void setProfileCompleteness(int percentage) {
			mProfileCompleteness = percentage;
		}

		public int getProfileCompleteness() {
			return mProfileCompleteness;
		}		

		public void setLikeMeCount(int count) {
			mLikeMeCount = count;
		}

		public int getLikeMeCount() {
			return mLikeMeCount;
		}
		
		public void setMatchesCount(int count) {
			mMatchesCount = count;
		}

		public int getMatchesCount() {
			return mMatchesCount;
		}
		
		public void setNewVisitorsCount(int count) {
			mNewVisitorsCount = count;
		}

		public int getNewVisitorsCount() {
			return mNewVisitorsCount;
		}

		public void setUnreadChatsCount(int count) {
			mUnreadChatsCount = count;
		}

		public int getUnreadChatsCount() {
			return mUnreadChatsCount;
		}

		public void setUnreadMessageCount(int number) {
			mUnreadMessageCount = number;
		}

		public int getUnreadMessagesCount() {
			return mUnreadMessageCount;
		}

		public int getNewFollowersCount() {
			return mNewFollowersCount;
		}

		public void setNewFollowersCount(int count) {
			mNewFollowersCount = count;
		}
		
		public void setFacebookInvitedCount(int count) {
			mFacebookInvitedCount = count;
		}

		public int getFacebookInvitedCount() {
			return mFacebookInvitedCount;
		}

		public int getNewWinkersCount() {
			return mNewWinkersCount;
		}

		public void setNewWinkersCount(int count) {
			mNewWinkersCount = count;
		}

		public int getFollowersCount() {
			return mFollowersCount;
		}

		public void setFollowersCount(int count) {
			mFollowersCount = count;
		}

		// Parcelable -----------------------------------------------------------------------------
		protected Meta(Parcel in) {
			// BaseModel reads its part first, then readFromParcel continues from where it stopped,
			// which mirrors writeToParcel calling super first.
			super(in);
			readFromParcel(in);
		}

		/**
		 * Raw Creator type; createFromParcel still returns a Meta built through the parcel
		 * constructor.
		 */
		public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
			@Override
			public Meta createFromParcel(Parcel in) {
				return new Meta(in);
			}

			@Override
			public Meta[] newArray(int size) {
				return new Meta[size];
			}
		};

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			
			dest.writeInt(mPublicPhotoCount);
			dest.writeInt(mProfileCompleteness);
			dest.writeInt(mMatchesCount);
			// Written fourth rather than in field declaration order; readFromParcel reads it in
			// the same fourth slot, and both sides must change together.
			dest.writeInt(mFollowersCount);
			dest.writeInt(mLikeMeCount);
			dest.writeInt(mNewVisitorsCount);
			dest.writeInt(mUnreadChatsCount);
			dest.writeInt(mUnreadMessageCount);
			dest.writeInt(mNewFollowersCount);
			dest.writeInt(mNewWinkersCount);
			dest.writeInt(mFacebookInvitedCount);
		}

		/**
		 * Reads the eleven ints in exactly the order writeToParcel wrote them. Reordering one side
		 * alone would put each counter into the wrong field without any error.
		 */
		private void readFromParcel(Parcel in) {		
			mPublicPhotoCount = in.readInt();
			mProfileCompleteness = in.readInt();
			mMatchesCount = in.readInt();
			mFollowersCount = in.readInt();
			mLikeMeCount = in.readInt();
			mNewVisitorsCount = in.readInt();
			mUnreadChatsCount = in.readInt();
			mUnreadMessageCount = in.readInt();
			mNewFollowersCount = in.readInt();
			mNewWinkersCount = in.readInt();
			mFacebookInvitedCount = in.readInt();
		}

		@Override
		public int describeContents() { return 0; }
	}

	// Parcelable -------------------------------------------------------------------------------
	protected User(Parcel in) {
		// Mirrors the write order: BaseModel's part first, then this class's fields through
		// readFromParcel.
		super(in);
		readFromParcel(in);
	}

	/**
	 * Raw Creator used by Android to rebuild users from parcels and to size arrays of them.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public User createFromParcel(Parcel in) {
			return new User(in);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		// The id is written again here after the BaseModel part, and readFromParcel reads it back
		// as the first field of this class.
		dest.writeString(mId);
		dest.writeString(mEmail);
		// Booleans travel as one byte each through BooleanConversions and are read back with
		// intToBoolean.
		dest.writeByte(BooleanConversions.boolToByte(mEmailConfirmed));
		dest.writeString(mName);
		dest.writeString(mGender);
		// A null list is written as a count of -1, and createTypedArrayList turns that back into
		// null, so a missing list stays missing.
		dest.writeTypedList(mExternalAccounts);
		dest.writeParcelable(mAccounts, 0);
		// A new SimpleDateFormat is built on each call because SimpleDateFormat is not
		// thread-safe. Formatting as yyyy-MM-dd drops the time of day.
		dest.writeString(StringUtils.formatDate(mBirthday, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
		dest.writeByte(BooleanConversions.boolToByte(mIsDobChanged));
		dest.writeInt(mAge);
		// -1 marks a missing status, and OnlineStatus.find maps it back to null.
		dest.writeInt(mOnline != null ? mOnline.id : -1);
		// The Z pattern writes a numeric offset such as +0200, and the format has no milliseconds
		// field.
		dest.writeString(StringUtils.formatDate(mLastOnline, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)));
		dest.writeString(mStatusMessage);
		dest.writeString(mChannelToken);
		dest.writeParcelable(mLocation, flags);
		dest.writeParcelable(mMainPhoto, flags);
		dest.writeTypedList(mInterests);
		dest.writeParcelable(mMeta, flags);
		dest.writeParcelable(mRelations, flags);
		dest.writeParcelable(mAdvanced, flags);
		dest.writeParcelable(mAccount, flags);
		dest.writeParcelable(mSettings, flags);
		dest.writeByte(BooleanConversions.boolToByte(mIsVerified));
		dest.writeByte(BooleanConversions.boolToByte(mIsVip));
		dest.writeByte(BooleanConversions.boolToByte(mIsTop));
		dest.writeByte(BooleanConversions.boolToByte(mIsHot));
		dest.writeInt(mCreditBalance);
		dest.writeString(mShareUrl);
		dest.writeParcelable(mFilter, 0);
		dest.writeString(mInstallReferrer);
		dest.writeString(mInvitationSender);
		dest.writeParcelable(mSubscription, flags);
		dest.writeString(mPhone);
	}

	private void readFromParcel(Parcel in) {		
		// The order of these reads must match writeToParcel field for field. For example, swapping
		// two writeString calls would silently swap email and name, since the parcel carries no
		// names.
		mId = in.readString();
		mEmail = in.readString();
		mEmailConfirmed = BooleanConversions.intToBoolean(in.readByte());
		mName = in.readString();
		mGender = in.readString();
		mExternalAccounts = in.createTypedArrayList(OAuthAccount.CREATOR);
		mAccounts = in.readParcelable(Accounts.class.getClassLoader());
		// Uses the same pattern as writeToParcel, so the text round-trips to midnight of the same
		// day in the default time zone.
		mBirthday = StringUtils.parseDate(in.readString(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
		mIsDobChanged = BooleanConversions.intToBoolean(in.readByte());
		mAge = in.readInt();
		// Turns the -1 sentinel, or any unknown id, into null.
		mOnline = OnlineStatus.find(in.readInt());
		mLastOnline = StringUtils.parseDate(in.readString(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH));
		mStatusMessage = in.readString();
		mChannelToken = in.readString();
		mLocation = in.readParcelable(Location.class.getClassLoader());
		mMainPhoto = in.readParcelable(Photo.class.getClassLoader());
		// Fills the list created at field initialisation rather than replacing it.
		in.readTypedList(mInterests, BasicStringItem.CREATOR);
		mMeta = in.readParcelable(Meta.class.getClassLoader());
		mRelations = in.readParcelable(VisitorRelations.class.getClassLoader());
		mAdvanced = in.readParcelable(AdvancedProfile.class.getClassLoader());
		mAccount = in.readParcelable(Account.class.getClassLoader());
		mSettings = in.readParcelable(Settings.class.getClassLoader());
		mIsVerified = BooleanConversions.intToBoolean(in.readByte());
		mIsVip = BooleanConversions.intToBoolean(in.readByte());
		mIsTop = BooleanConversions.intToBoolean(in.readByte());
		mIsHot = BooleanConversions.intToBoolean(in.readByte());
		mCreditBalance = in.readInt();
		mShareUrl = in.readString();
		mFilter = in.readParcelable(UserFilter.class.getClassLoader());
		mInstallReferrer = in.readString();
		mInvitationSender = in.readString();
		mSubscription = in.readParcelable(Subscription.class.getClassLoader());
		mPhone = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash depends only on mId. A null id gives 31 (31 * 1 + 0), and the id "a" gives 31 +
		// 97 = 128.
		result = prime * result + ((mId == null) ? 0 : mId.hashCode());
		return result;
	}

	/**
	 * Lists most fields but leaves out mId, mAccounts, mInstallReferrer, mSubscription, mLoggedIn
	 * and duplicateStatus.
	 */
	@Override
	public String toString() {
		// @formatter:off
		return
			MoreObjects
			.toStringHelper(this)
			.add("mEmail", mEmail)
			.add("mEmailConfirmed", mEmailConfirmed)
			.add("mName", mName)
			.add("mGender", mGender)
			.add("mBirthday", mBirthday)
			.add("mIsDobChanged", mIsDobChanged)
			.add("mAge", mAge)
			.add("mStatusMessage", mStatusMessage)
			.add("mOnline", mOnline)
			.add("mLastOnline", mLastOnline)
			.add("mMainPhoto", mMainPhoto)
			.add("mFilter", mFilter)
			.add("mLocation", mLocation)
			.add("mChannelToken", mChannelToken)
			.add("mExternalAccounts", mExternalAccounts)
			.add("mInterests", mInterests)
			.add("mMeta", mMeta)
			.add("mRelations", mRelations)
			.add("mAdvanced", mAdvanced)
			.add("mSettings", mSettings)
			.add("mIsVerified", mIsVerified)
			.add("mIsVip", mIsVip)
			.add("mIsTop", mIsTop)
			.add("mIsHot", mIsHot)
			.add("mCreditBalance", mCreditBalance)
			.add("mShareUrl", mShareUrl)
			.add("mAccount", mAccount)
			.add("mInvitationSender", mInvitationSender)
			.add("mPhone", mPhone)
			.toString();
		// @formatter:on
	}

	/**
	 * Set only from JSON or through the setter.
	 */
	public DuplicateStatus getDuplicateStatus() {
		return this.duplicateStatus;
	}

	public void setDuplicateStatus(DuplicateStatus duplicateStatus) {
		this.duplicateStatus = duplicateStatus;
	}

}
