/*
 * Binds a layout that has no data variables. The constructor maps 35 view ids to slots, casts each
 * slot into the base class fields and asks for a first pass. The pass in c() only clears the dirty
 * flags, so it sets no view content.
 */
package com.lansadex.android.databinding;

import android.view.View;

import com.lansadex.R;

public class VerificationsBinding extends VerificationsBaseBinding  {
    private static final android.databinding.ViewDataBinding.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order: divider 1, photo 2 to 5, email 6 to 10, phone 11 to 15,
        // Facebook 16 to 20, Twitter 21 to 25, VIP 26 to 30 and emailv 31 to 35. Photo takes four
        // slots because it has no progress bar.
        sViewsWithIds.put(R.id.advanced_profile_divider, 1);
        sViewsWithIds.put(R.id.photo_verification_view, 2);
        sViewsWithIds.put(R.id.photo_verification, 3);
        sViewsWithIds.put(R.id.photo_verification_label, 4);
        sViewsWithIds.put(R.id.iconCheckPhotoVerification, 5);
        sViewsWithIds.put(R.id.email_verification_view, 6);
        sViewsWithIds.put(R.id.email_connect, 7);
        sViewsWithIds.put(R.id.email_status, 8);
        sViewsWithIds.put(R.id.checkIconEmail, 9);
        sViewsWithIds.put(R.id.email_progress_bar, 10);
        sViewsWithIds.put(R.id.phone_verification_view, 11);
        sViewsWithIds.put(R.id.phone_verification, 12);
        sViewsWithIds.put(R.id.phone_verification_label, 13);
        sViewsWithIds.put(R.id.checkIconPhoneConnect, 14);
        sViewsWithIds.put(R.id.phone_progress_bar, 15);
        sViewsWithIds.put(R.id.facebook_verification_view, 16);
        sViewsWithIds.put(R.id.facebook_connect, 17);
        sViewsWithIds.put(R.id.facebook_connection_status, 18);
        sViewsWithIds.put(R.id.checkIconFacebook, 19);
        sViewsWithIds.put(R.id.facebook_progress_bar, 20);
        sViewsWithIds.put(R.id.twitter_verification_view, 21);
        sViewsWithIds.put(R.id.twitter_connect_button, 22);
        sViewsWithIds.put(R.id.twitter_connection_status, 23);
        sViewsWithIds.put(R.id.checkIconTwitter, 24);
        sViewsWithIds.put(R.id.twitter_progress_bar, 25);
        sViewsWithIds.put(R.id.vip_verification_view, 26);
        sViewsWithIds.put(R.id.vip_connect_button, 27);
        sViewsWithIds.put(R.id.vip_connection_status, 28);
        sViewsWithIds.put(R.id.checkIconVip, 29);
        sViewsWithIds.put(R.id.vip_progress_bar, 30);
        sViewsWithIds.put(R.id.emailv_verification_view, 31);
        sViewsWithIds.put(R.id.emailv_connect_button, 32);
        sViewsWithIds.put(R.id.emailvconnection_status, 33);
        sViewsWithIds.put(R.id.checkIconEmailV, 34);
        sViewsWithIds.put(R.id.emailv_progress_bar, 35);
    }
    /**
     * Every bit is set at first; this is replaced by 1 when the constructor calls d().
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout root;
              
    public VerificationsBinding(android.databinding.e_2 bindingComponent, View root) {
        // 36 is the root slot 0 plus the 35 mapped slots.
        this(bindingComponent, root, a(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private VerificationsBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, not slot order. For example, the
        // second argument, checkIconEmail, reads slot 9, and the third, checkIconEmailV, reads
        // slot 34. A wrong slot fails at runtime with ClassCastException only when the two types
        // differ.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[26]
            );
        // Slot 0 is the layout root, kept as a LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        d();
    }
    
    /**
     * Resets the flags to 1 so that e() reports pending work, then calls g().
     */
    @Override
    public void d() {
        synchronized(this) {
                    mDirtyFlags = 0x1L;
        }
        g();
    }
    
    /**
     * Returns true while any flag bit is set.
     */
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
     * Accepts every variable id and reports it as handled, storing nothing.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        return true;
    }
    
    /**
     * Takes and zeroes the flags under the lock. With no variables, there is no view to update.
     */
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
