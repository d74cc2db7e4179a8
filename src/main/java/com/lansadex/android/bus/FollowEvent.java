package com.lansadex.android.bus;

/**
 * A user was followed or unfollowed from the list at uri, so other lists showing the user can
 * update their follow state.
 */
public class FollowEvent implements EventBus.Event {

    private final String userId;
    private final boolean following;
    private final String uri;

    public FollowEvent(String userId, boolean following, String uri) {
        this.userId = userId;
        this.following = following;
        this.uri = uri;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollowing() {
        return following;
    }

    public String getUri() {
        return uri;
    }
}
