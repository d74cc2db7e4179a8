/*
 * Loads a container through the tag manager library and exposes it as a single-value observable.
 * The loaded container is kept in a field, so later subscriptions reuse it and close can release
 * it.
 */
package com.lansadex.android.service;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.lansadex.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class ContainerLoader implements ReleasableSource
{
    private Context context;

    /**
     * Null until the first load; close acts only when it is set.
     */
    private com . google . android . gms . tagmanager . b_2 container;

    public ContainerLoader( Context context )
    {
        this . context = Preconditions . checkNotNull( context, "context may not be null" );
    }

    public Observable< com . google . android . gms . tagmanager . a_2 > loadContainer()
    {
        // The load runs on every subscription, on the subscribing thread, and may block there.
        return Observable.create( s -> fetchContainer( s ) );
    }

    private void fetchContainer( Subscriber subscriber )
    {
        try {
            // Loaded once, waiting at most two seconds
            if ( container == null ) {
                // Passes the container id from string resources and a bundled raw container
                // resource.
                container = (com . google . android . gms . tagmanager . b_2) com . google . android . gms . tagmanager . e_2
                    . a( context )
                    . a( context . getString( R . string. gtm_container_id ), R . raw . gtm_container )
                    . a(2, TimeUnit . SECONDS);
            }

            // When this check fails, the stored container is kept, so later subscriptions skip
            // loading and check it again.
            if ( container . b() . d() ) {
                subscriber . onNext( container . c() );
                subscriber . onCompleted();
            } else {
                subscriber . onError( new Exception( "failed to load container" ) );
            }
        } catch ( Exception e ) {
            // Any exception, including a failed cast or a missing resource, is reported through
            // onError.
            subscriber . onError( e );
        }

    }

    @Override
    public void close() throws IOException
    {
        // Does nothing when no container was ever loaded.
        if ( container != null ) {
            container . a();
        }
    }
}
