/*
 * Declares an interface with no methods or constants of its own.
 */
package com.lansadex.android.component;

public interface ActivityComponent {
}
