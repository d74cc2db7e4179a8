/*
 * Models a purchasable item: its identity, pricing fields, title and description, and account-side
 * data such as credits, duration, status and two nullable flags. Gson maps it through the adapter
 * named in @JsonAdapter. Android passes it between components as a Parcelable: the base class
 * writes and reads its own part of the parcel before this class's fields, and readFromParcel must
 * consume fields in exactly the order writeToParcel emits them. Equality combines the base class
 * check with the product ID. The nested enums name the product type and category, and Meta carries
 * an optional card checkout URL.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.net.ProductTypeAdapter;
import com.lansadex.android.util.BooleanConversions;
import com.lansadex.android.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@JsonAdapter(ProductTypeAdapter.class)
public class Product extends BaseModel<String> implements Parcelable {
    /**
     * Required by Parcelable: Android looks up this static field by name to rebuild Product
     * objects and arrays from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    public static final String POS_DURATION_IN_DAYS = "durationInDays";
    @SerializedName("productId")
    private String mProductId;
    @SerializedName("type")
    private Product.Type mType;
    private String mLabel;
    @SerializedName("price")
    private String mPrice;
    /**
     * Price in millionths of the currency unit; for example 4990000 stands for 4.99.
     */
    @SerializedName("price_amount_micros")
    private long mPriceAmountMicros;
    @SerializedName("price_currency_code")
    private String mPriceCurrencyCode;
    @SerializedName("title")
    private String mTitle;
    private String mName;
    @SerializedName("description")
    private String mDescription;
    private Long mCredits;
    private String mDurationIn;
    private String mStatus;
    private Boolean mRefundable;
    private Date mCreatedAt;
    private Boolean mHighlighted;
    @SerializedName("durationInDays")
    private int mDurationInDays;
    @SerializedName("priceUsd")
    private double mPriceUsd;
    @SerializedName("duration")
    private long mDuration;

    /**
     * Parcel constructor: the base class consumes its part first, matching writeToParcel, which
     * calls super.writeToParcel before writing any field of its own.
     */
    protected Product(Parcel in) {
        super(in);
        this.readFromParcel(in);
    }

    public Product() {
    }

    public Product(String title, String price) {
        this.mTitle = title;
        this.mPrice = price;
    }

    /**
     * Two products are equal when they are the same class, the base class considers them equal,
     * and their product IDs match, with two null IDs counting as a match; getClass is compared
     * rather than instanceof, so a subclass instance never equals a plain Product.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            if(!super.equals(o)) {
                return false;
            } else {
                Product product = (Product)o;
                return this.mProductId != null?this.mProductId.equals(product.mProductId):product.mProductId == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Combines the base hash with the product ID hash (0 for a null ID) using the 31 multiplier,
     * so objects that are equal under equals get equal hashes.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.mProductId != null?this.mProductId.hashCode():0);
        return result;
    }

    public String getProductId() {
        return this.mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public Product.Type getType() {
        return this.mType;
    }

    public void setType(Product.Type type) {
        this.mType = type;
    }

    public String getPrice() {
        return this.mPrice;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public long getPriceAmountMicros() {
        return this.mPriceAmountMicros;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.mPriceAmountMicros = priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return this.mPriceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.mPriceCurrencyCode = priceCurrencyCode;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Returns Optional.absent() when no description was set, so callers need not check for null.
     */
    public Optional<String> getDescription() {
        return Optional.fromNullable(this.mDescription);
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * Exposes the product ID as the model identifier, so getId and getProductId always agree.
     */
    public String getId() {
        return this.mProductId;
    }

    public String getLabel() {
        return this.mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public Long getCredits() {
        return this.mCredits;
    }

    public void setCredits(Long credits) {
        this.mCredits = credits;
    }

    public String getDurationIn() {
        return this.mDurationIn;
    }

    public void setDurationIn(String durationIn) {
        this.mDurationIn = durationIn;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public Boolean getRefundable() {
        return this.mRefundable;
    }

    public void setRefundable(Boolean refundable) {
        this.mRefundable = refundable;
    }

    public Date getCreatedAt() {
        return this.mCreatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.mCreatedAt = createdAt;
    }

    public Boolean getHighlighted() {
        return this.mHighlighted;
    }

    public void setHighlighted(Boolean highlighted) {
        this.mHighlighted = highlighted;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getName() {
        return this.mName;
    }

    public int getDurationInDays() {
        return this.mDurationInDays;
    }

    public void setDurationInDays(int durationInDays) {
        this.mDurationInDays = durationInDays;
    }

    /**
     * Never null: the primitive field defaults to 0.0 when it was never set.
     */
    public Double getPriceUsd() {
        return Double.valueOf(this.mPriceUsd);
    }

    /**
     * priceUsd must not be null, because it is unboxed into a primitive and a null would throw
     * NullPointerException.
     */
    public void setPriceUsd(Double priceUsd) {
        this.mPriceUsd = priceUsd.doubleValue();
    }

    public Long getDuration() {
        return Long.valueOf(this.mDuration);
    }

    /**
     * duration must not be null, for the same unboxing reason as setPriceUsd.
     */
    public void setDuration(Long duration) {
        this.mDuration = duration.longValue();
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping any two calls would
     * shift every later read into the wrong field.
     */
    private void readFromParcel(Parcel in) {
        this.mProductId = in.readString();
        this.mDescription = in.readString();
        this.mName = in.readString();
        this.mTitle = in.readString();
        this.mPrice = in.readString();
        this.mPriceCurrencyCode = in.readString();
        this.mLabel = in.readString();
        // a leading 1 marks that a type name follows
        if(in.readInt() == 1) {
            // valueOf needs the exact constant name, which writeToParcel supplies through name()
            // rather than the code string; an unknown name throws IllegalArgumentException.
            this.mType = Product.Type.valueOf(in.readString());
        }

        // A null credit count is written as 0, so after a round trip it comes back as 0 rather
        // than null.
        this.mCredits = Long.valueOf(in.readLong());
        this.mDurationIn = in.readString();
        this.mStatus = in.readString();
        // Each nullable flag travels as one byte; intToBoolean turns the byte written by
        // optionalToByte back into a Boolean.
        this.mRefundable = BooleanConversions.intToBoolean(in.readByte());
        // The date travels as text in the yyyy-MM-dd'T'HH:mm:ssZ pattern with the English locale,
        // the same pattern writeToParcel uses. A fresh SimpleDateFormat on each call means no
        // instance of that non-thread-safe class is shared.
        this.mCreatedAt = StringUtils.parseDate(in.readString(), new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ", Locale.ENGLISH));
        this.mHighlighted = BooleanConversions.intToBoolean(in.readByte());
        this.mDurationInDays = in.readInt();
        this.mDuration = in.readLong();
        this.mPriceUsd = in.readDouble();
    }

    /**
     * Writes the base class part first, then every field in the order readFromParcel reads them; a
     * field added here must be read at the same position there.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mProductId);
        dest.writeString(this.mDescription);
        dest.writeString(this.mName);
        dest.writeString(this.mTitle);
        dest.writeString(this.mPrice);
        dest.writeString(this.mPriceCurrencyCode);
        dest.writeString(this.mLabel);
        // When a type is set, writes a 1 marker followed by the enum name; otherwise writes only
        // 0, so the reader knows whether a string follows.
        if(this.mType != null) {
            dest.writeInt(1);
            dest.writeString(this.mType.name());
        } else {
            dest.writeInt(0);
        }

        dest.writeLong(this.mCredits != null?this.mCredits.longValue():0L);
        dest.writeString(this.mDurationIn);
        dest.writeString(this.mStatus);
        dest.writeByte(BooleanConversions.optionalToByte(Optional.fromNullable(this.mRefundable)));
        dest.writeString(StringUtils.formatDate(this.mCreatedAt, new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ", Locale.ENGLISH)));
        dest.writeByte(BooleanConversions.optionalToByte(Optional.fromNullable(this.mHighlighted)));
        dest.writeInt(this.mDurationInDays);
        dest.writeLong(this.mDuration);
        dest.writeDouble(this.mPriceUsd);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Separates one-off items from subscriptions; code holds the short string for each constant,
     * while the parcel stores name() instead.
     */
    public static enum Type {
        INAPP("inapp"),
        SUBSCRIPTION("subs");

        public String code;

        private Type(String code) {
            this.code = code;
        }
    }

    public static enum Category {
        CREDITS("credits"),
        MEMBERSHIP("membership");

        public final String code;

        private Category(String code) {
            this.code = code;
        }

        /**
         * Scans the constants in order and compares each code. For example, "credits" gives
         * Optional.of(CREDITS), while an unknown or null code matches nothing and yields
         * Optional.absent().
         */
        public static Optional<Product.Category> fromCode(String code) {
            Product.Category[] types = values();
            int count = types.length;

            for(int i = 0; i < count; ++i) {
                Product.Category category = types[i];
                if(category.code.equals(code)) {
                    return Optional.of(category);
                }
            }

            return Optional.absent();
        }
    }

    /**
     * Holds the card checkout URL read from the ccCheckoutUrl key; its only constructor takes a
     * Parcel.
     */
    public static class Meta implements Parcelable {
        public static final Creator CREATOR = new Creator() {
            public Product.Meta createFromParcel(Parcel in) {
                return new Product.Meta(in);
            }

            public Product.Meta[] newArray(int size) {
                return new Product.Meta[size];
            }
        };
        @SerializedName("ccCheckoutUrl")
        private String mCcCheckoutUrl;

        public Meta(Parcel in) {
            this.readFromParcel(in);
        }

        /**
         * Absent when no URL was supplied.
         */
        public Optional<String> getCreditCardCheckoutUrl() {
            return Optional.fromNullable(this.mCcCheckoutUrl);
        }

        private void readFromParcel(Parcel in) {
            this.mCcCheckoutUrl = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes a single string, which is what readFromParcel consumes.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mCcCheckoutUrl);
        }

        public String toString() {
            return MoreObjects.toStringHelper(this).add("mCcCheckoutUrl", this.mCcCheckoutUrl).toString();
        }

        /**
         * Equality and hashCode both depend only on the checkout URL, compared null-safely through
         * Guava's Objects.
         */
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(o == null) {
                return false;
            } else if(this.getClass() != o.getClass()) {
                return false;
            } else {
                Product.Meta meta = (Product.Meta)o;
                return Objects.equal(this.mCcCheckoutUrl, meta.mCcCheckoutUrl);
            }
        }

        public int hashCode() {
            return Objects.hashCode(new Object[]{this.mCcCheckoutUrl});
        }
    }
}
