/*
 * Dagger factory for the getEmailClients holder: each get() asks
 * EmailClientsModule.provideEmailClients for a value, which creates a new empty AtomicHolder per
 * call, and rejects null.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.FreeProductsAndInviteActivityComponent.FreeProductsAndInviteDependencies.EmailClientsModule;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class EmailClientsFactory implements Factory<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>> {
  private final EmailClientsModule module;

  public EmailClientsFactory(EmailClientsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> get() {  
    // checkNotNull throws NullPointerException with this message when the module returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNull(
        module.provideEmailClients(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, equivalent to calling the constructor.
   */
  public static Factory<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>> create(EmailClientsModule module) {  
    return new EmailClientsFactory(module);
  }
}
