/*
 * Binds a User and two strings to a row that includes a highlight layout with its own nested
 * binding. The user fills the name and status views and is also handed to the nested binding,
 * while the title and subtitle each fill one text view. Each setter sets its own dirty bit and
 * requests a rebind; executeBindings updates only the views whose bits are set and then runs the
 * nested binding's pending work. Bits: 0x2 user, 0x4 title, 0x8 subtitle, 0x10 full refresh.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.lansadex.android.ui.widget.RobotoTextView;

public class UserItemLocationBinding extends UserItemLocationBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5 of the 7-slot array receives the binding of the view_highlight layout included
        // under the root at slot 0; slot 6 is the icon found by id.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"view_highlight"}
            , new int[] {5}
            , new int[] {R.layout.view_highlight});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_item_location_icon, 6);
    }
    private final RelativeLayout rootLayout;

    public UserItemLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserItemLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RobotoTextView) bindings[4]
            , (HighlightBaseBinding) bindings[5]
            , (RobotoTextView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (RobotoTextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so a full refresh also redraws the highlight
        // views.
        highlightBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (highlightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Here 45 selects the title and 49 the subtitle; an unknown id returns false.
            if (48 == variableId) {
                setUser((User) variable);
            }
            else if (45 == variableId) {
                setTitle((String) variable);
            }
            else if (49 == variableId) {
                setSubtitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setUser(User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x14, so a new title redraws titleView and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x18, so a new subtitle redraws subtitleView alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userNameAndroidStringEmpty = null;
        User.OnlineStatus statusEnum = null;
        String title = this.title;
        String subtitle = this.subtitle;
        User user = this.user;
        // Read for bit 0x2 or 0x10; a null user, or an absent or null online status, leaves the
        // name and status null.
        if ((dirtyFlags & 0x12L) != 0) {

            if (user != null) {
                // read user.name
                userNameAndroidStringEmpty = user.getName();
                // read user.onlineStatus
                com.google.common.base.Optional<User.OnlineStatus> userOnlineStatus = user.getOnlineStatus();
                // read user.onlineStatus.orNull()
                statusEnum = (userOnlineStatus != null) ? userOnlineStatus.orNull() : null;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // Example: setUser(u) leaves 0x2; 0x2 & 0x12 is non-zero while 0x2 & 0x18 and 0x2 & 0x14
        // are zero, so only the name, status and highlight views change.
        if ((dirtyFlags & 0x12L) != 0) {

            highlightBinding.setUser(user);
            ProfilesAdapter.setStatus(statusView, statusEnum);
            TextViewBindingAdapter.setText(nameView, userNameAndroidStringEmpty);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(titleView, title);
        }
        // Runs the nested binding's pending bindings last, so the user just passed to it reaches
        // the highlight views in this same pass.
        executeBindingsOn(highlightBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
