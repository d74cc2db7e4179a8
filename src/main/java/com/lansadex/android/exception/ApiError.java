/*
 * Carries an error reported by a remote API: a message, a numeric code, per-field input errors
 * keyed by field name, optional fix and cancel actions, and display hints such as popup and icon
 * ids, a masked profile and a countdown date. The Gson annotations map JSON keys onto the fields,
 * so instances can come from JSON as well as from the constructors. The same state crosses Android
 * component boundaries through writeToParcel and the private Parcel constructor, which must write
 * and read fields in exactly the same order. Equality and hashing consider only the code, message,
 * input map, fix and cancel options and popup id.
 */
package com.lansadex.android.exception;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.model.MaskedProfile;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class ApiError extends RuntimeException implements Parcelable, Serializable {

	/**
	 * Android uses this raw Creator to rebuild an ApiError from a Parcel through the private
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		@Override
		public ApiError createFromParcel(Parcel in) {
			return new ApiError(in);
		}

		@Override
		public ApiError[] newArray(int size) {
			return new ApiError[size];
		}
	};

	/**
	 * Has no setter, so it is set only by a constructor, by Gson or by a Parcel read; it is
	 * otherwise 0.
	 */
	@SerializedName(value = "code")
	private int code;

	/**
	 * Kept apart from Throwable's detail message because getMessage returns this field, so
	 * setMessage changes the reported message while the detail passed to super stays as
	 * constructed.
	 */
	@SerializedName(value = "message")
	private String mMessage;

	/**
	 * Maps a field name to its error text; may be null when the error has no input errors.
	 */
	@SerializedName(value = "input")
	private HashMap<String, String> mInput;

	@SerializedName(value = "fixOption")
	private FixOption mFixOption;

	@SerializedName(value = "cancelOption")
	private FixOption mCancelOption;

	@SerializedName(value = "popupId")
	private String mPopupId;

	@SerializedName(value = "iconId")
	private String mIconId;

	@SerializedName(value = "maskedProfile")
	private MaskedProfile mMaskedProfile;

	/**
	 * Null when absent; in a Parcel it travels as epoch milliseconds, with 0 standing for null.
	 */
	@SerializedName(value = "countdownTo")
	private Date mCountdownTo;

	/**
	 * Leaves every field null or 0, so Gson can fill them in afterwards.
	 */
	public ApiError() {
	}

	public ApiError(String message) {
		super(message);
		mMessage = message;
	}

	public ApiError(String message, int code) {
		super(message);
		mMessage = message;
		this.code = code;
	}

	/**
	 * Copies every field of e except its code into a new error carrying the given code; the input
	 * map, options, profile and date are shared by reference, not duplicated.
	 */
	public ApiError(ApiError e, int code) {
		this(e.getMessage(), code);
		setFixOption(e.getFixOption().orNull());
		setCancelOption(e.getCancelOption().orNull());
		setInputErrors(e.getInputErrors());
		setMessage(e.getMessage());
		setPopupId(e.getPopupId());
		setIconId(e.getIconId());
		setMaskedProfile(e.getMaskedProfile());
		setCountDownTo(e.getCountDownTo());
	}

	/**
	 * Reads in writeToParcel's order. The message goes through this(String) so Throwable's detail
	 * matches it. The input map is a count followed by that many key/value pairs; a count of 0
	 * leaves mInput null, so an empty map becomes null after a round trip.
	 */
	private ApiError(Parcel source) {
		this(source.readString());
		mPopupId = source.readString();
		code = source.readInt();
		mFixOption = source.readParcelable(FixOption.class.getClassLoader());
		mCancelOption = source.readParcelable(FixOption.class.getClassLoader());
		int n = source.readInt();
		if (n > 0) {
			mInput = Maps.newHashMap();
			for (int i = 0; i < n; i++) {
				String field = source.readString();
				String message = source.readString();
				mInput.put(field, message);
			}
		}
		mIconId = source.readString();
		mMaskedProfile = source.readParcelable(MaskedProfile.class.getClassLoader());
		long countdownTime = source.readLong();
		// A stored 0 restores as null, so a Date at exactly epoch 0 would also come back null.
		mCountdownTo = countdownTime != 0 ? new Date(countdownTime) : null;
	}

	@Override
	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public String getPopupId() {
		return mPopupId;
	}

	public void setPopupId(String popupId) {
		mPopupId = popupId;
	}

	public HashMap<String, String> getInputErrors() {
		return mInput;
	}

	public void setInputErrors(HashMap<String, String> input) {
		mInput = input;
	}

	/**
	 * True only when the map and key are non-null and the key is present, even if it maps to null.
	 */
	public boolean hasInputErrorFor(String keyField) {
		return (mInput != null && keyField != null && mInput.containsKey(keyField));
	}

	/**
	 * Absent when there is no entry for the key or the entry's value is null.
	 */
	public Optional<String> getInputErrorFor(String keyField) {
		return Optional.fromNullable(hasInputErrorFor(keyField) ? mInput.get(keyField) : null);
	}

	public Optional<FixOption> getFixOption() {
		return Optional.fromNullable(mFixOption);
	}

	public void setFixOption(FixOption fixOption) {
		mFixOption = fixOption;
	}

	public Optional<FixOption> getCancelOption() {
		return Optional.fromNullable(mCancelOption);
	}

	public void setCancelOption(FixOption cancelOption) {
		mCancelOption = cancelOption;
	}

	public int getCode() {
		return code;
	}

	public String getIconId() {
		return mIconId;
	}

	public void setIconId(String iconId) {
		mIconId = iconId;
	}

	public Date getCountDownTo() {
		return mCountdownTo;
	}

	public void setCountDownTo(Date countdownTo) {
		mCountdownTo = countdownTo;
	}

	public MaskedProfile getMaskedProfile() {
		return mMaskedProfile;
	}

	public void setMaskedProfile(MaskedProfile maskedProfile) {
		mMaskedProfile = maskedProfile;
	}

	/**
	 * The masked profile and countdown date are left out of the text.
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("mMessage", mMessage)
				.add("mInput", mInput)
				.add("mFixOption", mFixOption)
				.add("mCancelOption", mCancelOption)
				.add("mCode", getCode())
				.add("mPopupId", mPopupId)
				.add("mIconId", mIconId)
				.toString();
	}

	/**
	 * The instanceof check lets a subclass such as UnauthorizedException equal a plain ApiError
	 * with the same code, message, input map, options and popup id; icon, profile and countdown
	 * are ignored.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof com.lansadex.android.exception.ApiError)) return false;

		ApiError apiError = (ApiError) object;

		if (getCode() != apiError.getCode()) {
			return false;
		}
		if (mCancelOption != null ? !mCancelOption.equals(apiError.mCancelOption) :
				apiError.mCancelOption != null) {
			return false;
		}
		if (mFixOption != null ? !mFixOption.equals(apiError.mFixOption) : apiError.mFixOption != null) {
			return false;
		}
		if (mInput != null ? !mInput.equals(apiError.mInput) : apiError.mInput != null) {
			return false;
		}
		if (mMessage != null ? !mMessage.equals(apiError.mMessage) : apiError.mMessage != null) {
			return false;
		}
		if (mPopupId != null ? !mPopupId.equals(apiError.mPopupId) : apiError.mPopupId != null) {
			return false;
		}

		return true;
	}

	/**
	 * Uses the same six fields as equals, folded with the usual multiply-by-31 chain, so equal
	 * errors hash alike.
	 */
	@Override
	public int hashCode() {
		int result;
		result = (mMessage != null ? mMessage.hashCode() : 0);
		result = 31 * result + (mInput != null ? mInput.hashCode() : 0);
		result = 31 * result + (mFixOption != null ? mFixOption.hashCode() : 0);
		result = 31 * result + (mCancelOption != null ? mCancelOption.hashCode() : 0);
		result = 31 * result + getCode();
		result = 31 * result + (mPopupId != null ? mPopupId.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order: message, popup id, code, fix option, cancel option, input count and pairs, icon id,
	 * profile, countdown milliseconds. Any change here must be mirrored in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getMessage());
		dest.writeString(getPopupId());
		dest.writeInt(getCode());
		dest.writeParcelable(mFixOption, flags);
		dest.writeParcelable(mCancelOption, flags);
		// A null map is written as a count of 0 with no pairs.
		if (mInput != null) {
			dest.writeInt(mInput.size());
			for (String key : mInput.keySet()) {
				dest.writeString(key);
				dest.writeString(mInput.get(key));
			}
		} else {
			dest.writeInt(0);
		}
		dest.writeString(getIconId());
		dest.writeParcelable(mMaskedProfile, flags);
		dest.writeLong(mCountdownTo != null ? mCountdownTo.getTime() : 0);
	}

	/**
	 * An action offered with an error: a title, a url and a summary, each public and possibly
	 * null; it is Parcelable so it can be nested inside an ApiError's Parcel.
	 */
	public static final class FixOption implements Parcelable, Serializable {

		public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

			@Override
			public FixOption createFromParcel(Parcel in) {
				return new FixOption(in);
			}

			@Override
			public FixOption[] newArray(int size) {
				return new FixOption[size];
			}
		};

		@SerializedName(value = "title")
		public String title;

		@SerializedName(value = "url")
		public String url;

		@SerializedName(value = "summary")
		public String summary;

		public FixOption() {
		}

		/**
		 * Reads title, url and summary in the order writeToParcel writes them.
		 */
		public FixOption(Parcel source) {
			title = source.readString();
			url = source.readString();
			summary = source.readString();
		}

		public boolean hasTitle() {
			return title != null;
		}

		public boolean hasUrl() {
			return url != null;
		}

		/**
		 * Two options are equal when title, url and summary are all equal, with null matching only
		 * null.
		 */
		@Override
		public boolean equals(Object object) {
			if (this == object) return true;
			if (!(object instanceof FixOption)) return false;

			FixOption fixOption = (FixOption) object;

			if (summary != null ? !summary.equals(fixOption.summary) : fixOption.summary != null) {
				return false;
			}
			if (title != null ? !title.equals(fixOption.title) : fixOption.title != null) {
				return false;
			}
			if (url != null ? !url.equals(fixOption.url) : fixOption.url != null) {
				return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int result;
			result = (title != null ? title.hashCode() : 0);
			result = 31 * result + (url != null ? url.hashCode() : 0);
			result = 31 * result + (summary != null ? summary.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(this)
					.add("title", title)
					.add("url", url)
					.add("summary", summary)
					.toString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(title);
			dest.writeString(url);
			dest.writeString(summary);
		}
	}
}
