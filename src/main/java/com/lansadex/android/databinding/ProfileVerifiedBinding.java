/*
 * Binds a profile's verification area: a badge text whose container appears only when the text is
 * non-null, and an online-status text. The views are mapped once into an 18-slot array and passed
 * to the base class. setBadgeText and setOnlineText each set their own dirty bit and request a
 * rebind, and executeBindings takes and clears the bits under the lock and updates only the views
 * whose inputs changed. Bit 0x2 is the online text, 0x8 the badge text and 0x10 a full refresh.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.User;

public class ProfileVerifiedBinding extends ProfileVerifiedBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 17; slot 0 is the root, and slots 1 to 3 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_follow_and_chat_container, 4);
        sViewsWithIds.put(R.id.verify_container, 5);
        sViewsWithIds.put(R.id.user_verified_container, 6);
        sViewsWithIds.put(R.id.user_verified_image, 7);
        sViewsWithIds.put(R.id.verify_lin, 8);
        sViewsWithIds.put(R.id.user_verified_photo, 9);
        sViewsWithIds.put(R.id.user_verified_phonenumber, 10);
        sViewsWithIds.put(R.id.user_verified_fb, 11);
        sViewsWithIds.put(R.id.user_verified_twitter, 12);
        sViewsWithIds.put(R.id.user_verified_vip, 13);
        sViewsWithIds.put(R.id.user_verified_mail, 14);
        sViewsWithIds.put(R.id.user_location_image, 15);
        sViewsWithIds.put(R.id.user_online_container, 16);
        sViewsWithIds.put(R.id.user_online_image, 17);
    }
    private final RelativeLayout rootLayout;

    public ProfileVerifiedBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots cover index 17, the highest used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProfileVerifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[17]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView.setTag(null);
        this.badgeContainer.setTag(null);
        this.onlineView.setTag(null);
        setRootTag(root);
        // Called last so the all-ones initial flags become 0x10, which both masks below include,
        // and the first pass binds everything.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            // Ids 40, 46, 48 and 45 select the four variables, and an unknown id returns false;
            // each cast throws ClassCastException on an object of the wrong type.
            if (40 == variableId) {
                setDisplayName((String) variable);
            }
            else if (46 == variableId) {
                setOnlineText((String) variable);
            }
            else if (48 == variableId) {
                setUser((User) variable);
            }
            else if (45 == variableId) {
                setBadgeText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDisplayName(String DisplayName) {
        this.displayName = DisplayName;
    }

    public void setOnlineText(String OnlineText) {
        this.onlineText = OnlineText;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x12, so a new online text leaves the badge views
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setUser(User User) {
        this.user = User;
    }

    public void setBadgeText(String BadgeText) {
        this.badgeText = BadgeText;
        synchronized(this) {
            // Bit 0x8 is tested by mask 0x18, which updates both the badge text and its
            // container's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a setter racing with this pass keeps its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean badgeVisible = false;
        String onlineText = this.onlineText;
        String badgeText = this.badgeText;
        int badgeContainerVISIBLEGONE = 0;
        if ((dirtyFlags & 0x18L) != 0) {

            // A null badge text hides the container with GONE, which also frees its space in the
            // layout; any non-null text shows it.
            badgeVisible = (badgeText) != null;
            if((dirtyFlags & 0x18L) != 0) {
                if(badgeVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read badgeVisible ? View.VISIBLE : View.GONE
                badgeContainerVISIBLEGONE = badgeVisible ? View.VISIBLE : View.GONE;
        }
        // Example: setBadgeText("3") leaves flags 0x8; 0x8 & 0x18 is non-zero, so the badge shows
        // "3" and its container turns VISIBLE, while 0x8 & 0x12 is zero and the online text is not
        // touched.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(badgeView, badgeText);
            this.badgeContainer.setVisibility(badgeContainerVISIBLEGONE);
        }
        // Runs for bit 0x2 or 0x10; a null online text is handed to the text adapter as it is.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(onlineView, onlineText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
