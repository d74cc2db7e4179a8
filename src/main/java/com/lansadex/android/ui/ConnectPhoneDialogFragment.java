/*
 * Shows a prompt asking the user to add a phone number, with Add and Cancel buttons, and records
 * each display in preferences. newInstance packs the icon, texts, buttons and layout into the
 * arguments. onViewCreated wires the confirm button to dismiss the dialog and open the
 * connect-phone route. onActivityCreated injects first, then bumps a display counter, stores the
 * current time and clears the show flag.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.f2prateek.rx.preferences.Preference;
import com.google.common.collect.ImmutableMap;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ConnectPhoneDialogFragmentComponent;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class ConnectPhoneDialogFragment extends LansadexDialogFragment implements ComponentProvider<ConnectPhoneDialogFragmentComponent> {
    public static final String TAG = "ConnectPhoneDialogFragment";

    @Inject @Named("getConnectPhoneTimes") protected Preference<Integer> mGetConnectPhoneCount;
    @Inject @Named("getConnectPhoneTimeStamp") protected Preference<Long> mGetConnectPhoneMinutes;
    @Inject @Named("showConnectPhoneNumber") protected Preference<Boolean> mShowConnectPhoneNumber;
    
    public static ConnectPhoneDialogFragment newInstance(Context inContext) {
        Bundle mArgs = new Bundle();
        // The two button labels are keyed by DialogInterface constants and copied into a mutable
        // HashMap, the type stored under EXTRA_BUTTONS.
        HashMap<Integer, String> mButtons = new HashMap<>(ImmutableMap.of(
            DialogInterface.BUTTON_POSITIVE, inContext.getString(R.string.action_add),
            DialogInterface.BUTTON_NEGATIVE, inContext.getString(R.string.cancel)));

        mArgs.putSerializable(EXTRA_ICON, R.drawable.error);
        mArgs.putSerializable(EXTRA_MESSAGE, inContext.getString(R.string.connect_phone_number_popup_message));
        mArgs.putSerializable(EXTRA_TITLE, inContext.getString(R.string.connect_phone_number_popup_title));
        mArgs.putSerializable(EXTRA_BUTTONS, mButtons);
        mArgs.putInt(EXTRA_CONTENT_RES_ID, R.layout.alert_dialog);
        
        ConnectPhoneDialogFragment mConnectPhoneDialogFragment = new ConnectPhoneDialogFragment();
        mConnectPhoneDialogFragment.setArguments(mArgs);
        return mConnectPhoneDialogFragment;
    }
    
    @Override public ConnectPhoneDialogFragmentComponent component() {
        return ((ComponentProvider<ConnectPhoneDialogFragmentComponent>)getActivity()).component();
    }
    
    @Override public void onViewCreated(View inView, Bundle inState) {
        super.onViewCreated(inView, inState);
        
        final Button mConnectButton = (Button) inView.findViewById(R.id.action_confirm);
        // The confirm button may be missing from the layout; in that case no click handler is set.
        if(mConnectButton != null) {
            final ConnectPhoneDialogFragment mFragment = this;
            mConnectButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View inView) {
                    // Dismisses first, then asks the host activity to open the
                    // connect_phone_number route.
                    mFragment.dismiss();
                    mFragment.getLansadexActivity().open("connect_phone_number");
                }
            });
        }
    }
    
    @Override public void onActivityCreated(Bundle inState) {
        // Injection must come before the preferences below are read or written.
        component().inject6(this);
        super.onActivityCreated(inState);

        // A missing count is read as 0, so the first display stores 1; a stored 2 becomes 3.
        Integer mCount = mGetConnectPhoneCount.get();
        mGetConnectPhoneCount.set((mCount != null ? mCount : 0) + 1);

        // Despite the field's name, this stores epoch milliseconds from Date.getTime(), not
        // minutes.
        mGetConnectPhoneMinutes.set(new Date().getTime());
        mShowConnectPhoneNumber.set(false);
    }
}
