/*
 * Package-private interface extending ApplicationComponent, with an empty nested
 * RetainedScopeModule.
 */
package com.lansadex.android.component;

interface RetainedScopeComponent extends ApplicationComponent {
    class RetainedScopeModule {}
}
