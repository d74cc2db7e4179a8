/*
 * Base binding for the fb_photo_view layout. It exposes the layout's single image view, inflates
 * the layout through DataBindingUtil and declares no variables.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.ui.widget.RoundedSquareImageView;

public abstract class PhotoViewBinding extends ViewDataBinding{
    // view
    public final RoundedSquareImageView image;

    protected PhotoViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RoundedSquareImageView image) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
    }

    public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes the inflated layout resolves to a PhotoViewBinding subclass; a
        // different binding class throws ClassCastException.
        return (PhotoViewBinding) DataBindingUtil.inflate(inflater, R.layout.fb_photo_view, root, attachToRoot, bindingComponent);
    }
}
