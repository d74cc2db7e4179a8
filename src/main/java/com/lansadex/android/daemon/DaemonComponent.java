/*
 * Empty class with no members; InstallDaemon stores this class object under "TASK".
 */
package com.lansadex.android.daemon;

public class DaemonComponent {

}
