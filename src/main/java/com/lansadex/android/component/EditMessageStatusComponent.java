package com.lansadex.android.component;

import com.lansadex.android.ui.EditMessageStatusFragment;

/**
 * Adds EditMessageStatusFragment injection to components extending ActivityComponent2.
 */
public interface EditMessageStatusComponent extends ActivityComponent2 {
    void inject32(EditMessageStatusFragment editMessageStatusFragment);
}
