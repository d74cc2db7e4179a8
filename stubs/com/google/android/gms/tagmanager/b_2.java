package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Tag Manager's ContainerHolder under its obfuscated name (tag manager is a
 * service not served here): b() = its status (d() = success, e() = status code, a() = message),
 * c() = the container, a() = release. a_2 is its ContainerAvailableListener.
 */
public interface b_2 {
  b_3 b();

  com.google.android.gms.tagmanager.a_2 c();

  void a();

  interface a_2 {
  }

  /** The status of a load, as the app reads it. */
  final class b_3 {
    private final Status status;

    b_3(Status status) {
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
