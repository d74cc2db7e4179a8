/*
 * Describes one user photo: privacy and main flags, title, share link, crop area, rotation, mime
 * type, and a map of sized thumbnails, each a nested Thumbnail. Gson maps the fields through
 * @SerializedName keys, while TABLE and the COLUMNS arrays give table and column names. Parcelling
 * extends BaseModel's: writeToParcel writes base data first and the protected Parcel constructor
 * reads it back through super before readFromParcel, and create uses the same round trip to copy a
 * photo. toUri flattens the thumbnail map into a query-string Uri, and equals, hashCode and
 * toString cover the same fields.
 */
package com.lansadex.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.BooleanConversions;

import java.util.Collection;
import java.util.Map;

/**
 * Photo metadata POJO.
 */
public class Photo extends BaseModel<String> implements Parcelable {

  public static final String TABLE = "photo";

  public static final String IS_PRIVATE = "isPrivate";
  public static final String TITLE = "title";
  public static final String SHARE_URL = "shareUrl";
  public static final String THUMBNAILS = "thumbnails";
  public static final String IS_MAIN = "isMain";
  public static final String USER_ID = "user_id";

  /**
   * Column order here is id, share URL, title, main flag, private flag, user id; it is not the
   * parcel order.
   */
  public static final String[] COLUMNS =
      new String[]{"id", SHARE_URL, TITLE, IS_MAIN, IS_PRIVATE, USER_ID};

  @SerializedName(IS_PRIVATE)
  private boolean mIsPrivate;
  @SerializedName(TITLE)
  private String mTitle;
  @SerializedName(SHARE_URL)
  private String mShareUrl;
  @SerializedName(IS_MAIN)
  private boolean mIsMain;
  @SerializedName(THUMBNAILS)
  private Map<String, Thumbnail> mThumbnails;
  @SerializedName("cropRect")
  private CropArea mCropArea;
  @SerializedName("rotation")
  private int mRotation;
  private String mMimeType;

  public Photo() {
  }

  /**
   * super(src) must run first because writeToParcel writes the base-class data before this class's
   * fields.
   */
  protected Photo(Parcel src) {
    super(src);
    readFromParcel(src);
  }

  /**
   * Copies a photo by writing it into a fresh Parcel, rewinding to position 0 so reading starts at
   * the first byte written, and reading a new Photo back; without the rewind the read would start
   * past the data. The thumbnail map and its Thumbnail values are rebuilt rather than shared, and
   * the parcel is recycled once the copy exists.
   */
  public static Photo create(Photo photo) {
    Parcel parcel = Parcel.obtain();
    photo.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Photo createdPhoto = new Photo(parcel);
    parcel.recycle();
    return createdPhoto;
  }

  public boolean isPrivate() {
    return mIsPrivate;
  }

