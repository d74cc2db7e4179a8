/*
 * Shows Instagram photos in a picker and returns the chosen one to the caller. onCreate sets up
 * the component, injects, and adds InstagramPhotosFragment on first creation. A photo click from
 * that fragment arrives at call, which sets the result and finishes.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.InstagramPhotoPickerActivityComponent;
import com.lansadex.android.model.SocialPhoto;

/**
 * Hosts InstagramPhotosFragment for NewPhotoActivity. A clicked photo is returned as the "photo"
 * extra with RESULT_OK, as FbPhotoPickerActivity does for Facebook.
 */
public class InstagramPhotoPickerActivity extends BaseActivity
        implements ComponentProvider<InstagramPhotoPickerActivityComponent>, FBPhotosFragment.OnPhotoClickAction {

    /**
     * Its retained component is what onRetainCustomNonConfigurationInstance passes on to the next
     * instance of this activity after a configuration change.
     */
    private InstagramPhotoPickerActivityComponent.PhotoPickerComponentHolder mComponentWrapper;

    @Override
    public InstagramPhotoPickerActivityComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder and injection come before super.onCreate, so the injected fields are already
        // set when BaseActivity's onCreate runs.
        mComponentWrapper = new InstagramPhotoPickerActivityComponent.PhotoPickerComponentHolder(this);
        component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_upload);
        // Only on first creation: after a restore the fragment manager brings the fragment back,
        // and replacing it would discard its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.master_box, InstagramPhotosFragment.newInstance(null)).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to a back press when up navigation was not handled, and always reports the
        // event as handled.
        if (!super.onSupportNavigateUp()) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void call(SocialPhoto photo) {
        Intent intent = new Intent();
        intent.putExtra("photo", photo);
        setResult(RESULT_OK, intent);
        supportFinishAfterTransition();
    }
}
