/*
 * Runs SDK work on the main thread: threadChange posts the event to the main looper.
 */
package com.garlatra.ycsdk.util;

import android.os.Handler;
import android.os.Looper;

public enum YCSDKThreadEvent {
    INSTANCE;

    public interface IThreadEvent {
        void runMainThread();
    }

    public void threadChange(final IThreadEvent event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                event.runMainThread();
            }
        });
    }
}
