/*
 * Adds CreditsFragment injection to everything ActivityComponent exposes.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.CreditsFragment;

public interface CreditsFragmentComponent extends ActivityComponent {

    void injectCreditsFragment(CreditsFragment fragment);

}
