/*
 * Describes request metadata as a header with a title, a description and a list of buttons, each
 * button having a title, URL and summary. All three classes are Parcelable. RequestMeta parcels
 * its header as a nested Parcelable, and Header parcels its buttons as a generic list, so the
 * reading side must supply Button's class loader. Only getters are declared, and they return null
 * for any field that was never filled.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestMeta implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        public RequestMeta createFromParcel(Parcel source) {
            return new RequestMeta(source);
        }

        public RequestMeta[] newArray(int size) {
            return new RequestMeta[size];
        }
    };
    /**
     * Null for an instance made with the no-argument constructor.
     */
    private Header mHeader;

    public RequestMeta() {
    }

    private RequestMeta(Parcel in) {
        this.readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        // Header's class loader lets the parcel find Header.CREATOR. writeParcelable stores the
        // class name ahead of the data, and a null header is written and read back as null.
        this.mHeader = (Header)in.readParcelable(Header.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mHeader, flags);
    }

    public Header getHeader() {
        return this.mHeader;
    }

    public static class Header implements Parcelable {
        public static final Creator CREATOR = new Creator() {
            public Header createFromParcel(Parcel source) {
                return new Header(source);
            }

            public Header[] newArray(int size) {
                return new Header[size];
            }
        };
        private String mTitle;
        private String mDescription;
        private List<RequestMeta.Button> mButtons;

        public Header() {
        }

        private Header(Parcel in) {
            this.readFromParcel(in);
        }

        private void readFromParcel(Parcel in) {
            this.mTitle = in.readString();
            this.mDescription = in.readString();
            // readArrayList returns a raw ArrayList, assigned here without a type check. Button's
            // class loader is needed because writeList stores each Button together with its class
            // name. A null list written by writeList comes back as null.
            this.mButtons = in.readArrayList(RequestMeta.Button.class.getClassLoader());
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The order title, description, buttons must match readFromParcel.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mTitle);
            dest.writeString(this.mDescription);
            dest.writeList(mButtons);
        }

        public String getTitle() {
            return this.mTitle;
        }

        public String getDescription() {
            return this.mDescription;
        }

        public List<RequestMeta.Button> getButtons() {
            return this.mButtons;
        }
    }

    /**
     * One action shown in the header, parcelled as three strings in the order title, URL, summary.
     */
    public static class Button implements Parcelable {
        public static final String TAG = "RequestMeta.Button";
        public static final Creator CREATOR = new Creator() {
            public RequestMeta.Button createFromParcel(Parcel source) {
                return new Button(source);
            }

            public RequestMeta.Button[] newArray(int size) {
                return new Button[size];
            }
        };
        private String mTitle;
        private String mUrl;
        private String mSummary;

        public Button() {
        }

        private Button(Parcel in) {
            this.readFromParcel(in);
        }

        private void readFromParcel(Parcel in) {
            this.mTitle = in.readString();
            this.mUrl = in.readString();
            this.mSummary = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mTitle);
            dest.writeString(this.mUrl);
            dest.writeString(this.mSummary);
        }

        public String getTitle() {
            return this.mTitle;
        }

        public String getUrl() {
            return this.mUrl;
        }

        public String getSummary() {
            return this.mSummary;
        }
    }
}
