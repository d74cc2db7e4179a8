/*
 * Turns a single OkHttp WebSocket session into an Observable of incoming text frames. On subscribe
 * it opens the socket, sends the given message once the socket opens, and emits every text frame
 * received while the subscriber is still subscribed. A close from the server completes the stream
 * and a failure errors it. Unsubscribing runs closeSocket, which sends a normal close if none has
 * happened yet and then cancels whatever socket is still referenced. The volatile closed and
 * socket flags are shared between listener callbacks and the unsubscribe path.
 */
package com.lansadex.android.service.rx;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class WebSocketObservable {

    public static Observable<String> connect(final OkHttpClient client, final Request request, final String message) {
        return Observable.defer(() -> Observable.create(new Observable.OnSubscribe<String>() {
            // These fields belong to an OnSubscribe instance created for each subscription, so
            // subscriptions to the returned Observable do not share them.
            private volatile boolean closed;
            private volatile WebSocket socket;

            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribeSocket(subscriber);
            }

            public void subscribeSocket(final Subscriber<? super String> subscriber) {
                closed = false;

                try {
                    // newWebSocket returns before the connection opens, so socket is already set
                    // here and closeSocket can close a socket that is still connecting.
                    socket = client.newWebSocket(request, new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            try {
                                closed = false;
                                socket = webSocket;
                                // The message is sent once for each open, and only after the
                                // handshake succeeds.
                                socket.send(message);
                            } catch (Throwable e) {
                                subscriber.onError(e);
                            }
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String data) {
                            closed = false;

                            try {
                                // Frames that arrive after unsubscription are dropped instead of
                                // being emitted.
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(data);
                                }
                            } catch (Throwable e) {
                                subscriber.onError(e);
                            }
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            try {
                                // Setting closed here makes a later closeSocket skip its own close
                                // frame and only cancel the socket.
                                closed = true;
                                // Answer the peer's close frame with a normal closure.
                                webSocket.close(1000, null);
                            } catch (Throwable ignore) {}
                        }

                        @Override
                        public void onClosed(WebSocket webSocket, int code, String reason) {
                            closed = true;
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable error, Response response) {
                            closed = true;
                            // A failure always sets closed and reports the error, whatever the
                            // subscription state is.
                            subscriber.onError(error);
                        }
                    });

                    // The close hook is registered only when newWebSocket returned without
                    // throwing, so a failed creation leaves nothing to close.
                    subscriber.add(Subscriptions.create(this::closeSocket));
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }

            // try a graceful close first, then cancel whatever socket is left
            private void closeSocket() {
                // With closed false and a live socket, this sends a normal close and clears
                // socket, so the cancel below is skipped. If closed was already true, for example
                // after onClosing, the close is skipped and the socket is cancelled instead.
                if (!closed) {
                    if (socket != null) {
                        try {
                            closed = true;
                            socket.close(1000, "Close");
                            socket = null;
                        } catch (Throwable ignore) {}
                    }
                }

                // This catches any socket left over, either because closed was already true or
                // because close threw before socket was cleared, and drops it with cancel.
                if (this.socket != null) {
                    this.socket.cancel();
                    socket = null;
                }
            }
        }));
    }
}
