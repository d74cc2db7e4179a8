/*
 * Injection entry point for MyChatsFragment, exposing the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.MyChatsFragment;

public interface MyChatsFragmentComponent extends BaseComponent {
  void inject(MyChatsFragment target);
}
