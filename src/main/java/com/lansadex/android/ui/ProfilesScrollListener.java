/*
 * Drives paging and image loading for the profiles list: Picasso requests tagged "news_image" are
 * paused while the list moves and resumed when it is idle. When the base endless scroll listener
 * calls onLoad, it asks the fragment for its next page unless a load is already running.
 */
package com.lansadex.android.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class ProfilesScrollListener extends EndlessRecyclerScrollListener {

    final ProfilesFragment profilesFragment;

    ProfilesScrollListener(ProfilesFragment profilesFragment, GridLayoutManager layoutManager) {
        super(layoutManager);

        this.profilesFragment = profilesFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            profilesFragment.mPicasso.resumeTag("news_image");
        } else {
            profilesFragment.mPicasso.pauseTag("news_image");
        }
    }

    @Override
    public void onLoad(int scrolledPastScreens) {
        if (!profilesFragment.isLoading()) {

            profilesFragment.mRecyclerView.post(() -> {
                // setLoading runs first, so further onLoad calls see isLoading() and skip until
                // call() or the error handler clears it.
                profilesFragment.setLoading(true);

                profilesFragment.load(
                        profilesFragment.mAccount.get(),
                        profilesFragment.mNextPage,
                        profilesFragment.mUri);
            });

        }
    }
}
