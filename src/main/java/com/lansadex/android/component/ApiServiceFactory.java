package com.lansadex.android.component;

import javax.inject.Provider;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ApiService from provideSessionService, building a new ApiServiceImpl on every
 * get() unless the component caches it.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
    private final ServiceModule module;
    private final Provider<ApiDao> instaDaoProvider;
    private final Provider<PhotoDao> photoDaoProvider;

    public ApiServiceFactory(
            ServiceModule module,
            Provider<ApiDao> instaDaoProvider,
            Provider<PhotoDao> photoDaoProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert instaDaoProvider != null;
        this.instaDaoProvider = instaDaoProvider;
        assert photoDaoProvider != null;
        this.photoDaoProvider = photoDaoProvider;
    }

    @Override
    public ApiService get() {
        // The ApiDao comes first, then the PhotoDao, matching provideSessionService. A null result
        // throws a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSessionService(instaDaoProvider.get(), photoDaoProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(
            ServiceModule module,
            Provider<ApiDao> instaDaoProvider,
            Provider<PhotoDao> photoDaoProvider) {

        return new ApiServiceFactory(module, instaDaoProvider, photoDaoProvider);
    }
}
