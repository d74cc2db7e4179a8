/*
 * Declares one method that sets a toolbar title from an int.
 */
package com.lansadex.android.ui;

interface ToolbarDelegate {
    void setTitle(int title);
}
