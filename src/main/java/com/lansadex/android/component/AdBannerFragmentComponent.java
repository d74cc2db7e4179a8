/*
 * Component interfaces that extend this one inherit a fragment injection method alongside the
 * activity graph.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.AdBannerFragment;

public interface AdBannerFragmentComponent extends ActivityComponent {

    /**
     * Injects AdBannerFragment from ActivityComponent bindings.
     */
    void inject10(AdBannerFragment adBannerFragment);

}
