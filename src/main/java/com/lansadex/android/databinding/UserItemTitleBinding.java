/*
 * Binds a User to a title row: an online status through the avatar image and a second status
 * through the status image. Only setUser schedules a rebind, with bit 0x2; bit 0x8 is the full
 * refresh, and mask 0xa tests both. executeBindings derives whether a user is present and reads
 * the online status only in that case.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.MyChatsAdapter;
import com.lansadex.android.ui.widget.ProfilesAdapter;

public class UserItemTitleBinding extends UserItemTitleBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by id, at slot 3; slots 0 to 2 hold the root, avatar and
        // status views.
        sViewsWithIds.put(R.id.user_item_title, 3);
    }

    public UserItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // In this row id 46 selects the subtitle, 45 the title and 48 the user; other ids
            // return false.
            if (46 == variableId) {
                setSubtitle((String) variable);
            }
            else if (48 == variableId) {
                setUser((User) variable);
            }
            else if (45 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
    }

    public void setUser(User User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0xa, so any new user, null included, redraws both status
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User.OnlineStatus statusEnum = null;
        User user = this.user;
        boolean highlighted = false;
        if ((dirtyFlags & 0xaL) != 0) {

            // highlighted is true exactly when a user is set; the branch then sets 0x20 for a user
            // or 0x10 for none on the local copy, and only 0x20 leads to reading the status.
            highlighted = (user) != null;
            if((dirtyFlags & 0xaL) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (user != null) {
                    // read user.onlineStatus
                    com.google.common.base.Optional<User.OnlineStatus> userOnlineStatus = user.getOnlineStatus();
                    // read user.onlineStatus.orNull()
                    statusEnum = (userOnlineStatus != null) ? userOnlineStatus.orNull() : null;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: setUser(u) with a present status S leaves 0x2, highlighted becomes true,
            // 0x20 is set and the avatar gets S; setUser(null) sets 0x10 instead and the avatar
            // gets null. The user itself, null or not, goes to MyChatsAdapter.
            ProfilesAdapter.setStatus(avatarView, highlighted ? statusEnum : null);
            MyChatsAdapter.setStatus(statusView, user);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
