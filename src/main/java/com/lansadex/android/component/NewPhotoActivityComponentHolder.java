/*
 * Builds the two component layers for the new-photo screen. onCreateRetainedComponent wraps the
 * application component in NewPhotoRetained, which owns a single decode-request holder.
 * onCreateActivityComponent expects a NewPhotoRequestComponent as its dependencies, such as the
 * object createRetainedComponent returns, and feeds it together with a NewPhotoActivityModule for
 * the activity into the activity component builder.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.model.Photo;
import com.lansadex.android.util.AtomicHolder;

import rx.Observable;

public class NewPhotoActivityComponentHolder extends ActivityComponentHolder {
    public NewPhotoActivityComponentHolder(FragmentActivity unMaleCreature) {
        super(unMaleCreature);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent hackerApplicationComponent) {
        return createRetainedComponent(hackerApplicationComponent);
    }

    @Override
    public BaseComponent onCreateActivityComponent(FragmentActivity unMaleCreature, Object dependencies) {
        // The cast throws a ClassCastException if dependencies is not a NewPhotoRequestComponent.
        return createActivityComponent(unMaleCreature, (NewPhotoActivityComponent.NewPhotoRequestComponent) dependencies);
    }

    public NewPhotoActivityComponent.NewPhotoRequestComponent createRetainedComponent(ApplicationComponent appComponent) {
           return new NewPhotoRetained(appComponent);
    }

    /**
     * The application graph plus the decode request of NewPhotoRequestModule, kept as long as the
     * activity across configuration changes.
     */
    static final class NewPhotoRetained extends RetainedAppComponent
            implements NewPhotoActivityComponent.NewPhotoRequestComponent {
        /**
         * Created once per NewPhotoRetained, so every getDecodeRequest() call on the same instance
         * returns this same holder.
         */
        private final AtomicHolder<Observable<Photo.Thumbnail>> decodeRequest =
                new NewPhotoActivityComponent.NewPhotoRequestComponent.NewPhotoRequestModule().provideDecodeRequest();

        NewPhotoRetained(ApplicationComponent appComponent) {
            super(appComponent);
        }

        @Override
        public AtomicHolder<Observable<Photo.Thumbnail>> getDecodeRequest() {
            return decodeRequest;
        }
    }

    /**
     * appComponent supplies the retained bindings such as the decode request, while a new
     * NewPhotoActivityModule is created on each call to bind this activity.
     */
    public NewPhotoActivityComponent createActivityComponent(FragmentActivity activity, NewPhotoActivityComponent.NewPhotoRequestComponent appComponent) {
        return DaggerNewPhotoActivityComponent.builder()
                .photoDependencies(appComponent)
                .photoModule(new NewPhotoActivityComponent.NewPhotoActivityModule(
                      activity
                ))
                .build();
    }
}
