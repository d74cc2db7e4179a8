package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Tag Manager's ContainerHolder: the result of loading a container.
 * b() = its status (d() = success, e() = status code, a() = message), c() = the container.
 */
public interface ContainerHolder extends b_2, Result {
  a_3 b();

  Container c();

  void setContainerAvailableListener(ContainerAvailableListener listener);

  interface ContainerAvailableListener extends b_2.a_2 {
    void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
  }

  /** The status of a load, as the app reads it. */
  final class a_3 {
    private final Status status;

    a_3(Status status) {
      this.status = status;
    }

    public boolean d() {
      return status.isSuccess();
    }

    public int e() {
      return status.getStatusCode();
    }

    public String a() {
      return status.getStatusMessage();
    }
  }
}
