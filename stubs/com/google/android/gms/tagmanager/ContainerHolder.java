package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;

/**
 * Stand-in for Google Tag Manager's ContainerHolder under its plain name: the result of loading a
 * container, with the members of b_2, its Container and the container-available listener.
 */
public interface ContainerHolder extends b_2, Result {
  @Override
  Container c();

  void setContainerAvailableListener(ContainerAvailableListener listener);

  interface ContainerAvailableListener extends b_2.a_2 {
    void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
  }
}
