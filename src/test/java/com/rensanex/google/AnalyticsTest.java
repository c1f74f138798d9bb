/*
 * Checks that funnel steps reported through MyNativeActivity's javaAnalytics reach both Google
 * Analytics and Facebook app events, in the order they were reported. It also checks that a step
 * reported before the activity is set up reaches neither. Google hits are read from the tracker's
 * recorded hits, and Facebook events from the SDK's debug log lines.
 */
package com.rensanex.google;

import static org.junit.Assert.assertEquals;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.rensanex.pandaevolution.MyNativeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void funnelStepsReachFacebookAndGoogleInOrderButNotBeforeCreate() {
        // Debug mode plus APP_EVENTS logging makes the Facebook SDK log each event, and those log
        // lines are the only place the test reads Facebook events from.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        ActivityController<MyNativeActivity> controller = Robolectric.buildActivity(MyNativeActivity.class);
        MyNativeActivity activity = controller.get();
        // controller.get() builds the activity without running onCreate, so no tracker exists yet
        // and this step must be dropped.
        activity.javaAnalytics.reportFunnelStep("too_early");
        controller.setup();
        activity.javaAnalytics.reportFunnelStep("tutorial_start");
        activity.javaAnalytics.reportFunnelStep("tutorial_end");

        List<String> googleActions = new ArrayList<String>();
        for (Map<String, String> hit : activity.googlelistener.tracker.hits) {
            // &ea is the event action parameter, which GoogleListener sets to the step name.
            googleActions.add(hit.get("&ea"));
        }
        assertEquals(List.of("tutorial_start", "tutorial_end"), googleActions);
        List<String> facebookEvents = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) {
            Matcher event = Pattern.compile("\"_eventName\":\"(\\w+)\"").matcher(item.msg);
            // Names starting with fb_mobile are the SDK's own events, not funnel steps, so they
            // are skipped.
            if (event.find() && !event.group(1).startsWith("fb_mobile")) {
                facebookEvents.add(event.group(1));
            }
        }
        assertEquals(List.of("tutorial_start", "tutorial_end"), facebookEvents);
    }
}
