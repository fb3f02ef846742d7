/*
 * Stand-in for the suzzy tools library (no registry serves it): the answer of a request as text,
 * on the main thread. A failure is only logged unless onError is overridden.
 */
package com.suzzy.tools.http.callback;

import android.util.Log;

public abstract class StringCallback {

    public abstract void onResponse(String response);

    public void onError(Exception e) {
        Log.w("HttpUtil", "request failed: " + e);
    }
}
