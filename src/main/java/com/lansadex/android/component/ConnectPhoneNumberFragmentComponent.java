/*
 * Lets an extending activity component inject ConnectPhoneNumberFragment through its inject40
 * method.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ConnectPhoneNumberFragment;

public interface ConnectPhoneNumberFragmentComponent extends ActivityComponent {

    void inject40(ConnectPhoneNumberFragment connectPhoneNumberFragment);
}
