/*
 * Holds the title and subtitle values and the three view references for the fb_album_view layout,
 * and inflates that layout through DataBindingUtil. Subclasses fill the view fields in their
 * constructor and push the two strings into the text views when bindings execute.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RobotoTextView;
import com.lansadex.android.ui.widget.RoundedSquareImageView;

public abstract class AlbumViewBinding extends ViewDataBinding{
    //variables
    protected String title;
    protected String subtitle;
    // view
    public final RoundedSquareImageView image;
    public final RobotoTextView titleView;
    public final RobotoTextView subtitleView;

    protected AlbumViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RoundedSquareImageView image, RobotoTextView titleView
            , RobotoTextView subtitleView) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static AlbumViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlbumViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes the inflated layout resolves to an AlbumViewBinding subclass; a
        // different binding class throws ClassCastException.
        return (AlbumViewBinding) DataBindingUtil.inflate(inflater, R.layout.fb_album_view, root, attachToRoot, bindingComponent);
    }

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
}
