/*
 * Native game activity that loads the "native-activity" library and hosts its Java-side services.
 * The constructor registers the ad, billing, Facebook and Google listeners with one
 * ActivityCallbacks, and each lifecycle override calls the superclass and then fans the event out
 * to them. It also installs a crash handler on create, refreshes the advertising ID on each
 * resume, and offers helpers to rate the app, send email and open URLs.
 */
package com.rensanex.pandaevolution;

import android.app.NativeActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rensanex.billing.BillingListener;
import com.rensanex.common.ActivityCallbacks;
import com.rensanex.common.JavaAnalytics;
import com.rensanex.facebook.FacebookListener;
import com.rensanex.google.GoogleListener;
import com.rensanex.unity.AdsListener;

public class MyNativeActivity extends NativeActivity {

    static {
        System.loadLibrary("native-activity");
    }

    public JavaAnalytics javaAnalytics = new JavaAnalytics();
    public FacebookListener facebooklistener = new FacebookListener();
    public GoogleListener googlelistener = new GoogleListener();
    public AdsListener unityadslistener = new AdsListener();
    public com.rensanex.adcolony.AdsListener adcolonyadslistener = new com.rensanex.adcolony.AdsListener();
    public com.rensanex.applovin.AdsListener applovinadslistener = new com.rensanex.applovin.AdsListener();
    public com.rensanex.heyzap.AdsListener heyzapadslistener = new com.rensanex.heyzap.AdsListener();
    public com.rensanex.chartboost.AdsListener chartboostadslistener = new com.rensanex.chartboost.AdsListener();
    public BillingListener billinglistener = new BillingListener();
    /**
     * Written by AdvertisingIdRunnable from a background thread as "id,flag"; stays "" until a
     * lookup succeeds.
     */
    public String advertisingIdInfoString = "";

    private ActivityCallbacks callbacks = new ActivityCallbacks();

    public MyNativeActivity() {
        // All eight listeners receive lifecycle events; only the Facebook and Google ones are also
        // added to javaAnalytics.
        callbacks.subscribe(facebooklistener);
        callbacks.subscribe(googlelistener);
        callbacks.subscribe(unityadslistener);
        callbacks.subscribe(adcolonyadslistener);
        callbacks.subscribe(applovinadslistener);
        callbacks.subscribe(heyzapadslistener);
        callbacks.subscribe(chartboostadslistener);
        callbacks.subscribe(billinglistener);
        javaAnalytics.add(facebooklistener);
        javaAnalytics.add(googlelistener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // If an earlier instance already installed a CrashReportHandler, its wrapped handler is
        // reused, so recreating the activity replaces the wrapper instead of nesting it and
        // sending the crash twice.
        if (defaultHandler instanceof CrashReportHandler) {
            defaultHandler = ((CrashReportHandler) defaultHandler).defaultHandler;
        }
        // Wraps the handler that was installed before this activity's, so crashes reach native code
        // once and then still get the platform's usual handling.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, defaultHandler));
        callbacks.onCreate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        callbacks.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        callbacks.onResume(this);
        // A new lookup thread starts on every resume, so a changed ad-tracking setting is picked
        // up once that lookup finishes.
        fetchAdvertisingIdInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        callbacks.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        callbacks.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callbacks.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbacks.onActivityResult(requestCode, resultCode, data);
    }

    public void rate() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            // With no store app the exception is ignored and nothing happens.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void email(String email, String subject, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            // message/rfc822 limits the chooser to apps that accept email.
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
        }
    }

    public void openUrl(String urlString) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        if (urlString.startsWith("http://play.google.com") || urlString.startsWith("https://play.google.com")) {
            intent.setPackage("com.android.vending");
        }
        if (urlString.startsWith("amzn://")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the Play Store app is missing, the package restriction is cleared and the same
            // URL is retried with any app that handles it.
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    private void fetchAdvertisingIdInfo() {
        Context context = getApplicationContext();
        Thread thread = new Thread(new AdvertisingIdRunnable(this, context));
        thread.start();
    }

    /**
     * Returns whatever the latest successful lookup stored; a lookup started by the current resume
     * may still be running.
     */
    public String getAdvertisingIdInfoString() {
        return advertisingIdInfoString;
    }
}
