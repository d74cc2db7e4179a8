package com.lansadex.android.component;

import com.lansadex.android.model.MaskedProfile;

import java.util.List;

import javax.inject.Named;

/**
 * What the auth screen's component reads from its retained part: the application graph and the
 * three top-user lists kept across configuration changes.
 */
public interface AppDependencies extends ApplicationComponent {
    @Named("topUsers")
    List<MaskedProfile> topUsers();

    @Named("topProfilesList")
    List<MaskedProfile> topProfilesList();

    @Named("topUsersListIds")
    List<String> topUsersListIds();
}
