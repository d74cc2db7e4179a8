package com.google.android.gms.tagmanager;

import android.content.Context;
import com.google.android.gms.common.api.PendingResult;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Tag Manager's TagManager under its obfuscated name (tag manager is a
 * service not served here): a(context) = getInstance, a(containerId, defaultResource) = load a
 * container, whose a(time, unit) = await. TagManager has the plain names.
 */
public abstract class e_2 {
  public static e_2 a(Context context) {
    return TagManager.getInstance(context);
  }

  public abstract PendingResult<ContainerHolder> b(String containerId, int defaultContainerResourceId);

  public a_2 a(String containerId, int defaultContainerResourceId) {
    return new a_2(b(containerId, defaultContainerResourceId));
  }

  /** A pending load: a(time, unit) waits for its holder. */
  public static final class a_2 {
    private final PendingResult<ContainerHolder> pending;

    a_2(PendingResult<ContainerHolder> pending) {
      this.pending = pending;
    }

    public ContainerHolder a(long time, TimeUnit unit) {
      return pending.await(time, unit);
    }
  }
}
