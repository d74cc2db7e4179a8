/*
 * Abstract holder for 35 views: one divider and seven rows (photo, email, phone, Facebook,
 * Twitter, VIP and emailv). Each row has a RelativeLayout, an ImageButton, a status TextView and a
 * check TextView, and every row except photo also has a ProgressBar. A subclass finds the views
 * and passes them to the constructor, which stores them in final fields; no variables or update
 * logic live here.
 */
package com.lansadex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class VerificationsBaseBinding extends android.databinding.ViewDataBinding {
    /**
     * Fields are ordered alphabetically, so each row's views are spread through the list rather
     * than grouped.
     */
    public final View advancedProfileDivider;
    /**
     * The check marks for every row are typed TextView, and so is iconCheckPhotoVerification for
     * the photo row.
     */
    public final TextView checkIconEmail;
    public final TextView checkIconEmailV;
    public final TextView checkIconFacebook;
    public final TextView checkIconPhoneConnect;
    public final TextView checkIconTwitter;
    public final TextView checkIconVip;
    public final ImageButton emailConnect;
    /**
     * Progress bars exist for six rows; the photo row has none.
     */
    public final ProgressBar emailProgressBar;
    public final TextView emailStatus;
    /**
     * One RelativeLayout per row, seven in all.
     */
    public final RelativeLayout emailVerificationView;
    public final ImageButton emailvConnectButton;
    public final ProgressBar emailvProgressBar;
    public final RelativeLayout emailvVerificationView;
    public final TextView emailvconnectionStatus;
    public final ImageButton facebookConnect;
    public final TextView facebookConnectionStatus;
    public final ProgressBar facebookProgressBar;
    public final RelativeLayout facebookVerificationView;
    /**
     * This is the photo row's check mark, named apart from the checkIcon fields of the other rows.
     */
    public final TextView iconCheckPhotoVerification;
    public final ProgressBar phoneProgressBar;
    public final ImageButton phoneVerification;
    /**
     * The phone and photo rows use Label names for their status text, where the other rows use
     * Status or ConnectionStatus.
     */
    public final TextView phoneVerificationLabel;
    public final RelativeLayout phoneVerificationView;
    public final ImageButton photoVerification;
    public final TextView photoVerificationLabel;
    public final RelativeLayout photoVerificationView;
    public final ImageButton twitterConnectButton;
    public final TextView twitterConnectionStatus;
    public final ProgressBar twitterProgressBar;
    public final RelativeLayout twitterVerificationView;
    public final ImageButton vipConnectButton;
    public final TextView vipConnectionStatus;
    public final ProgressBar vipProgressBar;
    public final RelativeLayout vipVerificationView;
        /**
         * There are 35 positional arguments in field order: seven ImageButton, six ProgressBar,
         * seven RelativeLayout, fourteen TextView and one View. A swap between two of the same
         * type compiles, so the subclass's cast list must follow this order exactly.
         */
        protected VerificationsBaseBinding(android.databinding.e_2 bindingComponent, View root, int localFieldCount
            , View advancedProfileDivider, TextView checkIconEmail, TextView checkIconEmailV, TextView checkIconFacebook, TextView checkIconPhoneConnect, TextView checkIconTwitter, TextView checkIconVip, ImageButton emailConnect, ProgressBar emailProgressBar, TextView emailStatus, RelativeLayout emailVerificationView, ImageButton emailvConnectButton, ProgressBar emailvProgressBar, RelativeLayout emailvVerificationView, TextView emailvconnectionStatus, ImageButton facebookConnect, TextView facebookConnectionStatus, ProgressBar facebookProgressBar, RelativeLayout facebookVerificationView, TextView iconCheckPhotoVerification, ProgressBar phoneProgressBar, ImageButton phoneVerification, TextView phoneVerificationLabel, RelativeLayout phoneVerificationView, ImageButton photoVerification, TextView photoVerificationLabel, RelativeLayout photoVerificationView, ImageButton twitterConnectButton, TextView twitterConnectionStatus, ProgressBar twitterProgressBar, RelativeLayout twitterVerificationView, ImageButton vipConnectButton, TextView vipConnectionStatus, ProgressBar vipProgressBar, RelativeLayout vipVerificationView
        ) {
        // Only the first three arguments go to ViewDataBinding; the views are kept here.
        super(bindingComponent, root, localFieldCount);
                this.advancedProfileDivider = advancedProfileDivider;
        this.checkIconEmail = checkIconEmail;
        this.checkIconEmailV = checkIconEmailV;
        this.checkIconFacebook = checkIconFacebook;
        this.checkIconPhoneConnect = checkIconPhoneConnect;
        this.checkIconTwitter = checkIconTwitter;
        this.checkIconVip = checkIconVip;
        this.emailConnect = emailConnect;
        this.emailProgressBar = emailProgressBar;
        this.emailStatus = emailStatus;
        this.emailVerificationView = emailVerificationView;
        this.emailvConnectButton = emailvConnectButton;
        this.emailvProgressBar = emailvProgressBar;
        this.emailvVerificationView = emailvVerificationView;
        this.emailvconnectionStatus = emailvconnectionStatus;
        this.facebookConnect = facebookConnect;
        this.facebookConnectionStatus = facebookConnectionStatus;
        this.facebookProgressBar = facebookProgressBar;
        this.facebookVerificationView = facebookVerificationView;
        this.iconCheckPhotoVerification = iconCheckPhotoVerification;
        this.phoneProgressBar = phoneProgressBar;
        this.phoneVerification = phoneVerification;
        this.phoneVerificationLabel = phoneVerificationLabel;
        this.phoneVerificationView = phoneVerificationView;
        this.photoVerification = photoVerification;
        this.photoVerificationLabel = photoVerificationLabel;
        this.photoVerificationView = photoVerificationView;
        this.twitterConnectButton = twitterConnectButton;
        this.twitterConnectionStatus = twitterConnectionStatus;
        this.twitterProgressBar = twitterProgressBar;
        this.twitterVerificationView = twitterVerificationView;
        this.vipConnectButton = vipConnectButton;
        this.vipConnectionStatus = vipConnectionStatus;
        this.vipProgressBar = vipProgressBar;
        this.vipVerificationView = vipVerificationView;
        }
    
            }
