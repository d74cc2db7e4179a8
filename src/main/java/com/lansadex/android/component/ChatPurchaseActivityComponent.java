/*
 * Declares the chat purchase screen's injector, which also offers
 * PurchaseProductFragmentComponent's injection. Its Builder adds nothing to
 * RetainedScopeComponent.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.ChatPurchaseActivity;

public interface ChatPurchaseActivityComponent extends ActivityBaseComponent, PurchaseProductFragmentComponent {

    void inject(ChatPurchaseActivity chatPurchaseActivity);

    interface Builder extends RetainedScopeComponent {
    }

    static class ActivityModule extends ActivityBaseModule {
        public ActivityModule(Activity activity) {
            super(activity);
        }
    }
}
