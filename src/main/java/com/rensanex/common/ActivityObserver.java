package com.rensanex.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the activity's lifecycle through ActivityCallbacks. onStart, onStop and
 * onActivityResult are empty, as some observers leave them out.
 */
public abstract class ActivityObserver {

    public abstract void onCreate(Activity activity);

    public void onStart(Activity activity) {
    }

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public void onStop(Activity activity) {
    }

    public abstract void onDestroy(Activity activity);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
