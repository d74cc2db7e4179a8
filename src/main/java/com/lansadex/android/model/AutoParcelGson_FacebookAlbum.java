/*
 * Immutable value type for a Facebook album: id, name, photo count and cover photo. It compares
 * and hashes by all four fields, treating null as a value. It parcels them with writeValue, and
 * the Parcel constructor reads them back with readValue in the same order. A nested Builder
 * collects the fields one by one, or copies them from an existing album, and build creates the
 * instance.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_FacebookAlbum extends FacebookAlbum {

  private final String id;
  private final String name;
  private final int photoCount;
  private final SocialPhoto coverPhoto;

  private AutoParcelGson_FacebookAlbum(
      String id,
      String name,
      int photoCount,
      SocialPhoto coverPhoto) {
    this.id = id;
    this.name = name;
    this.photoCount = photoCount;
    this.coverPhoto = coverPhoto;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int photoCount() {
    return photoCount;
  }

  @Override
  public SocialPhoto coverPhoto() {
    return coverPhoto;
  }

  @Override
  public String toString() {
    return "FacebookAlbum{"
        + "id=" + id
        + ", name=" + name
        + ", photoCount=" + photoCount
        + ", coverPhoto=" + coverPhoto
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacebookAlbum) {
      FacebookAlbum that = (FacebookAlbum) o;
      // Compares through the other object's accessors, so any FacebookAlbum with equal fields is
      // equal; null fields match only null.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.photoCount == that.photoCount())
           && ((this.coverPhoto == null) ? (that.coverPhoto() == null) : this.coverPhoto.equals(that.coverPhoto()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs the next field's hash, with null counting as
    // 0. Changing any field therefore usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= photoCount;
    h *= 1000003;
    h ^= (coverPhoto == null) ? 0 : this.coverPhoto.hashCode();
    return h;
  }

  /**
   * Android uses this to rebuild an album from a parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<AutoParcelGson_FacebookAlbum> CREATOR = new Parcelable.Creator<AutoParcelGson_FacebookAlbum>() {

    @Override
    public AutoParcelGson_FacebookAlbum createFromParcel(Parcel source) {
      return new AutoParcelGson_FacebookAlbum(source);
    }

    @Override
    public AutoParcelGson_FacebookAlbum[] newArray(int size) {
      return new AutoParcelGson_FacebookAlbum[size];
    }
  };

  /**
   * readValue returns each value by its written type tag; photoCount comes back as an Integer and
   * is unboxed by the call to this(). The four reads must stay in the same order as writeToParcel.
   */
  private AutoParcelGson_FacebookAlbum(Parcel in) {
    this(
      (String) in.readValue(CL),
      (String) in.readValue(CL),
      (Integer) in.readValue(CL), // int photoCount;
      (SocialPhoto) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(name);
    // Boxed to Integer by writeValue, which tags each value with its type before writing it.
    dest.writeValue(photoCount); // int photoCount;
    dest.writeValue(coverPhoto);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Class loader passed to readValue so it can find the SocialPhoto class when rebuilding the
   * cover photo.
   */
  private static final ClassLoader CL = AutoParcelGson_FacebookAlbum.class.getClassLoader();

  static final class Builder extends FacebookAlbum.Builder {
    private String id;
    private String name;
    private int photoCount;
    private SocialPhoto coverPhoto;
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    /**
     * Copies all four values, so build on this builder recreates an equal album unless a setter
     * changes one.
     */
    Builder(FacebookAlbum source) {
      id(source.id());
      name(source.name());
      photoCount(source.photoCount());
      coverPhoto(source.coverPhoto());
    }

    @Override
    public FacebookAlbum.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public FacebookAlbum.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public FacebookAlbum.Builder photoCount(int photoCount) {
      this.photoCount = photoCount;
      return this;
    }

    @Override
    public FacebookAlbum.Builder coverPhoto(SocialPhoto coverPhoto) {
      this.coverPhoto = coverPhoto;
      return this;
    }

    /**
     * No property is demanded: whatever was not set goes in as null, or 0 for photoCount.
     */
    @Override
    public FacebookAlbum build() {
      if (set$.cardinality() < 0) {
        StringBuilder builder = new StringBuilder();
        throw new IllegalStateException("Missing required properties:" + builder);
      }
      return new AutoParcelGson_FacebookAlbum(
          id,
          name,
          photoCount,
          coverPhoto);
    }
  }
}
