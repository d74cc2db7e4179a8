/*
 * Binds one User to a checkable list row: the name text, an online-status indicator and a subtitle
 * text taken from the user's title appendix. The views are looked up once into a 17-slot array and
 * handed to the base class. setUser sets a dirty bit and asks for a rebind, and executeBindings
 * later takes and clears the bits under the object lock and pushes the user's values into the
 * three views. Bit 0x1 stands for the user and bit 0x2 for a full refresh, and mask 0x3 tests
 * both, so either one redraws all three views.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.CheckableLayout;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.lansadex.android.ui.widget.RobotoTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CheckableUserItemBinding extends CheckableUserItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 5 to 16 of the bindings array; slots 0 to 4, with the root at
     * 0, are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_item_hl_bg, 5);
        sViewsWithIds.put(R.id.user_item_view, 6);
        sViewsWithIds.put(R.id.user_status_container, 7);
        sViewsWithIds.put(R.id.user_item_avatar, 8);
        sViewsWithIds.put(R.id.user_item_title_row, 9);
        sViewsWithIds.put(R.id.user_item_date, 10);
        sViewsWithIds.put(R.id.indicators_container, 11);
        sViewsWithIds.put(R.id.user_item_hl, 12);
        sViewsWithIds.put(R.id.user_item_hl_icon, 13);
        sViewsWithIds.put(R.id.user_item_hl_text, 14);
        sViewsWithIds.put(R.id.user_item_badge, 15);
        sViewsWithIds.put(R.id.user_item_subtitle, 16);
    }
    private final CheckableLayout rootLayout;
    private final FrameLayout highlightLayout;

    public CheckableUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 17 must cover index 16, the highest used in the table and the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CheckableUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (RoundedImageView) bindings[8]
            , (RobotoTextView) bindings[15]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[13]
            , (RobotoTextView) bindings[14]
            , (ImageView) bindings[2]
            , (RobotoTextView) bindings[16]
            , (RobotoTextView) bindings[3]
            , (RobotoTextView) bindings[4]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            );
        this.rootLayout = (CheckableLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.highlightLayout = (FrameLayout) bindings[1];
        this.highlightLayout.setTag(null);
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Called last so the all-ones initial flags are replaced by 0x2, and the first pass binds
        // every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already lies inside mask 0x3, which every
                // binding block tests.
                mDirtyFlags = 0x2L;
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
            // Id 48 is the user; any other id returns false to tell the caller the variable was
            // not taken, and a non-User object throws ClassCastException at the cast.
            if (48 == variableId) {
                setUser((User) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setUser(User User) {
        this.user = User;
        // Sets bit 0x1, then notifies observers of property 48 and schedules a rebind; the views
        // themselves change only in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userNameAndroidStringEmpty = null;
        User.OnlineStatus statusEnum = null;
        String subtitle = null;
        User user = this.user;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null user all three values stay null; an absent or null Optional also leaves
            // the status null.
            if (user != null) {
                // read user.name
                userNameAndroidStringEmpty = user.getName();
                // read user.onlineStatus
                com.google.common.base.Optional<User.OnlineStatus> userOnlineStatus = user.getOnlineStatus();
                // read user.userItemTitleAppendix
                String userUserItemTitleAppendix = user.getUserItemTitleAppendix();
                // read user.onlineStatus.orNull()
                statusEnum = (userOnlineStatus != null) ? userOnlineStatus.orNull() : null;
                subtitle = userUserItemTitleAppendix;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setUser(u) on a settled binding leaves flags 0x1; 0x1 & 0x3 is non-zero, so
            // the three views take u's status, name and title appendix.
            ProfilesAdapter.setStatus(statusView, statusEnum);
            TextViewBindingAdapter.setText(nameView, userNameAndroidStringEmpty);
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
