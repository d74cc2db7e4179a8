package com.lansadex.android.component;

import com.lansadex.android.ui.EditMessageStatusFragment;

/**
 * Adds EditMessageStatusFragment injection to components extending ActivityComponent.
 */
public interface EditMessageStatusComponent extends ActivityComponent {
    void inject32(EditMessageStatusFragment editMessageStatusFragment);
}
