// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {

    private RequestCallback<T> callback;
    private boolean done;
    private T result;
    private Throwable error;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    /** Not NIM API: finishes on the main looper, with success when error is null. */
    public InvocationFuture<T> complete(T result, Throwable error) {
        ImServer.MAIN.post(() -> {
            this.result = result;
            this.error = error;
            done = true;
            if (callback != null) {
                deliver();
            }
        });
        return this;
    }

    private void deliver() {
        if (error == null) {
            callback.onSuccess(result);
        } else {
            callback.onException(error);
        }
    }
}
