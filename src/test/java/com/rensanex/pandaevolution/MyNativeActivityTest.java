/*
 * Runs MyNativeActivity under Robolectric and checks its Android-facing behaviour. This covers
 * lifecycle fan-out to every subscribed observer, binding and unbinding the billing service, and
 * handing an uncaught exception to the native side before the earlier handler. It also covers the
 * store, mail and URL intents the activity starts, and the advertising id string it fills after
 * resume.
 */
package com.rensanex.pandaevolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.android.vending.billing.InAppBillingService;
import com.rensanex.common.ActivityCallbacks;
import com.rensanex.common.ActivityObserver;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import host.ShadowVideoAdsJNI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts MyNativeActivity as the host does; the README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNativeActivityTest {

    /**
     * Records each callback by name, adding the request code for results, so a whole sequence can
     * be compared as one list.
     */
    static class RecordingObserver extends ActivityObserver {
        final List<String> calls = new ArrayList<String>();

        @Override public void onCreate(Activity activity) { calls.add("create"); }
        @Override public void onStart(Activity activity) { calls.add("start"); }
        @Override public void onResume(Activity activity) { calls.add("resume"); }
        @Override public void onPause(Activity activity) { calls.add("pause"); }
        @Override public void onStop(Activity activity) { calls.add("stop"); }
        @Override public void onDestroy(Activity activity) { calls.add("destroy"); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
    }

    @Test
    public void startsAndEveryObserverGetsTheWholeLifecycle() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        InAppBillingService.register(application);
        ActivityController<MyNativeActivity> controller = Robolectric.buildActivity(MyNativeActivity.class);
        MyNativeActivity activity = controller.get();
        // callbacks is read by reflection and both observers are added before setup, so they are
        // already subscribed when onCreate is dispatched.
        Field field = MyNativeActivity.class.getDeclaredField("callbacks");
        field.setAccessible(true);
        RecordingObserver first = new RecordingObserver();
        RecordingObserver last = new RecordingObserver();
        ActivityCallbacks callbacks = (ActivityCallbacks) field.get(activity);
        callbacks.subscribe(first);
        callbacks.subscribe(last);

        controller.setup();
        assertEquals("com.rensanex.pandaevolution", activity.getPackageName());
        // With the store registered, setup leaves exactly one bound service connection, and the
        // check after destroy expects it to be unbound.
        assertEquals(1, shadowOf(application).getBoundServiceConnections().size());
        // Called between resume and pause, so "result 7" lands between them in each observer's
        // list.
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();

        List<String> expected = List.of("create", "start", "resume", "result 7", "pause", "stop", "destroy");
        assertEquals(expected, first.calls);
        // Both observers must get the same full sequence, showing that an observer subscribed
        // second is not skipped.
        assertEquals(expected, last.calls);
        assertTrue(activity.isDestroyed());
        assertEquals(1, shadowOf(application).getUnboundServiceConnections().size());
    }

    @Test
    public void crashReachesTheNativeSideThenThePreviousHandler() throws Exception {
        List<Throwable> handled = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler is installed before the activity starts, so it is the earlier
        // handler the activity chains to; the finally block restores the real one.
        Thread.setDefaultUncaughtExceptionHandler((thread, exception) -> handled.add(exception));
        try {
            Robolectric.setupActivity(MyNativeActivity.class);
            // The activity is set up twice, yet exactly one trace and one call to the recorder are
            // expected, so installing the handler again must not stack a second forwarder.
            Robolectric.setupActivity(MyNativeActivity.class);
            // Cleared after setup so that only traces from this crash are counted.
            ShadowVideoAdsJNI.crashes.clear();
            IllegalStateException crash = new IllegalStateException("boom");
            // The handler is invoked directly rather than by throwing, so the test thread survives
            // and this test's method name appears in the trace.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            String trace = ShadowVideoAdsJNI.crashes.poll(5, TimeUnit.SECONDS);
            // The trace starts with Throwable.toString(): the class name, then the message.
            assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"));
            assertTrue(trace.contains("crashReachesTheNativeSideThenThePreviousHandler"));
            assertEquals(0, ShadowVideoAdsJNI.crashes.size());
            assertEquals(List.of(crash), handled);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void rateOpensThisPackagesStorePage() {
        MyNativeActivity activity = Robolectric.setupActivity(MyNativeActivity.class);
        activity.rate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.rensanex.pandaevolution"), intent.getData());
        // Only these three flags are checked, masked out of whatever other flags the intent
        // carries.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void emailOffersAChooserOverSend() {
        MyNativeActivity activity = Robolectric.setupActivity(MyNativeActivity.class);
        activity.email("support@example.com", "Hello", "Body");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels as the chooser's EXTRA_INTENT; the message/rfc822 type offers it
        // to apps that accept mail messages.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertEquals("support@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openUrlPinsPlayLinksAndFlagsAmazonLinks() {
        MyNativeActivity activity = Robolectric.setupActivity(MyNativeActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        activity.openUrl("https://play.google.com/store/apps/details?id=x");
        // Play Store links are pinned to the com.android.vending package, other links carry no
        // package, and amzn links get the same three flags that rate() sets.
        assertEquals("com.android.vending", shadow.getNextStartedActivity().getPackage());
        activity.openUrl("https://example.com/");
        assertNull(shadow.getNextStartedActivity().getPackage());
        activity.openUrl("amzn://apps/android?p=x");
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        assertEquals(flags, shadow.getNextStartedActivity().getFlags() & flags);
    }

    @Test
    public void withoutTheStoreAppAPlayLinkGoesToAnyHandlerAndNoMailOrStoreAppIsIgnored() {
        MyNativeActivity activity = Robolectric.setupActivity(MyNativeActivity.class);
        // checkActivities(true) makes startActivity fail for intents that no activity resolves, so
        // only the browser added below can handle anything.
        shadowOf(activity.getApplication()).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        ComponentName browserActivity = new ComponentName("com.example.browser", "Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browserActivity);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browserActivity, browser);
        activity.openUrl("https://play.google.com/store/apps/details?id=x");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // With no store app present, the Play link goes out without a package and resolves to the
        // browser.
        assertNull(intent.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=x", intent.getDataString());

        activity.email("support@example.com", "Hello", "Body");
        // No mail app or store app resolves, so email and rate start nothing and throw nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.rate();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void advertisingIdIsFilledAfterResume() throws Exception {
        // After create() alone the string is empty; it is filled only once the activity resumes.
        ActivityController<MyNativeActivity> controller = Robolectric.buildActivity(MyNativeActivity.class).create();
        MyNativeActivity activity = controller.get();
        assertEquals("", activity.getAdvertisingIdInfoString());
        controller.start().resume();
        String info = awaitAdvertisingId(activity, "");
        // The expected form is a 36-character id, a comma, then a flag. The flag turns from Y to N
        // once the limit-ad-tracking preference is set, while the id stays the same.
        assertTrue(info, info.matches("[0-9a-f-]{36},Y"));
        String id = info.split(",")[0];

        // commit writes synchronously, so the change is in place before pause and resume refresh
        // the string.
        activity.getSharedPreferences(AdvertisingIdClient.PREFERENCES, 0).edit()
                .putBoolean(AdvertisingIdClient.LIMIT_AD_TRACKING, true).commit();
        controller.pause().resume();
        assertEquals(id + ",N", awaitAdvertisingId(activity, info));
    }

    private static String awaitAdvertisingId(MyNativeActivity activity, String old) throws InterruptedException {
        // Waits until the string differs from old, polling every 50 ms for at most 100 tries; on
        // timeout it returns the unchanged string and the caller's assert fails.
        for (int tries = 0; tries < 100 && activity.getAdvertisingIdInfoString().equals(old); ++tries) {
            Thread.sleep(50);
        }
        return activity.getAdvertisingIdInfoString();
    }
}
