package net.hockeyapp.android;

/**
 * Stands in for HockeySDK's ExceptionHandler under its obfuscated name: a(exception, listener)
 * saves the exception as a crash report of the current thread. Hands on to
 * net.hockeyapp.android.ExceptionHandler.
 */
public final class d_2 {
  private d_2() {
  }

  public static void a(Throwable exception, CrashManagerListener listener) {
    ExceptionHandler.saveException(exception, Thread.currentThread(), listener);
  }
}
