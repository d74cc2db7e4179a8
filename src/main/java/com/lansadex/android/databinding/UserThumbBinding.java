/*
 * Binds a profile thumbnail: click handling on the root, the user's online status icon, a lock
 * icon and label, and an optional subtitle. Most setters store their value, set one dirty bit and
 * request a pass. c() then snapshots and clears the bits and reruns only the view updates whose
 * inputs changed. Bit 0x80 from d() forces all three update groups.
 */
package com.lansadex.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.AdvancedProfileAdapter;
import com.lansadex.android.ui.widget.ProfilesAdapter;

import java.util.Date;

public class UserThumbBinding extends ProfileItemBinding {
    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x2 profile, 0x4 user, 0x8 click listener, 0x10 position, 0x40 subtitle, 0x80 full
     * rebind from d(). c() adds 0x100 to 0x800 to its local copy only.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout root;
    static {
        // Only slots 5 to 10 have ids here. Slots 1 to 4 fill the lock icon, online icon, lock
        // label and subtitle, which are the four views whose tags the constructor clears and that
        // c() writes.
        sViewsWithIds.put(R.id.user_item_avatar, 5);
        sViewsWithIds.put(R.id.user_item_legend, 6);
        sViewsWithIds.put(R.id.user_thumb_footer, 7);
        sViewsWithIds.put(R.id.user_item_container, 8);
        sViewsWithIds.put(R.id.user_item_title, 9);
        sViewsWithIds.put(R.id.user_data, 10);
    }

    public UserThumbBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserThumbBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // userItemAvatar takes slot 10, registered for user_data, and userItemAvatarImage takes
        // slot 5, registered for user_item_avatar. The argument order follows the base
        // constructor, not the slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (com.lansadex.android.ui.widget.SquaredImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.userItemOnlineStatusIcon.setTag(null);
        this.userItemSubtitle.setTag(null);
        this.userProfileLockIcon.setTag(null);
        this.userProfileLockLabel.setTag(null);
        a(root);
        d();
    }

    @Override
    public void d() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids to setters and returns false for unknown ids. A value of the wrong type
     * throws ClassCastException at its cast.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        switch(variableId) {
            case 9 :
                setDate((Date) variable);
                return true;
            case 33 :
                setProfile((MaskedProfile) variable);
                return true;
            case 48 :
                setUser((User) variable);
                return true;
            case 26 :
                setItemClickListener((ProfilesAdapter.OnItemClickListener) variable);
                return true;
            case 20 :
                setPosition((Integer) variable);
                return true;
            case 38 :
                setEnabled((Boolean) variable);
                return true;
            case 45 :
                setSubtitle((String) variable);
                return true;
        }
        return false;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setProfile(MaskedProfile profile) {
        this.profile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(33);
        super.g();
    }
    public void setUser(User user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(48);
        super.g();
    }
    public void setItemClickListener(ProfilesAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(26);
        super.g();
    }
    /**
     * Position feeds only the click handler, so this change reruns just the 0x9a group.
     */
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        a(20);
        super.g();
    }
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        a(45);
        super.g();
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MaskedProfile profile = this.profile;
        User user = this.user;
        ProfilesAdapter.OnItemClickListener itemClickListener = this.itemClickListener;
        Integer position = this.position;
        String subtitle = this.subtitle;
        // A user change or a full rebind recomputes the lock icon and online status. Example: an
        // unlocked user gives a GONE lock icon, while a null user leaves the status null and the
        // lock icon VISIBLE.
        long userDirty = dirtyFlags & 0x84L;
        User.OnlineStatus modelUserOnlineStatus = null;
        int lockIconVisibility;
        if (userDirty != 0) {
            boolean userItemUnlocked;
            com.google.common.base.Optional<User.OnlineStatus> userOnlineStatus;
            if (user != null) {
                userItemUnlocked = user.isUserItemUnlocked();
                userOnlineStatus = user.getOnlineStatus();
            } else {
                userOnlineStatus = null;
                userItemUnlocked = false;
            }
            if (userDirty != 0) {
                if (userItemUnlocked) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            lockIconVisibility = userItemUnlocked ? View.GONE : View.VISIBLE;
            // getOnlineStatus returns a Guava Optional. The null check followed by orNull turns
            // both a null Optional and an absent status into null.
            if (userOnlineStatus != null) {
                modelUserOnlineStatus = userOnlineStatus.orNull();
            }
        } else {
            // This default is never applied, because the lock and status updates below use the
            // same 0x84 mask.
            lockIconVisibility = View.VISIBLE;
        }
        long subtitleDirty = dirtyFlags & 0xc0L;
        int subtitleVisibility;
        if (subtitleDirty != 0) {
            // Only null hides the subtitle; an empty string stays VISIBLE.
            boolean hasSubtitle = subtitle != null;
            if (subtitleDirty != 0) {
                if (hasSubtitle) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = View.VISIBLE;
        }
        // 0x9a covers profile, listener, position and full rebind, which are the inputs of
        // setItemClick. For example, setPosition alone sets 0x10 and reruns only this call.
        if ((dirtyFlags & 0x9aL) != 0) {
            ProfilesAdapter.setItemClick(this.root, itemClickListener, profile, position);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            ProfilesAdapter.setStatus(this.userItemOnlineStatusIcon, modelUserOnlineStatus);
            this.userProfileLockIcon.setVisibility(lockIconVisibility);
            // The whole user, which may be null, goes to the label update rather than a value
            // derived from it.
            AdvancedProfileAdapter.setStatus(this.userProfileLockLabel, user);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            android.databinding.a.c_2.a(this.userItemSubtitle, subtitle);
            this.userItemSubtitle.setVisibility(subtitleVisibility);
        }
    }

}