  public void setPrivate(boolean aPrivate) {
    mIsPrivate = aPrivate;
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  /**
   * An absent Optional clears the title to null.
   */
  public void setTitle(Optional<String> title) {
    setTitle(title.orNull());
  }

  /**
   * A null title comes back as Optional.absent().
   */
  public Optional<String> getTitle() {
    return Optional.fromNullable(mTitle);
  }

  public void setShareUrl(String shareUrl) {
    mShareUrl = shareUrl;
  }

  public Optional<String> getShareUrl() {
    return Optional.fromNullable(mShareUrl);
  }

  public void setThumbnails(Map<String, Thumbnail> thumbnails) {
    mThumbnails = thumbnails;
  }

  public Map<String, Thumbnail> getThumbnails() {
    return mThumbnails;
  }

  public boolean isMain() {
    return mIsMain;
  }

  /**
   * Marking a photo main also makes it public; clearing the flag leaves privacy untouched.
   */
  public void setMain(boolean main) {
    mIsMain = main;
    if (mIsMain) {
      mIsPrivate = false;
    }
  }

  public String getMimeType() {
    return mMimeType;
  }

  public void setMimeType(String mimeType) {
    mMimeType = mimeType;
  }

  public int getRotation() {
    return mRotation;
  }

  public void setRotation(int rotation) {
    mRotation = rotation;
  }

  public CropArea getCropArea() {
    return mCropArea;
  }

  public void setCropArea(CropArea cropArea) {
    mCropArea = cropArea;
  }

  /**
   * Builds a "photo" path with one query parameter per thumbnail. The builder is created lazily,
   * so an empty thumbnail map gives null rather than a bare path; so does a missing one.
   */
  public Uri toUri() {
    Uri.Builder builder = null;
    if (getThumbnails() == null) {
      return null;
    }
    Collection<Thumbnail> thumbnails = getThumbnails().values();
    for (Thumbnail thumbnail : thumbnails) {
      if (builder == null) {
        builder = new Uri.Builder().path(TABLE);
      }
      // Each thumbnail becomes one parameter named width x height, so a 200 by 300 thumbnail adds
      // 200x300 set to its URL; parameters follow the map's iteration order and repeated sizes are
      // appended, not merged.
      builder.appendQueryParameter(
          thumbnail.getWidth() + "x" + thumbnail.getHeight(), thumbnail.getUrl());
    }
    return builder != null ? builder.build() : null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The id is written right after the base data and readFromParcel reads it first, so the two
    // stay aligned.
    dest.writeString(mId);
    // Booleans travel as single bytes, turned back by BooleanConversions.intToBoolean on read.
    dest.writeByte(BooleanConversions.boolToByte(mIsPrivate));
    dest.writeByte(BooleanConversions.boolToByte(mIsMain));
    dest.writeString(mShareUrl);
    dest.writeString(mTitle);
    // The map's Thumbnail values are written through their own Parcelable code; on read they come
    // back in a HashMap whatever map type was written.
    dest.writeMap(mThumbnails);
    dest.writeInt(mRotation);
    // A null crop area is allowed; readParcelable then returns null.
    dest.writeParcelable(mCropArea, 0);
    dest.writeString(mMimeType);
  }

  private void readFromParcel(Parcel src) {

    mId = src.readString();
    mIsPrivate = BooleanConversions.intToBoolean(src.readByte());
    mIsMain = BooleanConversions.intToBoolean(src.readByte());
    mShareUrl = src.readString();
    mTitle = src.readString();
    // Thumbnail's class loader is passed so the unparcelled values can be rebuilt as Thumbnail
    // objects.
    mThumbnails = src.readHashMap(Thumbnail.class.getClassLoader());
    mRotation = src.readInt();
    mCropArea = src.readParcelable(CropArea.class.getClassLoader());
    mMimeType = src.readString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses instanceof, so a subclass instance can equal a Photo; BaseModel's equals must agree
    // first.
    if (!(o instanceof Photo)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    Photo photo = (Photo) o;

    if (mIsMain != photo.mIsMain) {
      return false;
    }
    if (mIsPrivate != photo.mIsPrivate) {
      return false;
    }
    if (mRotation != photo.mRotation) {
      return false;
    }
    if (mCropArea != null ? !mCropArea.equals(photo.mCropArea) : photo.mCropArea != null) {
      return false;
    }
    if (mMimeType != null ? !mMimeType.equals(photo.mMimeType) : photo.mMimeType != null) {
      return false;
    }
    if (mShareUrl != null ? !mShareUrl.equals(photo.mShareUrl) : photo.mShareUrl != null) {
      return false;
    }
    if (mThumbnails != null ? !mThumbnails.equals(photo.mThumbnails) : photo.mThumbnails != null) {
      return false;
    }
    if (mTitle != null ? !mTitle.equals(photo.mTitle) : photo.mTitle != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from BaseModel's hash and folds in the fields equals compares, booleans as 1 or 0 and
    // nulls as 0, so equal photos hash alike.
    int result = super.hashCode();
    result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
    result = 31 * result + (mIsPrivate ? 1 : 0);
    result = 31 * result + (mShareUrl != null ? mShareUrl.hashCode() : 0);
    result = 31 * result + (mIsMain ? 1 : 0);
    result = 31 * result + (mThumbnails != null ? mThumbnails.hashCode() : 0);
    result = 31 * result + (mCropArea != null ? mCropArea.hashCode() : 0);
    result = 31 * result + mRotation;
    result = 31 * result + (mMimeType != null ? mMimeType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
                  .add("mTitle", mTitle)
                  .add("mIsPrivate", mIsPrivate)
                  .add("mShareUrl", mShareUrl)
                  .add("mIsMain", mIsMain)
                  .add("mThumbnails", mThumbnails)
                  .add("mCropArea", mCropArea)
                  .add("mRotation", mRotation)
                  .add("mMimeType", mMimeType)
                  .toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator CREATOR = new Creator() {
    @Override
    public Photo createFromParcel(Parcel source) {
      return new Photo(source);
    }

    @Override
    public Photo[] newArray(int size) {
      return new Photo[size];
    }
  };

  /**
   * Describes one sized rendition of a photo. mMimeType, mRotation and mOrientation are transient,
   * so Gson skips them by default, yet they still travel through the parcel and take part in
   * equals and hashCode.
   */
  public static class Thumbnail implements Parcelable {

    public static final String TABLE = "thumbnail";

    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_CENTER_INSIDE = 2;

    public static final String PHOTO_ID = "photo_id";
    public static final String URL = "url";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    public static final String[] COLUMNS = new String[]{"id", PHOTO_ID, URL, WIDTH, HEIGHT};

    private String mUrl;
    private int mWidth;
    private int mHeight;
    private transient String mMimeType;
    private transient int mRotation;
    private transient int mOrientation;

    public Thumbnail() {
    }

    /**
     * Mime type, rotation and orientation stay null or 0 until their setters run.
     */
    public Thumbnail(String url, int width, int height) {
      mUrl = url;
      mWidth = width;
      mHeight = height;
    }

    public Thumbnail(Parcel src) {
      readFromParcel(src);
    }

    public String getUrl() {
      return mUrl;
    }

    public Optional<String> getMimeType() {
      return Optional.fromNullable(mMimeType);
    }

    public void setMimeType(String mimeType) {
      mMimeType = mimeType;
    }

    public void setWidth(int width) {
      mWidth = width;
    }

    public int getWidth() {
      return mWidth;
    }

    public void setHeight(int height) {
      mHeight = height;
    }

    public int getHeight() {
      return mHeight;
    }

    public int getRotation() {
      return mRotation;
    }

    public void setRotation(int rotation) {
      mRotation = rotation;
    }

    public int getOrientation() {
      return mOrientation;
    }

    public void setOrientation(int orientation) {
      mOrientation = orientation;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Thumbnail)) {
        return false;
      }

      Thumbnail thumbnail = (Thumbnail) o;

      if (mHeight != thumbnail.mHeight) {
        return false;
      }
      if (mOrientation != thumbnail.mOrientation) {
        return false;
      }
      if (mRotation != thumbnail.mRotation) {
        return false;
      }
      if (mWidth != thumbnail.mWidth) {
        return false;
      }
      if (mMimeType != null ? !mMimeType.equals(thumbnail.mMimeType) : thumbnail.mMimeType != null) {
        return false;
      }
      if (mUrl != null ? !mUrl.equals(thumbnail.mUrl) : thumbnail.mUrl != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Folds in the same six fields equals checks, nulls as 0.
      int result = mWidth;
      result = 31 * result + mHeight;
      result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
      result = 31 * result + mOrientation;
      result = 31 * result + mRotation;
      result = 31 * result + (mMimeType != null ? mMimeType.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper(this)
                    .add("mWidth", mWidth)
                    .add("mHeight", mHeight)
                    .add("mUrl", mUrl)
                    .add("mOrientation", mOrientation)
                    .add("mRotation", mRotation)
                    .add("mMimeType", mMimeType)
                    .toString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Written order is url, width, height, mime type, orientation, rotation; readFromParcel
      // reads in the same order.
      dest.writeString(mUrl);
      dest.writeInt(mWidth);
      dest.writeInt(mHeight);
      dest.writeString(mMimeType);
      dest.writeInt(mOrientation);
      dest.writeInt(mRotation);
    }

    private void readFromParcel(Parcel source) {
      // A thumbnail parcelled with a null URL throws NullPointerException when read back, which
      // also aborts unparcelling of the enclosing Photo.
      mUrl = Preconditions.checkNotNull(source.readString());
      mWidth = source.readInt();
      mHeight = source.readInt();
      mMimeType = source.readString();
      mOrientation = source.readInt();
      mRotation = source.readInt();
    }

    public static final Creator CREATOR = new Creator() {
      @Override
      public Thumbnail createFromParcel(Parcel source) {
        return new Thumbnail(source);
      }

      @Override
      public Thumbnail[] newArray(int size) {
        return new Thumbnail[size];
      }
    };
  }
}
