/*
 * Carries one OAuth credential set: provider name, access token and token secret. Gson writes the
 * three fields under accessToken, type and tokenSecret, and the @Expose flags keep it from reading
 * them back when @Expose filtering is enabled. Parcelling and unparcelling go through
 * writeToParcel and the private Parcel constructor in a fixed order, and equals, hashCode and
 * toString all cover the same three fields.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token storage POJO.
 */
public class OAuthAccount implements Parcelable {

	public static final String PROVIDER_FACEBOOK = "facebook";
	public static final String PROVIDER_TWITTER = "twitter";

	/**
	 * deserialize = false only takes effect when the Gson instance is built with
	 * excludeFieldsWithoutExposeAnnotation; otherwise the annotation is ignored in both
	 * directions.
	 */
	@SerializedName("accessToken")
	@Expose(deserialize = false)
	private String mAuthToken;
	@SerializedName("type")
	@Expose(deserialize = false)
	private String mAuthProvider;
	@SerializedName("tokenSecret")
	@Expose(deserialize = false)
	private String mAuthSecret;

	/**
	 * 
	 * @param authProvider
	 *            Account provider id. Example:
	 *            {@value #PROVIDER_TWITTER} for Twitter.
	 * @param authToken
	 *            Account access token
	 * @param authSecret
	 *            Account access token secret
	 */
	public OAuthAccount(String authProvider, String authToken, String authSecret){
		mAuthProvider = authProvider;
		mAuthToken = authToken;
		mAuthSecret = authSecret;
	}

	/**
	 * 
	 * @return access token secret
	 */
	public String getSecret() {

		return mAuthSecret;
	}

	public void setSecret(String authSecret) {
		mAuthSecret = authSecret;
	}

	/**
	 * 
	 * @return access token
	 */
	public String getToken() {

		return mAuthToken;
	}

	public void setToken(String authToken) {
		mAuthToken = authToken;
	}

	/**
	 * 
	 * @return Account provider id. Example:
	 *         {@value #PROVIDER_TWITTER} for Twitter.
	 */
	public String getProvider() {

		return mAuthProvider;
	}

	public void setProvider(String authProvider) {
		mAuthProvider = authProvider;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is provider, token, secret; readFromParcel reads in the same order, so a swap here
		// would silently mix up the token and the secret.
		dest.writeString(mAuthProvider);
		dest.writeString(mAuthToken);
		dest.writeString(mAuthSecret);
	}

	private void readFromParcel(Parcel src) {
		mAuthProvider = src.readString();
		mAuthToken = src.readString();
		mAuthSecret = src.readString();
	}

	@Override
	public String toString() {

		return MoreObjects.toStringHelper(this).add("mAuthSecret", mAuthSecret)
		                .add("mAuthToken", mAuthToken)
		                .add("mAuthProvider", mAuthProvider)
		                .toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		// Compares exact runtime classes, so an instance of a subclass never equals an
		// OAuthAccount even with identical fields.
		if (o == null || getClass() != o.getClass()) { return false; }

		OAuthAccount that = (OAuthAccount) o;

		if (mAuthProvider != null ? !mAuthProvider.equals(that.mAuthProvider) : that.mAuthProvider != null) { return false; }
		if (mAuthSecret != null ? !mAuthSecret.equals(that.mAuthSecret) : that.mAuthSecret != null) { return false; }
		if (mAuthToken != null ? !mAuthToken.equals(that.mAuthToken) : that.mAuthToken != null) { return false; }

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the same three fields equals compares, null as 0, so equal accounts always hash
		// alike.
		int result = mAuthSecret != null ? mAuthSecret.hashCode() : 0;
		result = 31 * result + (mAuthToken != null ? mAuthToken.hashCode() : 0);
		result = 31 * result + (mAuthProvider != null ? mAuthProvider.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reached only through CREATOR; it leaves all fields to readFromParcel.
	 */
	private OAuthAccount(Parcel in) {
		readFromParcel(in);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public OAuthAccount createFromParcel(Parcel source) {
			return new OAuthAccount(source);
		}

		public OAuthAccount[] newArray(int size) {
			return new OAuthAccount[size];
		}
	};
}
