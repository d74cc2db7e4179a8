/*
 * Empty class with no fields, methods or declared constructor.
 */
package com.lansadex.android.daemon;

public class DaemonModule {

}
