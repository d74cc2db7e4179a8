/*
 * Hosts the Facebook photo picker. On first creation it places an FBAlbumsFragment in the master
 * box, and when a photo is chosen it returns that photo to the caller as the "photo" extra with
 * RESULT_OK and then finishes. component() builds the activity's dependency graph on top of a
 * retained component that survives configuration changes through
 * onRetainCustomNonConfigurationInstance.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DaggerFbPhotoPickerRetainedComponent;
import com.lansadex.android.component.FbPhotoPickerComponent;
import com.lansadex.android.component.DaggerFbPhotoPickerComponent;
import com.lansadex.android.model.SocialPhoto;

public class FbPhotoPickerActivity extends BaseActivity implements ComponentProvider<FbPhotoPickerComponent>, FBPhotosFragment.OnPhotoClickAction {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class's creation runs; component() builds the graph on first use.
        component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_upload);
        // Only on first creation; after recreation the fragment manager restores the fragments
        // already in place.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().replace(R.id.master_box, FBAlbumsFragment.newInstance()).commit();
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to a back press when up navigation did not handle the event, and reports the
        // event as handled either way.
        if(!super.onSupportNavigateUp()) {
            onBackPressed();
        }
        return true;
    }

    /**
     * non configuration
     */

    private FbPhotoPickerComponent mActivityComponent;
    FbPhotoPickerComponent.FbPhotoPickerRetainedComponent retainedComponent;

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return retainedComponent;
    }

    @Override
    public final FbPhotoPickerComponent component() {
        if (mActivityComponent == null) {
            // After a configuration change the retained component comes back from the previous
            // instance, so its objects are reused instead of built again.
            retainedComponent = (FbPhotoPickerComponent.FbPhotoPickerRetainedComponent) getLastCustomNonConfigurationInstance();
            if (retainedComponent == null) {
                retainedComponent = DaggerFbPhotoPickerRetainedComponent.builder().appComponent(app().getAppComponent()).build();
            }
            mActivityComponent = DaggerFbPhotoPickerComponent.newBuilder().fbPhotoPickerRetainedComponent(retainedComponent)
                    .fbPhotoPickerActivityModule(new FbPhotoPickerComponent.FbPhotoPickerActivityModule(this)).build();
        }
        return mActivityComponent;
    }

    @Override
    public void call(SocialPhoto photo) {
        Intent intent = new Intent();
        intent.putExtra("photo", photo);
        setResult(RESULT_OK, intent);
        supportFinishAfterTransition();

    }

}
