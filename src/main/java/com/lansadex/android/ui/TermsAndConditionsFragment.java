/*
 * Dialog fragment that inflates the terms_and_conditions_dialog layout into an AlertDialog whose
 * only button, OK, dismisses it.
 */
package com.lansadex.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.lansadex.R;

public class TermsAndConditionsFragment extends AppCompatDialogFragment {

    public static final String TAG = "TermsAndConditionsFragment";

 

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // The root is passed as null because AlertDialog.Builder.setView attaches the view itself.
        final View customView = inflater.inflate(R.layout.terms_and_conditions_dialog, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(customView);


        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss());

        return builder.create();
    }
}
