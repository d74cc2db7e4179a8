/*
 * Shows a user's badge as an icon and a label in two views. VIP users get the gold label and VIP
 * icon, verified non-VIP users get the verified label and icon, and everyone else has both views
 * set to GONE. setUser stores the user and marks bit 0x1, and d() marks 0x2 for a full rebind. c()
 * takes and clears the flags, derives icon, label and visibility from isVip and isVerified, and
 * writes them only when either bit was set.
 */
package com.lansadex.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.User;

public class UserBadgeBinding extends HighlightBaseBinding  {
    private static final android.databinding.ViewDataBinding.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the user changed and 0x2 means a full rebind. c() ORs further bits into its
     * local copy to record which branch it took.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout root;
          
    public UserBadgeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus avatarView at 1 and nameView at 2.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserBadgeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lansadex.android.ui.widget.RobotoTextView) bindings[2]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        a(root);
        d();
    }
    
    @Override
    public void d() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
     * Only id 48 is handled, and it is routed to setUser; any other id returns false. A non-User
     * value for 48 throws ClassCastException at the cast.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        switch(variableId) {
            case 48 : 
                setUser((User) variable);
                return true;
        }
        return false;
    }
    
    @Override
    public void setUser(User user) {
        this.user = user;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent c() either catches it in its snapshot
            // or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        a(48);
        super.g();
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = this.user;
        // A user change or a full rebind recomputes everything. A null user counts as not VIP.
        long userDirty = dirtyFlags & 0x3L;
        boolean userVip;
        if (userDirty != 0) {
            if (user != null) {
                userVip = user.isVip();
            } else {
                userVip = false;
            }
            if (userDirty != 0) {
                if (userVip) {
                    // The VIP bits 0x8, 0x200 and 0x800 fall outside the 0x504 mask below, so for
                    // a VIP user the verified check is skipped.
                    dirtyFlags = dirtyFlags | 0x8L | 0x200L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x100L | 0x400L;
                }
            }
        } else {
            userVip = false;
        }
        String badgeLabel = null;
        boolean userVerified;
        Drawable nonVipIcon;
        String nonVipLabel;
        // the verified state only matters for users that are not VIP
        if ((dirtyFlags & 0x504L) != 0) {
            if (user != null) {
                userVerified = user.isVerified();
            } else {
                userVerified = false;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (userVerified) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (userVerified) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Worked case: a non-VIP verified user gets ic_label_verify and profileVerifiedLabel.
            // A non-VIP unverified user gets ic_label_vip and profileGoldLabel, which the
            // visibility step below then hides.
            nonVipIcon = (dirtyFlags & 0x100L) != 0
                    ? userVerified ? b(avatarView, R.drawable.ic_label_verify) : b(avatarView, R.drawable.ic_label_vip)
                    : null;
            nonVipLabel = (dirtyFlags & 0x4L) != 0
                    ? userVerified ? this.nameView.getResources().getString(R.string.profileVerifiedLabel)
                    : this.nameView.getResources().getString(R.string.profileGoldLabel) : null;
        } else {
            nonVipIcon = null;
            nonVipLabel = null;
            userVerified = false;
        }
        long badgeDirty = dirtyFlags & 0x3L;
        Drawable badgeIcon;
        int badgeVisibility;
        if (badgeDirty != 0) {
            // VIP overrides the non-VIP choices made above.
            badgeLabel = userVip ? this.nameView.getResources().getString(R.string.profileGoldLabel) : nonVipLabel;
            badgeIcon = userVip ? b(avatarView, R.drawable.ic_label_vip) : nonVipIcon;
            if (userVip) {
                // Forcing this to true makes VIP users visible whether or not they are verified.
                // From here on, userVerified means "show the badge".
                userVerified = true;
            }
            if (badgeDirty != 0) {
                if (userVerified) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (userVerified) {
                badgeVisibility = View.VISIBLE;
            } else {
                badgeVisibility = View.GONE;
            }
        } else {
            // These defaults never reach the views, because the write below is guarded by the same
            // 0x3 test.
            badgeIcon = null;
            badgeVisibility = View.VISIBLE;
        }
        // Icon, label and both visibilities are written together, so the two views always share
        // one visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.a.b_2.a(this.avatarView, badgeIcon);
            this.avatarView.setVisibility(badgeVisibility);
            android.databinding.a.c_2.a(this.nameView, badgeLabel);
            this.nameView.setVisibility(badgeVisibility);
        }
    }
    
}
