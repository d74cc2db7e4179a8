/*
 * Shows a dialog that asks whether to leave the app, naming it in both title and message. Exit
 * finishes the host activity, and Cancel only closes the dialog.
 */
package com.lansadex.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

import com.lansadex.R;

public class ExitConfirmationDialogFragment extends AppCompatDialogFragment {
  public static final String TAG = "ExitConfirmationDialogFragment";

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    final String appName = getString(R.string.appName);
    final String title = getString(R.string.exit_app_title, appName);

    builder.setMessage(getString(R.string.exit_app_message, appName))
        .setTitle(title)
        .setIcon(getActivity().getApplicationInfo().icon)
        .setCancelable(false)
        .setPositiveButton(getString(R.string.exit), (dialog, id) -> {
          getActivity().finish();
        })
        .setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
          dialog.dismiss();
        });

    // The fragment's own cancelable flag governs the dialog it shows, so it is cleared here as
    // well as on the builder. With both false, neither back press nor an outside touch dismisses
    // the dialog.
    setCancelable(false);
    return builder.create();
  }
}
