package com.google.android.gms.tagmanager;

import android.content.Context;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Tag Manager's TagManager (a service not served here): a() = its DataLayer,
 * b(containerId, defaultResource) = load a container. No container can be fetched here, so every
 * load answers at once with the app's default container, and the app goes on with its defaults.
 */
public final class TagManager extends e_2 {
  private static TagManager instance;

  private final DataLayer dataLayer = new DataLayer();

  private TagManager() {
  }

  public static synchronized TagManager getInstance(Context context) {
    if (instance == null) {
      instance = new TagManager();
    }
    return instance;
  }

  public void setVerboseLoggingEnabled(boolean enabled) {
  }

  public DataLayer a() {
    return dataLayer;
  }

  @Override
  public PendingResult<ContainerHolder> b(String containerId, int defaultContainerResourceId) {
    // No container is fetched: as Tag Manager does offline, the load ends with the app's default
    // container (its raw resource, which sets no values).
    return new Load(new Status(CommonStatusCodes.SUCCESS));
  }

  /** A load that has already ended with the given status. */
  private static final class Load extends PendingResult<ContainerHolder> {
    private final ContainerHolder holder;

    private boolean canceled;

    Load(final Status status) {
      final Container container = new Container();
      holder = new ContainerHolder() {
        @Override
        public b_2.b_3 b() {
          return new b_2.b_3(status);
        }

        @Override
        public Container c() {
          return container;
        }

        @Override
        public void a() {
        }

        @Override
        public void setContainerAvailableListener(ContainerAvailableListener listener) {
        }

        @Override
        public Status getStatus() {
          return status;
        }
      };
    }

    @Override
    public ContainerHolder await() {
      return holder;
    }

    @Override
    public ContainerHolder await(long time, TimeUnit unit) {
      return holder;
    }

    @Override
    public void cancel() {
      canceled = true;
    }

    @Override
    public boolean isCanceled() {
      return canceled;
    }

    @Override
    public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
      if (!canceled) {
        callback.onResult(holder);
      }
    }

    @Override
    public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
      setResultCallback(callback);
    }
  }
}
