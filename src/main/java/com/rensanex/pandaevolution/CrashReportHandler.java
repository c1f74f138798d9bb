/*
 * Process-wide uncaught-exception handler that sends the crash's stack trace text to native code
 * through VideoAdsJNI and then passes the exception to the handler it wraps.
 */
package com.rensanex.pandaevolution;

import android.util.Log;

import com.rensanex.common.VideoAdsJNI;

class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    final MyNativeActivity activity;
    /**
     * Package-visible so MyNativeActivity can unwrap an installed instance instead of stacking a
     * new one on top.
     */
    final Thread.UncaughtExceptionHandler defaultHandler;

    CrashReportHandler(MyNativeActivity activity, Thread.UncaughtExceptionHandler defaultHandler) {
        this.activity = activity;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        String messages = Log.getStackTraceString(exception);
        VideoAdsJNI.crash(messages);
        defaultHandler.uncaughtException(thread, exception);
    }
}
