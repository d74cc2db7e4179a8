/*
 * Lets a signed-in user pick a photo from the camera, the gallery, Facebook or Instagram, preview
 * it under a square crop overlay, and upload it with the crop area taken from the zoomed preview.
 * The selected thumbnail lives in mThumb, which mPhotoSelected aliases, and is combined with the
 * uploading and image-loaded flags into the objects that receive the empty view, progress layout,
 * preview box and upload menu item. Local images are decoded through a cached observable kept in
 * an injected holder, so a recreated activity can resubscribe to it. Social photos go through the
 * API service and local ones through the service helper, whose request id is saved and re-checked
 * on resume. Completion and cancel both either restart MainActivity or return a result to the
 * caller.
 */
package com.lansadex.android.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.c.a.a.b_2;
import com.c.a.a.g;
import com.c.a.a.j;
import com.c.a.a.k;
import com.c.a.a.x;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.NewPhotoActivityComponent;
import com.lansadex.android.component.NewPhotoActivityComponentHolder;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.ViewUtils;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.CropArea;
import com.lansadex.android.model.Image;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.action.impl.UploadPhotoAction;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.CropAreaView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewPhotoActivity extends AuthorizedAccountActivity
        implements ComponentProvider<NewPhotoActivityComponent>, ImagePickerFragment.ImagePickerCallback {
    public static final String TAG = "NewPhotoActivity";
	public static final String ACTION_MAIN_PHOTO = "com.lansadex.android.action." + "ACTION_MAIN_PHOTO";
	/**
	 * MIME types accepted for a decoded local image; onDecode rejects any other type, or a missing
	 * one, with an error dialog.
	 */
	public static final List<String> sSupportedImageTypes = Arrays.asList("image/jpeg", "image/png", "image/bmp");
	public static final String MAIN_PHOTO_ADDED = "com.lansadex.android.action." + "MAIN_PHOTO_ADDED";
	/**
	 * Extra key that carries the uploaded Photo, both in the MainActivity intent and in the result
	 * intent.
	 */
	public static final String RESULT_PARAM_NEW_PHOTO = "con.lansadex.android.result." + "newPhoto";
	/**
	 * Extra read by onCreateAuthorized; when it or the whole extras bundle is missing it defaults
	 * to true, so completion and cancel restart MainActivity instead of returning a result.
	 */
	public static final String RESET_ACTIVITIES = "con.lansadex.android.result." + "resetActivities";
	/**
	 * Extra that shows or hides the Facebook and Instagram buttons; it defaults to true, just like
	 * RESET_ACTIVITIES.
	 */
	public static final String UPLOAD_SOCIAL_PHOTO = "con.lansadex.android.result." + "uploadSocialPhoto";
    public static final String LOG_PHOTO_UPLOADED_EVENT ="Photo uploaded";
    public static final String LOG_PHOTO_UPLOAD_SCREEN_OPEN_EVENT ="Photo Upload Screen Open";
    /**
     * Request id given to the discard-confirmation dialog and matched again in onClick.
     */
    private static final int REQ_CANCEL_UPLOAD = 1;
    private static final String STATE_SERVICE_UPLOAD_REQUEST_ID = "com.lansadex.android.params." + "SERVICE_REQUEST_ID";
    private static final String STATE_SELECTED_PHOTO = "com.lansadex.android.params." + "SELECTED_THUMB";
    private static final String STATE_CAMERA_IMAGE_URI = "com.lansadex.android.params." + "TMP_CAMERA_IMAGE_URI";
    private static final String STATE_PHOTO_DECODING = "com.lansadex.android.params." + "STATE_PHOTO_DECODING";
    /**
     * Request codes for the social photo pickers, matched in onActivityResult.
     */
    public static final int REQ_CODE_PICK_FB_PHOTO = 2;
    public static final int REQ_CODE_PICK_INSTAGRAM_PHOTO = 3;

    @Inject protected UserService mUserService;
	@Inject protected PhotoService mPhotoService;
    @Inject protected Scheduler mBackgroundScheduler;
	@Inject protected Picasso mPicasso;
    /**
     * onPhoto stores the cached decode stream here, and onCreateAuthorized resubscribes to it when
     * the saved decoding flag is set.
     */
    @Inject @Named("decodeRequest") protected AtomicHolder<Observable<Photo.Thumbnail>> mDecodeRequest;
    @Inject protected EventBus mBus;
    @Inject protected RefWatcher mRefWatcher;
    private b_2 mMainPhoto;
    private b_2 mPhotoSelected;
	private b_2 mUploading;
	/**
	 * Set by the Picasso callbacks in updatePhotoPreview when the preview image loads or fails,
	 * and combined into the upload menu item's flag.
	 */
	b_2 mPhotoUploaded;
    private j<Photo.Thumbnail> mThumb;
	private Subscription mAddPhotoRequestSubs;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private PhotoView mPhotoPreview;
	private CropAreaView mCropOverlayView;
    /**
     * Nonzero only while an upload started through the service helper is in flight. It is saved
     * across recreation and reset to zero by onResume or onServiceCallback.
     */
    private int mServiceUploadRequestId;
    /**
     * True when the image came from the camera. It is passed to uploadPhoto and tells onCancel to
     * delete the captured file.
     */
    private Boolean mDeleteAfterUpload;
	private boolean mResetActivities;
    /**
     * Set only by a successful Facebook or Instagram pick, and makes onUpload take the social API
     * path.
     */
    private Pair<OAuthAccount, SocialPhoto> mSocialPhoto;
    private Uri mImageUri;
    /**
     * True from subscribe to termination of onDecode's stream. It is saved so a recreated activity
     * resubscribes to the pending decode.
     */
    private boolean mDecoding;
    private ImagePickerFragment mImagePickerFragment;
    private ActivityComponentHolder<NewPhotoActivityComponent, NewPhotoActivityComponent.NewPhotoRequestComponent> mComponentWrapper;
    protected AppEventsLogger mLogger;

    @Override
    public NewPhotoActivityComponent component() {
        return mComponentWrapper.component();
    }

    /**
     * Hands the holder's retained component to the framework so it survives a configuration
     * change.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// The component is built and injected before super.onCreate, so the injected fields are
		// already set when the superclass callbacks run.
		mComponentWrapper = new NewPhotoActivityComponentHolder(this);
        component().inject(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        mLogger = AppEventsLogger.newLogger(this);
        mLogger.logEvent(LOG_PHOTO_UPLOAD_SCREEN_OPEN_EVENT);
        super.onCreate(savedInstanceState);
        // On first creation the headless picker fragment is added and the intent's URL opened.
        // After recreation the fragment manager has restored the fragment, so it is only looked up
        // by its tag.
        if (savedInstanceState == null) {
            mImagePickerFragment = ImagePickerFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(mImagePickerFragment, "ImagePickerFragment").commit();
            open(getIntentUrl(), savedInstanceState);
        } else {
            mImagePickerFragment = (ImagePickerFragment) getSupportFragmentManager()
                    .findFragmentByTag("ImagePickerFragment");
        }
    }

	@Override
	@SuppressLint("NewApi")
	protected void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.photo_upload);
        setCurrentUrl("me/photos/new");
        // Restores the selected thumbnail, pending upload id, camera image URI and decoding flag.
        // With no saved state, the thumbnail starts absent.
        if (savedInstanceState != null) {
            mThumb = new j<>(Optional.fromNullable(savedInstanceState.<Photo.Thumbnail>getParcelable(STATE_SELECTED_PHOTO)));
            mServiceUploadRequestId = savedInstanceState.getInt(STATE_SERVICE_UPLOAD_REQUEST_ID);
            mImageUri = savedInstanceState.getParcelable(STATE_CAMERA_IMAGE_URI);
            mDecoding = savedInstanceState.getBoolean(STATE_PHOTO_DECODING);
        } else {
            mThumb = new j<>(Optional.absent());
        }

		final Bundle extras = getIntent().getExtras();
        // The main-photo flag comes from the ACTION_MAIN_PHOTO extra and is false when there are
        // no extras. onUpload later copies it into the Photo.
        mMainPhoto = new b_2(extras != null && extras.getBoolean(ACTION_MAIN_PHOTO));
        // mPhotoSelected is the same object as mThumb, so selecting a thumbnail updates both.
        mPhotoSelected = mThumb;
        mUploading = new b_2(false);
        mPhotoUploaded = new b_2(false);
        mResetActivities = extras == null || extras.getBoolean(RESET_ACTIVITIES, true);
        boolean init = extras == null || extras.getBoolean(UPLOAD_SOCIAL_PHOTO, true);

        new x(mUploading.a().b(mPhotoSelected.a()), Preconditions.checkNotNull(findViewById(android.R.id.empty)));
        // The touch listener always returns true, consuming touches on whatever this binding
        // returns.
        new x(mUploading, Preconditions.checkNotNull(findViewById(R.id.layout_progress))).a().setOnTouchListener((view, motionEvent) -> true);
        new x(mPhotoSelected, Preconditions.checkNotNull(findViewById(R.id.photo_preview_box)));
        mDeleteAfterUpload = false;
        mPhotoPreview = Preconditions.checkNotNull((PhotoView) findViewById(R.id.upload_photo_preview));
        mCropOverlayView = Preconditions.checkNotNull((CropAreaView) findViewById(R.id.photo_crop_overlay));

        View photoButton = findViewById(R.id.action_photo);
        if (photoButton != null) {
            photoButton.setOnClickListener( v -> handleMenuAction(v.getId()));
        }
        View chooseFromGalleryButton = findViewById(R.id.action_choose_file);
        if (chooseFromGalleryButton != null) {
            chooseFromGalleryButton.setOnClickListener( v -> handleMenuAction(v.getId()));
        }
        updatePhotoPreview();
        // Resumes a decode that was running when the activity was recreated. Because the stream is
        // cached, the earlier result is replayed instead of being decoded again.
        if (mDecoding && mDecodeRequest.get() != null) {
            onDecode(mDecodeRequest.get());
        }
        View facebookButton = findViewById(R.id.facebookConnectButton);
        if (facebookButton != null) {
            facebookButton.setOnClickListener(v -> startActivityForResult(new Intent(this, FbPhotoPickerActivity.class),
                    REQ_CODE_PICK_FB_PHOTO));
            // Both social buttons are hidden when UPLOAD_SOCIAL_PHOTO is false.
            facebookButton.setVisibility(init ? View.VISIBLE : View.GONE);
        }
        View instagramButton = findViewById(R.id.instagramConnectButton);
        if (instagramButton != null) {
            instagramButton.setOnClickListener(v -> startActivityForResult(new Intent(this,
                    InstagramPhotoPickerActivity.class), REQ_CODE_PICK_INSTAGRAM_PHOTO));
            instagramButton.setVisibility(init ? View.VISIBLE : View.GONE);
        }
	}

	@Override
	public void onBackPressed() {
		// When mThumb's check passes, discarding needs confirmation; the positive answer arrives
		// in onClick with REQ_CANCEL_UPLOAD. Otherwise the screen cancels immediately.
		if (mThumb.b().b()) {
			new LansadexDialogFragment.LansadexDialogBuilder(this)
					.cancelable()
					.withRequestId(REQ_CANCEL_UPLOAD)
					.withTitle(R.string.new_photo_confirm_discard_title)
					.withMessage(R.string.new_photo_confirm_discard_message)
					.withNegativeButton(R.string.cancel)
					.withPositiveButton(R.string.yes)
					.show();
		} else {
			onCancel();
		}
	}

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
	public void onClick(DialogFragment dialog, int which, int requestId) {
		// Only the positive button of the discard dialog cancels; every other dialog event goes to
		// the superclass.
		if (requestId == REQ_CANCEL_UPLOAD && which == DialogInterface.BUTTON_POSITIVE) {
			onCancel();
		} else {
			super.onClick(dialog, which, requestId);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Drops a stored request id that the service helper no longer reports as pending, for
        // example one that finished while the activity was paused. Progress is then shown only for
        // a live upload.
        if (mServiceUploadRequestId > 0 && !getServiceHelper().isPending(mServiceUploadRequestId)) {
            mServiceUploadRequestId = 0;
        }
        if (mServiceUploadRequestId > 0) {
            mUploading.setValue(true);
        }
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SERVICE_UPLOAD_REQUEST_ID, mServiceUploadRequestId);
        // Stores the selected thumbnail, or null when none is selected; onCreateAuthorized wraps
        // that null back into an absent Optional.
        outState.putParcelable(STATE_SELECTED_PHOTO, (Parcelable) ((Optional) mThumb.b().getValue()).orNull());
        outState.putParcelable(STATE_CAMERA_IMAGE_URI, mImageUri);
        outState.putBoolean(STATE_PHOTO_DECODING, mDecoding);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        if (isAuthorized()) {
            getMenuInflater().inflate(R.menu.new_photo_actions, menu);
            // The upload menu item is bound to the uploading, selected and image-loaded flags
            // combined.
            new g(mUploading.a().b(mPhotoSelected).b(mPhotoUploaded), Preconditions.checkNotNull(menu.findItem(R.id.action_upload)));
        }
        return true;
    }

    /**
     * Returns true for the gallery, upload and camera ids and false for any other, so
     * onOptionsItemSelected falls through to the superclass. Camera picks set mDeleteAfterUpload,
     * gallery picks clear it.
     */
    private boolean handleMenuAction(final int actionId) {
        if (actionId == R.id.action_choose_file) {
            mDeleteAfterUpload = false;
            mImagePickerFragment.pick();
            return true;
        } else if (actionId == R.id.action_upload) {
            // Upload is attempted only when mThumb's check passes; the id is still consumed either
            // way.
            if (mThumb.b().b()) {
                onUpload();
            }
            return true;
        } else if (actionId == R.id.action_photo) {
            mDeleteAfterUpload = true;
            mImagePickerFragment.take();
            return true;
        } else {
            return false;
        }
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return handleMenuAction(item.getItemId()) || super.onOptionsItemSelected(item);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_CODE_PICK_FB_PHOTO:
                // A social pick is used only with RESULT_OK and a "photo" extra holding at least
                // one image. The first image's source and size become the thumbnail.
                if (resultCode == RESULT_OK && data != null && data.getParcelableExtra("photo") != null) {
                    final SocialPhoto facebookPhoto = data.getParcelableExtra("photo");
                    if (!facebookPhoto.images().isEmpty()) {
                        // The Facebook account is built from the current SDK access token, paired
                        // with the picked photo and kept for onUpload.
                        mSocialPhoto = Pair.create(new OAuthAccount("facebook",
                                AccessToken.getCurrentAccessToken().getToken(), null), facebookPhoto);
                        final Image image = (Image) facebookPhoto.images().get(0);
                        Photo.Thumbnail thumbnail = new Photo.Thumbnail(image.source(), image.width(), image.height());
                        mThumb.b().setValue(Optional.of(thumbnail));
                        updatePhotoPreview();
                    }
                }
                break;
            case REQ_CODE_PICK_INSTAGRAM_PHOTO:
                if (resultCode == RESULT_OK && data != null && data.getParcelableExtra("photo") != null) {
                    final SocialPhoto instagramPhoto = data.getParcelableExtra("photo");
                    if (!instagramPhoto.images().isEmpty()) {
                        // The Instagram account uses the static token held by
                        // InstagramPhotosFragment.
                        mSocialPhoto = Pair.create(new OAuthAccount("instagram", InstagramPhotosFragment.sAccessToken,
                                null), instagramPhoto);
                        final Image image = (Image) instagramPhoto.images().get(0);
                        Photo.Thumbnail thumbnail = new Photo.Thumbnail(image.source(), image.width(), image.height());
                        mThumb.b().setValue(Optional.of(thumbnail));
                        updatePhotoPreview();
                    }
                }
                break;
        }
        // Called for every request code, so results the switch ignores still reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPhoto(final Uri imageUri) {
        // Reads the image bounds on the io scheduler, maps them to a Thumbnail, and caches the
        // result so a later resubscription replays it. The stream is stored before the first
        // subscription.
        mDecodeRequest.set(mPhotoService.getImageBounds(imageUri).map(new ThumbnailMapper()).subscribeOn(Schedulers.io())
            .cache());
        onDecode(mDecodeRequest.get());
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * A static nested class, so the mapper held by the cached stream keeps no reference to the
     * activity. The URL is the URI string, and the size and MIME type come from the decoded
     * Options fields.
     */
    private static class ThumbnailMapper implements Func1<Pair<Uri, BitmapFactory.Options>, Photo.Thumbnail> {
        @Override
        public Photo.Thumbnail call(Pair<Uri, BitmapFactory.Options> args) {
            final Photo.Thumbnail photo = new Photo.Thumbnail(args.first.toString(),
                    args.second.outWidth, args.second.outHeight);
            photo.setMimeType(args.second.outMimeType);
            return photo;
        }
    }

    private void onDecode(Observable<Photo.Thumbnail> decodeRequest) {
        // The toast is built up front and shown only by the error handler below.
        final Toast errorToast = Toast.makeText(NewPhotoActivity.this, R.string.new_photo_failed_to_get_image,
                Toast.LENGTH_LONG);

        subscriptions.add(decodeRequest
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mDecoding = true)
                .doOnTerminate(() -> mDecoding = false)
                .subscribe(photo -> {
                    // Accepts a decode only when it has a supported MIME type and positive width
                    // and height. For example, a GIF, or bounds of 0x0, shows the error dialog and
                    // leaves the current selection as it was.
                    if (photo != null && sSupportedImageTypes.contains(photo.getMimeType().orNull()) &&
                            photo.getHeight() > 0 && photo.getWidth() > 0) {
                        mThumb.b().setValue(Optional.of(photo));
                        updatePhotoPreview();
                    } else {
                        new LansadexDialogFragment.LansadexDialogBuilder(NewPhotoActivity.this)
                                .withButton(DialogInterface.BUTTON_POSITIVE, R.string.ok)
                                .withIcon(R.drawable.error)
                                .withMessage(R.string.new_photo_failed_to_get_image)
                                .show();
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable err) {
                        // A FileNotFoundException is logged as a NetworkException; any error then
                        // shows the long toast.
                        if (err instanceof FileNotFoundException) {
                            super.call(new NetworkException("File not found exception"));
                        } else {
                            super.call(err);
                        }
                        errorToast.show();
                    }
                }));
    }

    /**
     * Does nothing without a selection. Otherwise it waits until the preview has been measured,
     * because both the crop overlay size and Picasso's fit need real dimensions.
     */
    private void updatePhotoPreview() {
        final k thumb = mThumb.b();
        if (thumb.b()) {
            ViewUtils.runAfterMeasure(mPhotoPreview, () -> {
                final Photo.Thumbnail photo = (Photo.Thumbnail) ((Optional) thumb.getValue()).get();
                // The square overlay takes the shorter preview side; a 1080x1500 preview gets a
                // 1080 overlay.
                mCropOverlayView.setSize(Math.min(mPhotoPreview.getMeasuredWidth(),
                        mPhotoPreview.getMeasuredHeight()));
                mPicasso.load(photo.getUrl())
                        .fit().centerInside()
                        .into(mPhotoPreview, new Callback() {
                            @Override
                            public void onSuccess() {
                                // A successful load sets mPhotoUploaded, which feeds the upload
                                // menu item's flag. A failed load clears it.
                                if (mPhotoUploaded != null) {
                                    mPhotoUploaded.setValue(true);
                                }
                            }

                            @Override
                            public void onError() {
                                if (mPhotoUploaded != null) {
                                    mPhotoUploaded.setValue(false);
                                }
                            }
                        });
            });
        }
    }

    private void onUpload() {
		if (mPhotoPreview == null) {
			mCrashListener.reportCrash(new RuntimeException("mPhotoPreview  null"));
			return;
		}
		// Both null checks report through the crash listener and abort, so no upload starts
		// without a measured preview.
		final RectF displayRect = mPhotoPreview.getDisplayRect();
		if (displayRect == null) {
			mCrashListener.reportCrash(new RuntimeException("Display rect null"));
			return;
		}

		// Measured width over displayed width gives the scale, and the edges are normalized by the
		// displayed size. With a 1000-wide preview showing a 2000-wide image at left -500 and
		// right 1500, the scale is 0.5, left is 0.25 and right is 0.75.
		final CropArea cropArea = new CropArea(
				(float) mPhotoPreview.getMeasuredWidth()  / displayRect.width(),
				(float) mPhotoPreview.getMeasuredWidth() / displayRect.height(),
				Math.abs(displayRect.left   / displayRect.width()),
				Math.abs(displayRect.right  / displayRect.width()),
				Math.abs(displayRect.top    / displayRect.height()),
				Math.abs(displayRect.bottom / displayRect.height())
		);
        // The social path sends the photo id, account and crop to the API service. Whether it
        // succeeds or fails, doOnTerminate clears progress and finishes the activity, and the
        // result value is ignored.
        if (mSocialPhoto != null) {
            mUploading.setValue(true);
            OAuthAccount account = mSocialPhoto.first;
            SocialPhoto socialPhoto = mSocialPhoto.second;
            mAddPhotoRequestSubs = mApiService.addSocialPhoto(mAccount.get(), account, socialPhoto.id(), cropArea, 0)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .cache()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {
                        mUploading.setValue(false);
                        supportFinishAfterTransition();
                    })
                    .subscribe(result -> {
                    }, new SimpleErrorHandler());
        } else if (mThumb.b().b()) {
            final Photo.Thumbnail photo = (Photo.Thumbnail) ((Optional) mThumb.b().getValue()).get();
            mUploading.setValue(true);
            Photo p = new Photo();
            p.setMain(mMainPhoto.getValue());
            p.setMimeType((String) photo.getMimeType().orNull());
            p.setCropArea(cropArea);
            mServiceUploadRequestId = getServiceHelper().uploadPhoto(getAccount(), photo.getUrl(), p, mDeleteAfterUpload);
        }
	}

    /**
     * Logs the upload event. It then either restarts MainActivity above the back stack, carrying
     * the photo and MAIN_PHOTO_ADDED, or returns the same extras as an OK result. It finishes in
     * both cases.
     */
    public void onUploaded(final Photo photo) {
        if (mLogger != null) {
            mLogger.logEvent(LOG_PHOTO_UPLOADED_EVENT);
        }
        if (mResetActivities) {
            Intent intent = new Intent(NewPhotoActivity.this, MainActivity.class);
            intent.putExtra(RESULT_PARAM_NEW_PHOTO, Preconditions.checkNotNull(photo));
            intent.putExtra(MAIN_PHOTO_ADDED, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent data = new Intent();
            data.putExtra(RESULT_PARAM_NEW_PHOTO, Preconditions.checkNotNull(photo));
            data.putExtra(MAIN_PHOTO_ADDED, true);
            setResult(RESULT_OK, data);
        }
        finish();
    }

	private void onCancel() {
		// A camera capture is deleted only when the user backs out; gallery images are never
		// touched.
		if (mDeleteAfterUpload && mImageUri != null) {
			new File(mImageUri.toString()).delete();
		}
		// Routes the same way as onUploaded, but with RESULT_CANCELED and no photo.
		if (mResetActivities) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			setResult(RESULT_CANCELED, new Intent());
		}
		finish();
	}
    @Override
    public void onServiceCallback(int requestId, Intent request, int resultCode, Bundle result) {
        // Reacts only to upload callbacks. It first clears the request id and progress so onResume
        // will not re-show them.
        if (UploadPhotoAction.ACTION.equals(request.getAction())) {
            mServiceUploadRequestId = 0;
            mUploading.setValue(false);
            // Result code 0 hands the returned photo to onUploaded; a missing photo makes
            // checkNotNull throw, and the catch turns that into the failure toast and a cancel.
            // Code 1 shows the same toast and cancels. Any other code cancels silently.
            if (resultCode == 0) {
                try {
                    onUploaded(Preconditions.checkNotNull((Photo) result.getParcelable(UploadPhotoAction.RESULT_PHOTO)));
                } catch (Exception e) {
                    Toast.makeText(NewPhotoActivity.this, R.string.verify_upload_photo_failed,
                            Toast.LENGTH_LONG).show();
                    onCancel();
                }
            } else if (resultCode == 1) {
                Toast.makeText(NewPhotoActivity.this, R.string.verify_upload_photo_failed,
                        Toast.LENGTH_LONG).show();
                onCancel();
            } else {
                onCancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the social upload stream, any pending Picasso load into the preview, and all
        // decode subscriptions. The cached decode stream itself stays in the injected holder.
        if (mAddPhotoRequestSubs != null) {
            mAddPhotoRequestSubs.unsubscribe();
        }
        if (mPhotoPreview != null) {
            mPicasso.cancelRequest(mPhotoPreview);
        }
        subscriptions.unsubscribe();
    }
}
