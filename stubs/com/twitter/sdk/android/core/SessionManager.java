package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter kit's SessionManager (a sign-in service not served here): the active
 * session, b() = getActiveSession, c() = clearActiveSession.
 */
public class SessionManager<T> {
  private T activeSession;

  public synchronized T getActiveSession() {
    return activeSession;
  }

  public synchronized void setActiveSession(T session) {
    activeSession = session;
  }

  public synchronized void clearActiveSession() {
    activeSession = null;
  }

  public T b() {
    return getActiveSession();
  }

  public void c() {
    clearActiveSession();
  }
}
