/*
 * Dagger factory for an okhttp3 Interceptor built by DataModule.provideI18nInterceptor from five
 * inputs. Each get() resolves the Application, a String, a ConnectivityManager, a CacheDao and an
 * AccountStore, in that order. It passes them to the module in the same order and rejects a null
 * result with NullPointerException. Nothing is stored between calls, so every get() goes back to
 * the module.
 */
package com.lansadex.android.component;

import android.app.Application;
import android.net.ConnectivityManager;

import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.util.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ProvideConnectivityInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;
  /**
   * An unqualified String binding, passed unchanged as the second module argument.
   */
  private final Provider<String> baseUrlProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  /**
   * Despite the name, this supplies the CacheDao, passed as the fourth argument.
   */
  private final Provider<CacheDao> tokenStoreProvider;
  /**
   * Despite the name, this supplies the AccountStore, passed as the fifth argument.
   */
  private final Provider<AccountStore> networkMonitorProvider;

  public ProvideConnectivityInterceptorFactory(
      DataModule module, 
      Provider<Application> applicationProvider, 
      Provider<String> baseUrlProvider, 
      Provider<ConnectivityManager> connectivityManagerProvider, 
      Provider<CacheDao> tokenStoreProvider, 
      Provider<AccountStore> networkMonitorProvider) {  
    // Each assert runs only when assertions are enabled. A null provider otherwise surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;  
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;  
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;  
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are called in the order listed. If,
   * for example, the ConnectivityManager provider throws, the CacheDao and AccountStore providers
   * are never called.
   */
  @Override public Interceptor get() {  
    return Preconditions.checkNotNull(
            module.provideI18nInterceptor(applicationProvider.get(), baseUrlProvider.get(), connectivityManagerProvider.get(), tokenStoreProvider.get(), networkMonitorProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      DataModule module, 
      Provider<Application> applicationProvider, 
      Provider<String> baseUrlProvider, 
      Provider<ConnectivityManager> connectivityManagerProvider, 
      Provider<CacheDao> tokenStoreProvider, 
      Provider<AccountStore> networkMonitorProvider) {  
    // Parameter order here matches the constructor. Swapping the two Provider types would not
    // compile, but the order of same-typed inputs is not checked.
    return new ProvideConnectivityInterceptorFactory(module, applicationProvider, baseUrlProvider, connectivityManagerProvider, tokenStoreProvider, networkMonitorProvider);
  }
}
