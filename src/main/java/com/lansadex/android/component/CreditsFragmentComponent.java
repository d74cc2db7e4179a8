package com.lansadex.android.component;

import com.lansadex.android.ui.CreditsFragment;

/**
 * CreditsComponent extends this, so it can also inject CreditsFragment.
 */
public interface CreditsFragmentComponent extends ActivityComponent2 {

    void injectCreditsFragment(CreditsFragment fragment);

}
