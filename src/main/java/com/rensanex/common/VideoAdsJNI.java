package com.rensanex.common;

/**
 * Calls into the native game, which MyNativeActivity loads.
 */
public class VideoAdsJNI {

    /**
     * Reports an uncaught exception's stack trace.
     */
    public static native void crash(String messages);

    /**
     * Reports the end of a rewarded video: skipped is false when the reward is earned.
     */
    public static native void videoCompleted(boolean skipped);
}
