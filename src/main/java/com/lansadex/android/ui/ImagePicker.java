/*
 * Contract for choosing an existing image or taking a new one.
 */
package com.lansadex.android.ui;

public interface ImagePicker {

    public void pick();
    public void take();
}
