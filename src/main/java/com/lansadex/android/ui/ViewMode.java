/*
 * Declares two int view-mode constants on an annotation that is discarded after compilation.
 */
package com.lansadex.android.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewMode {
    int AUTHORIZED = 1;
    int PUBLIC = 2;
}
