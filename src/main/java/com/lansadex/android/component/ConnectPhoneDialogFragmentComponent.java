/*
 * Lets an extending activity component inject ConnectPhoneDialogFragment through its inject6
 * method.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ConnectPhoneDialogFragment;

public interface ConnectPhoneDialogFragmentComponent extends ActivityComponent {

	void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment);

}
