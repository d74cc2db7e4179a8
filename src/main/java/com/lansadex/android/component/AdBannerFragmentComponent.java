package com.lansadex.android.component;

import com.lansadex.android.ui.AdBannerFragment;

public interface AdBannerFragmentComponent extends ActivityComponent2 {

    /**
     * Injects AdBannerFragment from ActivityComponent2 bindings.
     */
    void inject10(AdBannerFragment adBannerFragment);

}
