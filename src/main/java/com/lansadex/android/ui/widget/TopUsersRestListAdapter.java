/*
 * Extends RestListAdapter to optionally prepend the current user's MaskedProfile as row 0,
 * shifting every backing item down one position.
 */
package com.lansadex.android.ui.widget;

import com.lansadex.android.model.MaskedProfile;

import java.util.List;

public class TopUsersRestListAdapter<T> extends RestListAdapter<T> {
    private MaskedProfile mCurrentUser;

    public TopUsersRestListAdapter(List<T> objects, ResizableListItemAdapter<T> itemAdapter) {
        super(objects, itemAdapter);
    }

    @Override
    public int getCount() {
        if (mCurrentUser != null) {
            // With a user set, 3 backing objects give a count of 4.
            return mObjects.size() + 1;
        }
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        // The current user, when set, is shown as the first item
        if (mCurrentUser != null && position == 0) {
            return (T) mCurrentUser;
        } else if (mCurrentUser != null) {
            // Position 2 maps to backing index 1 when the user occupies row 0.
            return super.getItem(position - 1);
        }
        return super.getItem(position);
    }

    /**
     * Passing null removes the extra row; nothing here notifies the list, so the caller has to
     * trigger a refresh.
     */
    public void setUser(MaskedProfile user) {
        mCurrentUser = user;
    }
}
