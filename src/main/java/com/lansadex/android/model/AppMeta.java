/*
 * Carries the app's metadata as read from JSON by Gson: a Config of links, length limits, prices,
 * reward amounts and search, registration and photo limits, plus lists of interests, languages,
 * advanced profile fields, report reasons and delete reasons. Config also names its storage table
 * and columns, and the other table names sit on AppMeta itself. AppMeta, Config and Report each
 * implement Parcelable by hand. In each class, the read method must consume values in exactly the
 * order the write method produced them. AppMeta's parcel nests Config and Report through
 * writeParcelable and readParcelable, so each one's CREATOR rebuilds it.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class AppMeta implements Parcelable {

    public static final String TAG = "AppMeta";

    /**
     * Table names for the list-shaped data; unlike Config.TABLE, none of them has a column array
     * in this class.
     */
    public static final String TABLE_INTERESTED_IN = "interested_in";
    public static final String TABLE_REPORT = "report";
    public static final String TABLE_PROFILE_FIELDS = "profile_fields";
    public static final String TABLE_PROFILE_VALUES = "profile_values";

    /**
     * Scalar settings: JSON fills the public fields by their Java names, while the constants below
     * name the same settings in snake_case for table storage.
     */
    public static class Config implements Parcelable {

        public static final String TABLE = "app_meta";

        public static final String HOMEPAGE_URL = "homepage_url";
        public static final String FAQ_URL = "faq_url";
        public static final String TERMS_URL = "terms_url";
        public static final String PRIVACY_URL = "privacy_url";
        public static final String SUPPORT_URL = "support_url";
        public static final String WEB_SOCKET_URL = "web_socket_url";
        public static final String ABOUT_URL = "about_url";

        public static final String USER_NAME_MIN_LENGTH = "user_name_min_length";
        public static final String USER_NAME_MAX_LENGTH = "user_name_max_length";

        public static final String USER_PASSWORD_MIN_LENGTH = "user_password_min_length";
        public static final String USER_PASSWORD_MAX_LENGTH = "user_password_max_length";

        public static final String STATUS_MESSAGE_MIN_LENGTH = "status_message_min_length";
        public static final String STATUS_MESSAGE_MAX_LENGTH = "status_message_max_length";

        public static final String CHAT_MESSAGE_MAX_LENGTH = "chat_message_max_length";
        public static final String PHOTO_COMMENT_MAX_LENGTH = "photo_comment_max_length";

        public static final String UNLOCK_VISITOR_PROFILE_PRICE = "unlock_visitor_profile_price";
        public static final String UNLOCK_PLAY_PROFILE_PRICE = "unlock_play_profile_price";
        public static final String UNLOCK_WINK_PROFILE_PRICE = "unlock_wink_profile_price";
        public static final String UNLOCK_FOLLOW_PROFILE_PRICE = "unlock_follow_profile_price";
        public static final String UNLOCK_SEARCH_PROFILE_PRICE = "unlock_search_profile_price";
        public static final String ONE_HOUR_VIP_PRICE = "one_hour_vip_price";
        /**
         * This value and the next keep their mixed case, unlike every other column name here, so
         * lookups must go through the constant rather than a retyped lowercase string.
         */
        public static final String BECOME_TOP_USER_PRICE = "become_Top_User_Price";
        public static final String BECOME_TOP_USER_DAYS_PERIOD = "become_Top_User_Days_Period";
        public static final String TOP_CHAT_MESSAGE_PRICE = "top_chat_message_price";
        public static final String REWARD_DAILY_LOGIN_AMOUNT = "reward_daily_login_amount";
        public static final String REWARD_CONFIRM_EMAIL_ADDRESS_AMOUNT =
                "reward_confirm_email_address_amount";
        public static final String REWARD_VERIFY_PROFILE_AMOUNT = "reward_verify_profile_amount";
        public static final String REWARD_CONNECT_FACEBOOK_AMOUNT =
                "reward_connect_facebook_amount";
        public static final String REWARD_INVITE_FRIENDS_AMOUNT = "reward_invite_friends_amount";

        public static final String SEARCH_MIN_DISTANCE = "search_min_distance";
        public static final String SEARCH_MAX_DISTANCE = "search_max_distance";
        public static final String SEARCH_MIN_AGE = "search_min_age";
        public static final String SEARCH_MAX_AGE = "search_max_age";

        public static final String REGITRATION_MIN_AGE = "registration_min_age";
        public static final String REGITRATION_MAX_AGE = "registration_max_age";

        public static final String PHOTO_MAX_SIZE = "photo_max_size";
        public static final String PHOTO_MAX_WIDTH = "photo_max_width";
        public static final String PHOTO_MAX_HEIGHT = "photo_max_height";
        public static final String PHOTO_MIN_WIDTH = "photo_min_width";
        public static final String PHOTO_MIN_HEIGHT = "photo_min_height";

        public static final String SUPPORT_EMAIL = "support_email";
        public static final String MIN_PROFILE_COMPLETENESS = "min_profile_completeness";

        /**
         * Projection led by the row id. Its order is neither the field order nor the parcel order;
         * for example, PHOTO_MIN_HEIGHT comes before PHOTO_MIN_WIDTH. Code that reads a cursor by
         * index must therefore follow this array.
         */
        public static final String[] COLUMNS = {
                BaseColumns._ID,
                HOMEPAGE_URL,
                FAQ_URL,
                TERMS_URL,
                PRIVACY_URL,
                SUPPORT_URL,
                WEB_SOCKET_URL,
                ABOUT_URL,
                USER_NAME_MIN_LENGTH,
                USER_NAME_MAX_LENGTH,
                USER_PASSWORD_MIN_LENGTH,
                USER_PASSWORD_MAX_LENGTH,
                STATUS_MESSAGE_MIN_LENGTH,
                STATUS_MESSAGE_MAX_LENGTH,
                CHAT_MESSAGE_MAX_LENGTH,
                PHOTO_COMMENT_MAX_LENGTH,
                UNLOCK_VISITOR_PROFILE_PRICE,
                UNLOCK_PLAY_PROFILE_PRICE,
                UNLOCK_WINK_PROFILE_PRICE,
                UNLOCK_FOLLOW_PROFILE_PRICE,
                UNLOCK_SEARCH_PROFILE_PRICE,
                ONE_HOUR_VIP_PRICE,
                BECOME_TOP_USER_PRICE,
                BECOME_TOP_USER_DAYS_PERIOD,
                TOP_CHAT_MESSAGE_PRICE,
                REWARD_DAILY_LOGIN_AMOUNT,
                REWARD_CONFIRM_EMAIL_ADDRESS_AMOUNT,
                REWARD_VERIFY_PROFILE_AMOUNT,
                REWARD_CONNECT_FACEBOOK_AMOUNT,
                REWARD_INVITE_FRIENDS_AMOUNT,
                SEARCH_MIN_DISTANCE,
                SEARCH_MAX_DISTANCE,
                SEARCH_MIN_AGE,
                SEARCH_MAX_AGE,
                REGITRATION_MIN_AGE,
                REGITRATION_MAX_AGE,
                PHOTO_MAX_SIZE,
                PHOTO_MAX_WIDTH,
                PHOTO_MAX_HEIGHT,
                PHOTO_MIN_HEIGHT,
                PHOTO_MIN_WIDTH,
                SUPPORT_EMAIL,
                MIN_PROFILE_COMPLETENESS
        };

        /**
         * Unannotated fields are matched by Gson on their exact Java names, e.g. JSON key
         * homepageUrl rather than the column name homepage_url.
         */
        public String homepageUrl;
        public String faqUrl;
        public String termsUrl;
        public String privacyUrl;
        public String supportUrl;
        public String webSocketUrl;
        public String aboutUrl;
        public int userNameMinLength;
        public int userNameMaxLength;
        public int userPasswordMinLength;
        public int userPasswordMaxLength;
        public int statusMessageMinLength;
        public int statusMessageMaxLength;
        public int chatMessageMaxLength;
        public int photoCommentMaxLength;
        public int unlockVisitorProfilePrice;
        public int unlockPlayProfilePrice;
        public int unlockWinkProfilePrice;
        /**
         * Pairs with column UNLOCK_FOLLOW_PROFILE_PRICE even though the words differ; the JSON key
         * is unlockFollowerProfilePrice.
         */
        public int unlockFollowerProfilePrice;
        public int unlockSearchProfilePrice;
        public int oneHourVipPrice;
        public int becomeTopUserPrice;
        public int becomeTopUserDaysPeriod;
        public int topChatMessagePrice;
        public int rewardDailyLoginAmount;
        public int rewardConfirmEmailAddressAmount;
        public int rewardVerifyProfileAmount;
        /**
         * Pairs with column REWARD_CONNECT_FACEBOOK_AMOUNT; the JSON key is the field name.
         */
        public int rewardConnectToFacebookAmount;
        /**
         * The annotation repeats the field name, so the JSON key stays
         * rewardInviteFacebookFriendsAmount even if the field is renamed; its column is
         * REWARD_INVITE_FRIENDS_AMOUNT.
         */
        @SerializedName("rewardInviteFacebookFriendsAmount")
        public int rewardInviteFacebookFriendsAmount;
        public int searchMinDistance;
        public int searchMaxDistance;
        public int searchMinAge;
        public int searchMaxAge;
        public int registrationMinAge;
        public int registrationMaxAge;
        public int photoMaxSize;
        public int photoMaxWidth;
        public int photoMaxHeight;
        public int photoMinWidth;
        public int photoMinHeight;
        public String supportEmail;
        @SerializedName("minProfileCompleteness")
        public int minProfileCompleteness;

        /**
         * Leaves strings null and ints 0; Gson can use this constructor before setting fields.
         */
        public Config() {
        }

        /**
         * Android finds this static field to rebuild a Config, including when AppMeta calls
         * readParcelable with Config's class loader.
         */
        public static final Creator CREATOR = new Creator() {

            @Override
            public Config createFromParcel(final Parcel source) {
                return new Config(source);
            }

            @Override
            public Config[] newArray(final int size) {
                return new Config[size];
            }
        };

        private Config(final Parcel in) {
            readFromParcel(in);
        }

        /**
         * The order matches writeToParcel, not the declaration: aboutUrl is second, right after
         * homepageUrl, and supportEmail is a string between the last int and
         * minProfileCompleteness. If a field is added or moved in one method only, every later
         * value lands in the wrong field.
         */
        private void readFromParcel(final Parcel in) {
            homepageUrl = in.readString();
            aboutUrl = in.readString();
            faqUrl = in.readString();
            termsUrl = in.readString();
            privacyUrl = in.readString();
            supportUrl = in.readString();
            webSocketUrl = in.readString();
            userNameMinLength = in.readInt();
            userNameMaxLength = in.readInt();
            userPasswordMinLength = in.readInt();
            userPasswordMaxLength = in.readInt();
            statusMessageMinLength = in.readInt();
            statusMessageMaxLength = in.readInt();
            chatMessageMaxLength = in.readInt();
            photoCommentMaxLength = in.readInt();
            unlockVisitorProfilePrice = in.readInt();
            unlockPlayProfilePrice = in.readInt();
            unlockWinkProfilePrice = in.readInt();
            unlockFollowerProfilePrice = in.readInt();
            unlockSearchProfilePrice = in.readInt();
            oneHourVipPrice = in.readInt();
            becomeTopUserPrice = in.readInt();
            becomeTopUserDaysPeriod = in.readInt();
            topChatMessagePrice = in.readInt();
            rewardDailyLoginAmount = in.readInt();
            rewardConfirmEmailAddressAmount = in.readInt();
            rewardVerifyProfileAmount = in.readInt();
            rewardConnectToFacebookAmount = in.readInt();
            rewardInviteFacebookFriendsAmount = in.readInt();
            searchMinDistance = in.readInt();
            searchMaxDistance = in.readInt();
            searchMinAge = in.readInt();
            searchMaxAge = in.readInt();
            registrationMinAge = in.readInt();
            registrationMaxAge = in.readInt();
            photoMaxSize = in.readInt();
            photoMaxWidth = in.readInt();
            photoMaxHeight = in.readInt();
            photoMinWidth = in.readInt();
            photoMinHeight = in.readInt();
            supportEmail = in.readString();
            minProfileCompleteness = in.readInt();
        }

        /**
         * flags goes unused because every value is a primitive or a String.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(homepageUrl);
            dest.writeString(aboutUrl);
            dest.writeString(faqUrl);
            dest.writeString(termsUrl);
            dest.writeString(privacyUrl);
            dest.writeString(supportUrl);
            dest.writeString(webSocketUrl);
            dest.writeInt(userNameMinLength);
            dest.writeInt(userNameMaxLength);
            dest.writeInt(userPasswordMinLength);
            dest.writeInt(userPasswordMaxLength);
            dest.writeInt(statusMessageMinLength);
            dest.writeInt(statusMessageMaxLength);
            dest.writeInt(chatMessageMaxLength);
            dest.writeInt(photoCommentMaxLength);
            dest.writeInt(unlockVisitorProfilePrice);
            dest.writeInt(unlockPlayProfilePrice);
            dest.writeInt(unlockWinkProfilePrice);
            dest.writeInt(unlockFollowerProfilePrice);
            dest.writeInt(unlockSearchProfilePrice);
            dest.writeInt(oneHourVipPrice);
            dest.writeInt(becomeTopUserPrice);
            dest.writeInt(becomeTopUserDaysPeriod);
            dest.writeInt(topChatMessagePrice);
            dest.writeInt(rewardDailyLoginAmount);
            dest.writeInt(rewardConfirmEmailAddressAmount);
            dest.writeInt(rewardVerifyProfileAmount);
            dest.writeInt(rewardConnectToFacebookAmount);
            dest.writeInt(rewardInviteFacebookFriendsAmount);
            dest.writeInt(searchMinDistance);
            dest.writeInt(searchMaxDistance);
            dest.writeInt(searchMinAge);
            dest.writeInt(searchMaxAge);
            dest.writeInt(registrationMinAge);
            dest.writeInt(registrationMaxAge);
            dest.writeInt(photoMaxSize);
            dest.writeInt(photoMaxWidth);
            dest.writeInt(photoMaxHeight);
            dest.writeInt(photoMinWidth);
            dest.writeInt(photoMinHeight);
            dest.writeString(supportEmail);
            dest.writeInt(minProfileCompleteness);
        }

        /**
         * The only accessor in Config; every other setting is read straight from its public field.
         */
        public int getMinProfileCompleteness() {
            return minProfileCompleteness;
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Wraps the list of reasons offered for a report so that it can travel as one parcelable
     * object.
     */
    public static class Report implements Parcelable {

        /**
         * Built from the outer tag, giving "AppMeta.Report".
         */
        public static final String TAG = AppMeta.TAG + ".Report";

        /**
         * Null until setReasons or a parcel read assigns it; after a parcel read it is never null.
         */
        private List<BasicStringItem> mReasons;

        public static final Creator CREATOR = new Creator() {

            @Override
            public Report createFromParcel(final Parcel source) {
                return new Report(source);
            }

            @Override
            public Report[] newArray(final int size) {
                return new Report[size];
            }
        };

        public Report() {
        }

        private Report(final Parcel in) {
            readFromParcel(in);
        }

        /**
         * readList adds into the list it is handed instead of returning one, so mReasons must
         * refer to a list before the call. A null list is written as a count of -1 and adds
         * nothing here. A null mReasons therefore comes back as the list from Lists.newArrayList(), not as null.
         */
        private void readFromParcel(Parcel in) {
            mReasons = Lists.newArrayList();
            in.readList(mReasons, BasicStringItem.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList records the size, or -1 for null, and then passes each element through
            // writeValue. Every element must be a kind of value Parcel accepts, or the call
            // throws.
            dest.writeList(mReasons);
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getReasons.
         */
        public void setReasons(final List<BasicStringItem> reasons) {
            mReasons = reasons;
        }

        public List<BasicStringItem> getReasons() {
            return mReasons;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The JSON keys drop the m prefix: config, interestedIn, languages, advancedFields, report,
     * deleteReasons.
     */
    @SerializedName("config")
    private Config mConfig;
    @SerializedName("interestedIn")
    private List<BasicStringItem> mInterestedIn;
    /**
     * No import names java.util.Locale, so this Locale is the model package's own type.
     */
    @SerializedName("languages")
    private List<Locale> mLanguages;
    @SerializedName("advancedFields")
    private List<AdvancedProfile.ProfileField> mAdvancedFields;
    @SerializedName("report")
    private Report mReport;
    @SerializedName("deleteReasons")
    private List<BasicStringItem> mDeleteReasons;

    /**
     * Used by Android to rebuild an AppMeta from a parcel through the private Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public AppMeta createFromParcel(final Parcel source) {
            return new AppMeta(source);
        }

        @Override
        public AppMeta[] newArray(final int size) {
            return new AppMeta[size];
        }
    };

    public AppMeta() {
    }

    private AppMeta(final Parcel in) {
        readFromParcel(in);
    }

    public void setConfig(final Config config) {
        mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * Accessor names say interests while the field and JSON key say interestedIn.
     */
    public void setInterests(final List<BasicStringItem> in) {
        mInterestedIn = in;
    }

    public List<BasicStringItem> getInterests() {
        return mInterestedIn;
    }

    public void setLanguages(final List<Locale> in) {
        mLanguages = in;
    }

    public List<Locale> getLanguages() {
        return mLanguages;
    }

    public void setAdvancedFields(final List<AdvancedProfile.ProfileField> fields) {
        mAdvancedFields = fields;
    }

    public List<AdvancedProfile.ProfileField> getAdvancedFields() {
        return mAdvancedFields;
    }

    public void setReport(final Report report) {
        mReport = report;
    }

    public Report getReport() {
        return mReport;
    }

    public void setDeleteReasons(final List<BasicStringItem> in) {
        mDeleteReasons = in;
    }

    public List<BasicStringItem> getDeleteReasons() {
        return mDeleteReasons;
    }

    /**
     * Reads config, interests, languages, report and delete reasons, the same order writeToParcel
     * writes them. readParcelable returns null where null was written, so mConfig and mReport can
     * still be null.
     */
    private void readFromParcel(final Parcel in) {
        mConfig = in.readParcelable(Config.class.getClassLoader());
        // Filled in place by readList. A list written as null comes back as the list from Lists.newArrayList()
        // rather than null.
        mInterestedIn = Lists.newArrayList();
        in.readList(mInterestedIn, BasicStringItem.class.getClassLoader());
        mLanguages = Lists.newArrayList();
        in.readList(mLanguages, Locale.class.getClassLoader());
        mReport = in.readParcelable(Report.class.getClassLoader());
        mDeleteReasons = Lists.newArrayList();
        in.readList(mDeleteReasons, BasicStringItem.class.getClassLoader());
    }

    /**
     * writeParcelable records the class name before the contents and hands flags down to Config
     * and Report.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(mConfig, flags);
        dest.writeList(mInterestedIn);
        dest.writeList(mLanguages);
        dest.writeParcelable(mReport, flags);
        dest.writeList(mDeleteReasons);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
