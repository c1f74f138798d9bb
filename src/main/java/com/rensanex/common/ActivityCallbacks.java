/*
 * Fans each Activity lifecycle call and onActivityResult out to the observers added with
 * subscribe, calling them one after another in the order they subscribed.
 */
package com.rensanex.common;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Forwards each lifecycle call and onActivityResult to every subscribed observer, in subscription
 * order.
 */
public class ActivityCallbacks {

    /**
     * Duplicates are kept, so an observer subscribed twice gets every call twice. Subscribe before
     * dispatch starts: adding from inside a callback changes the list under the running for-each,
     * whose iterator then throws ConcurrentModificationException.
     */
    private final ArrayList<ActivityObserver> observers = new ArrayList<ActivityObserver>();

    public void subscribe(ActivityObserver observer) {
        observers.add(observer);
    }

    public void onCreate(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onCreate(activity);
        }
    }

    public void onStart(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onStop(activity);
        }
    }

    public void onDestroy(Activity activity) {
        for (ActivityObserver observer : observers) {
            observer.onDestroy(activity);
        }
    }

    /**
     * No filtering by request code happens here, so every observer sees every result, whichever of
     * them started the request.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityObserver observer : observers) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }
}
