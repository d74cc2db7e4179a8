/*
 * Wraps one server reply: a typed result, an optional error, a total count, request metadata,
 * flash messages, notifications and a next-page link, read by Gson under the JSON names in the
 * constants. isError checks only the error field, so a response can carry both a result and an
 * error. Parcelling keeps only the result (when it is itself Parcelable), the messages, the error
 * and the metadata. Total, notifications and the next-page link come back at their defaults.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.exception.ApiError;

import java.util.ArrayList;
import java.util.List;

public class ApiResponse<T> implements Parcelable {

    public static final String JSON_FIELD_RESULT = "result";
    public static final String JSON_FIELD_ERROR = "error";
    public static final String JSON_FIELD_TOTAL = "total";
    public static final String JSON_FIELD_META = "meta";
    public static final String JSON_FIELD_LINKS = "links";
    public static final String JSON_FIELD_NOTIFICATIONS = "notifications";
    public static final String JSON_FIELD_MESSAGES = "messages";

    @SerializedName(JSON_FIELD_NOTIFICATIONS)
    protected List<Notification> mNotifications = new ArrayList<>();
    @SerializedName(JSON_FIELD_RESULT)
    protected T mResult;
    @SerializedName(JSON_FIELD_ERROR)
    protected ApiError mError;
    @SerializedName(JSON_FIELD_TOTAL)
    protected int mTotal;
    @SerializedName(JSON_FIELD_META)
    protected RequestMeta mRequestMeta;
    @SerializedName(JSON_FIELD_MESSAGES)
    protected List<FlashMessage> mMessages;
    @SerializedName(JSON_FIELD_LINKS)
    protected IndexPageable mNextPageRequest;

    public List<Notification> getNotifications() {
        return this.mNotifications;
    }

    /**
     * Skips the main constructor, but mNotifications still starts empty from its field
     * initializer, and mTotal stays 0 because it is never parcelled.
     */
    private ApiResponse(final Parcel in) {
        this.readFromParcel(in);
    }

    public ApiResponse(final T result) {
        this(result, null);
    }

    public ApiResponse(final ApiError error) {
        this(null, error);
    }

    /**
     * Every public constructor ends here, and each leaves the notification list empty rather than
     * null.
     */
    public ApiResponse(final T result, final ApiError error) {
        mResult = result;
        mError = error;
        mNotifications = new ArrayList<>();
    }

    public ApiResponse() {
        this(null, null);
    }

    public Optional<T> getResult() {
        return Optional.fromNullable(this.mResult);
    }

    public void setResult(final T mResult) {
        this.mResult = mResult;
    }

    public boolean isError() {
        return this.mError != null;
    }

    public void setError(final ApiError mError) {
        this.mError = mError;
    }

    public Optional<ApiError> getError() {
        return Optional.fromNullable(this.mError);
    }

    public int getTotal() {
        return this.mTotal;
    }

    public void setTotal(int value) {
        this.mTotal = value;
    }

    /**
     * May return null: mMessages has no initial value until Gson, the setter or unparcelling sets
     * it.
     */
    public List<FlashMessage> getFlashMessages() {
        return this.mMessages;
    }

    public RequestMeta getMeta() {
        return this.mRequestMeta;
    }

    public void setMeta(final RequestMeta requestMeta) {
        this.mRequestMeta = requestMeta;
    }

    public void setNextPageRequest(IndexPageable pageRequest) {
        this.mNextPageRequest = pageRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setFlashMessages(final List<FlashMessage> messages) {
        this.mMessages = messages;
    }

    public IndexPageable getNextPageRequest() {
        return this.mNextPageRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A result that is not Parcelable is written as null, so, for example, an
        // ApiResponse<String> comes back with an absent result.
        if (this.mResult instanceof Parcelable) {
            parcel.writeParcelable((Parcelable) mResult, i);
        } else {
            parcel.writeParcelable(null, i);
        }
        parcel.writeList(mMessages);
        parcel.writeParcelable(mError, i);
        parcel.writeParcelable(mRequestMeta, i);
    }

    private void readFromParcel(final Parcel in) {
        // Unchecked cast: the parcel does not record T, so a type mismatch only shows up where the
        // result is used.
        mResult = (T) in.readParcelable(ApiResponse.class.getClassLoader());
        // read back in the order writeToParcel wrote
        mMessages = new ArrayList<>();
        // mMessages is always a list after unparcelling, whereas on a freshly built response it
        // starts as null.
        in.readList(mMessages, FlashMessage.class.getClassLoader());
        mError = in.readParcelable(ApiError.class.getClassLoader());
        mRequestMeta = in.readParcelable(RequestMeta.class.getClassLoader());
    }

    /**
     * Raw Creator, so a response read from a parcel has an unchecked type parameter.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ApiResponse createFromParcel(Parcel parcel) {
            return new ApiResponse(parcel);
        }

        @Override
        public ApiResponse[] newArray(int i) {
            return new ApiResponse[i];
        }
    };
}
