/*
 * Lets the host activity get one image URI, either from a content picker or from the camera, and
 * reports the outcome to an injected ImagePickerCallback. pick() and take() first check for
 * storage read permission; when it is granted they start the request at once, and otherwise
 * onRequestPermissionsResult starts it after the user grants it. Results come back through
 * onActivityResult, which calls onPhoto or showError. The camera path keeps its target URI in
 * mImageUri, which is saved in onSaveInstanceState and restored in onCreate so it survives the
 * fragment being recreated while the camera app is in front. The callback is set only once
 * onActivityCreated has injected it; until then, outcomes are dropped.
 */
package com.lansadex.android.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ActivityComponent;
import com.lansadex.android.util.ImageFileFactory;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class ImagePickerFragment extends Fragment {

    public static final String TAG = "ImagePickerFragment";
    /**
     * Bundle key for the camera target URI; onSaveInstanceState writes it and onCreate reads it
     * back.
     */
    private static final String STATE_CAMERA_IMAGE_URI = "com.lansadex.android.params." + "CAMERA_IMAGE_URI";
    /**
     * onActivityResult switches on these request codes, so they must stay distinct; the permission
     * codes below reuse the values 1 and 2, but they arrive through onRequestPermissionsResult
     * instead, so the two sets never mix.
     */
    private static final int REQUEST_CODE_TAKE_IMAGE = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;

    private static final int PICK_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private static final int TAKE_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 2;

    /**
     * Set to the camera output URI before the capture starts, or to the returned URI after a
     * successful pick; null until one of those happens.
     */
    private Uri mImageUri;

    @Inject
    protected ImagePickerCallback callback;

    public static ImagePickerFragment newInstance() {
        return new ImagePickerFragment();
    }

    public ImagePickerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation, so mImageUri stays null then; on
        // recreation the saved camera URI is restored, so a capture result that arrives later
        // still knows where the image was written.
        if (savedInstanceState != null) {
            mImageUri = savedInstanceState.getParcelable(STATE_CAMERA_IMAGE_URI);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement ComponentProvider and return this component type, or a
        // ClassCastException is thrown here.
        ImagePickerFragmentComponent component =
                ((ComponentProvider<ImagePickerFragmentComponent>) getActivity()).component();
        component.inject(this);
    }

    /**
     * When READ_EXTERNAL_STORAGE is missing this only asks for it, and startPick runs later from
     * onRequestPermissionsResult; on denial nothing is started and the callback is not told.
     */
    public void pick() {
        int readPermission = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    PICK_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        } else {
            startPick();
        }
    }

    private void startPick() {
        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooser = Intent.createChooser(pickIntent, getText(R.string.open_in));
        startActivityForResult(chooser, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Uses its own permission request code, so onRequestPermissionsResult continues into startTake
     * rather than startPick.
     */
    public void take() {
        int readPermission = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    TAKE_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        } else {
            startTake();
        }
    }

    /**
     * Creates the output file and passes its URI to the camera app through EXTRA_OUTPUT; the full
     * image is written there, and onActivityResult uses mImageUri rather than the returned intent.
     */
    public void startTake() {
        Intent takeImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles ACTION_IMAGE_CAPTURE, nothing is started and showError is not
        // called.
        if (takeImageIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                File imageFile = ImageFileFactory.createImageFile(getActivity());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // for Android 7 (Nougat) use URI file path obtained from FileProvider class
                    mImageUri = FileProvider.getUriForFile(getActivity(), "com.lansadex.provider", imageFile);
                    Context context = getActivity();
                    context.grantUriPermission("com.lansadex", mImageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takeImageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    // for early versions use the simple way
                    mImageUri = Uri.fromFile(imageFile);
                }
                // mImageUri must be set before the activity starts, so that onActivityResult and
                // onSaveInstanceState can find the file later.
                takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(takeImageIntent, REQUEST_CODE_TAKE_IMAGE);
            } catch (IOException e) {
                // If the image file cannot be created, the error goes to the callback and no
                // camera activity is started.
                showError(e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK that carries no URI is reported the same way as a cancellation.
                    if (data == null || data.getData() == null) {
                        showError(new PendingIntent.CanceledException());
                    } else {
                        mImageUri = data.getData();
                        onPhoto(mImageUri);
                    }
                } else {
                    showError(new PendingIntent.CanceledException());
                }
                break;
            case REQUEST_CODE_TAKE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera's result intent is ignored; the image is whatever was written to
                    // mImageUri.
                    onPhoto(mImageUri);
                } else {
                    // cleanup image file if failure
                    if (mImageUri != null) {
                        // The output file was created before the capture, so it is removed here:
                        // content URIs from the API 24+ path go through the ContentResolver, and
                        // file URIs are deleted by path.
                        if ("content".equals(mImageUri.getScheme())) {
                            getActivity().getContentResolver().delete(mImageUri, null, null);
                        } else {
                            File image = new File(mImageUri.getPath());
                            image.delete();
                        }
                    }
                    // A cancelled pick and a cancelled capture both reach onError as
                    // PendingIntent.CanceledException, so the callback cannot tell them apart by
                    // type.
                    showError(new PendingIntent.CanceledException());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PICK_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // grantResults may be empty if the request was interrupted, hence the length
                // check; a denial ends the flow silently.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPick();
                }
                break;
            case TAKE_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startTake();
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With nothing saved, onCreate leaves mImageUri null after recreation.
        if (mImageUri != null) {
            outState.putParcelable(STATE_CAMERA_IMAGE_URI, mImageUri);
        }
    }

    /**
     * Both forwarders drop the event while callback is still null, that is, before injection.
     */
    private void onPhoto(Uri image) {
        if (callback != null) {
            callback.onPhoto(image);
        }
    }

    void showError(Throwable e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    public interface ImagePickerFragmentComponent extends ActivityComponent {
        void inject(ImagePickerFragment fragment);
    }

    /**
     * onError receives either the IOException from file creation or a
     * PendingIntent.CanceledException for a cancelled or empty result.
     */
    public interface ImagePickerCallback {
        void onPhoto(Uri image);

        void onError(Throwable e);
    }

}
