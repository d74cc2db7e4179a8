package com.lansadex.android.component;

import com.lansadex.android.ui.LookingForFragment;
import com.lansadex.android.ui.UserInfoEditFragment;

public interface LookingForAndUserInfoEditComponent extends ActivityComponent {

    /**
     * Both fragments share the ActivityComponent bindings through this one interface.
     */
    void inject29(LookingForFragment lookingForFragment);

    void inject28(UserInfoEditFragment userInfoEditFragment);

}
