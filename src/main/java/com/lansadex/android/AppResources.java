package com.lansadex.android;

import com.lansadex.R;

/**
 * The custom views' attribute sets; a view reads an attribute by its index in the set.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleable {
        public static final int[] CropAreaView = R.styleable.CropAreaView;
        public static final int[] UserProfileInfoView = R.styleable.UserProfileInfoView;
        public static final int[] RobotoTextView = R.styleable.RobotoTextView;
        public static final int[] CheckableLayout = R.styleable.CheckableLayout;
        public static final int[] CheckListView = R.styleable.CheckListView;

        private Styleable() {
        }
    }
}
