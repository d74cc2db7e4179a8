/*
 * Binds a followers list row: the checkbox state, two status views driven by the user, a click
 * handler built from the listener and profile, and an optional title. Each rebinding setter ORs
 * its own bit into mDirtyFlags (profile 4, user 8, click listener 16, title 64, checked 128), and
 * invalidateAll sets the force bit 256. executeBindings snapshots and clears the flags under the
 * lock, then runs each view update whose mask overlaps the snapshot. The long-click listener,
 * last-seen date and count are stored but set no bit.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.PlayAdapter;
import com.lansadex.android.ui.widget.AdvancedProfileAdapter;
import com.lansadex.android.ui.widget.CheckableLayout;
import com.lansadex.android.ui.widget.FollowersListAdapter;
import com.lansadex.android.ui.widget.FollowersListAdapter.OnItemClickListener;

import java.util.Date;

public class FollowersUserItemBindingImpl extends FollowersUserItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views carrying ids land in slots 5 to 11; slots 0 to 4 come from binding tags, and the
     * constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_data, 11);
        sViewsWithIds.put(R.id.user_item_title, 10);
        sViewsWithIds.put(R.id.user_item_container, 9);
        sViewsWithIds.put(R.id.user_item_avatar, 8);
        sViewsWithIds.put(R.id.user_status_container, 7);
        sViewsWithIds.put(R.id.user_item_view, 6);
        sViewsWithIds.put(R.id.user_item_hl_bg, 5);
    }

    private long mDirtyFlags = -1L;

    private final CheckableLayout root;

    public FollowersUserItemBindingImpl(DataBindingComponent bindingComponent, View root_) {
        // mapBindings fills 12 slots, and the constructor casts each one to the view type expected
        // at that position, for example slot 4 as the checkbox and slot 3 as titleText.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 12, sIncludes, sViewsWithIds));
    }

    private FollowersUserItemBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0 , (android.widget.CheckedTextView) bindings[4]
                , (android.widget.TextView) bindings[11], (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (com.lansadex.android.ui.widget.RobotoTextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[7]);

        this.checkbox.setTag(null);

        // Slot 0 is the row root, a CheckableLayout, which receives the click handler.
        this.root = (CheckableLayout) bindings[0];
        this.root.setTag(null);

        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 sits above every variable bit, so each mask below includes it and a full
            // invalidate reruns every update.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 33, 48, 26, 45 and 37 match what those setters pass to notifyPropertyChanged; an
        // unknown id stores nothing and returns false.
        if (27 == variableId) {
            setLongClickListener((OnItemClickListener) variable);
        }else if (9 == variableId) {
            setLastSeen((Date) variable);
        }else if (33 == variableId) {
            setProfile((MaskedProfile) variable);
        }else if (48 == variableId) {
            setUser((User) variable);
        }else if (26 == variableId) {
            setClickListener((OnItemClickListener) variable);
        }else if (20 == variableId) {
            setCount((Integer) variable);
        }else if (45 == variableId) {
            setTitle((String) variable);
        }else if (37 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the field: no bit is set, no rebind is requested and executeBindings does not
     * read it.
     */
    public void setLongClickListener(OnItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }
    public void setProfile(MaskedProfile profile) {
        this.profile = profile;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Like setLongClickListener and setLastSeen, this only stores the value.
     */
    public void setCount(Integer count) {
        this.count = count;
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_ = 0L;
        synchronized (this) {
            // Taking and clearing under the lock means a concurrent setter's bit lands either in
            // this snapshot or in the flags for the next pass, so no change is lost.
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Fields are read once after the snapshot; a value written later is applied by the next
        // pass that its setter schedules.
        MaskedProfile valueOfProfile = this.profile;
        User valueOfUser = this.user;
        OnItemClickListener valueOfClickListener = this.clickListener;
        String valueOfTitle = this.title;
        Boolean valueOfChecked = this.checked;

        User.OnlineStatus userStatusOnlineStatus = null;
        int titleVisibility = 0;
        boolean checkedUnboxed = false;
        // 264 is user bit 8 plus force 256; a null user or a null Optional yields a null status.
        if ((mDirtyFlags_ & 264L) != 0) {
            com.google.common.base.Optional<User.OnlineStatus> userStatus = (valueOfUser != null) ? valueOfUser.getOnlineStatus() : null;
            userStatusOnlineStatus = (userStatus != null) ? userStatus.orNull() : null;
        }
        if ((mDirtyFlags_ & 320L) != 0) {
            // Only null hides the title: setTitle(null) sets flags 64, mask 320 matches, and
            // titleText becomes GONE.
            boolean titleNotEmpty = valueOfTitle != null;

            if ((mDirtyFlags_ & 320L) != 0) {
                if (titleNotEmpty)
                    mDirtyFlags_ |= 1024L;
                else
                    mDirtyFlags_ |= 512L;
            }

            titleVisibility = (titleNotEmpty) ? View.VISIBLE : View.GONE;
        }
        // 384 is checked bit 128 plus force 256; safeUnbox makes a null checked value false.
        if ((mDirtyFlags_ & 384L) != 0) {
            checkedUnboxed = ViewDataBinding.safeUnbox(valueOfChecked);
        }

        if ((mDirtyFlags_ & 384L) != 0) {
            this.checkbox.setChecked(checkedUnboxed);

        }
        // 276 is 256 + 16 + 4, so the click handler is rebuilt when the listener, the profile or
        // everything changes; a user-only change (8) skips it.
        if ((mDirtyFlags_ & 276L) != 0)
        {
            FollowersListAdapter.setItemClick(this.root, valueOfClickListener, valueOfProfile);

        }
        if ((mDirtyFlags_ & 264L) != 0)
        {
            PlayAdapter.setStatus(this.statusText, userStatusOnlineStatus);
            AdvancedProfileAdapter.setStatus(this.subtitleText, valueOfUser);

        }
        if ((mDirtyFlags_ & 320L) != 0)
        {
            TextViewBindingAdapter.setText(this.titleText, valueOfTitle);

        // Visibility is set inside the same title block, so the text and its visibility always
        // change together.
        this.titleText.setVisibility(titleVisibility);
        }
    }
}
