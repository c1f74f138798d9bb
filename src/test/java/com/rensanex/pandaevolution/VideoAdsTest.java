/*
 * Checks under Robolectric that each of the activity's five rewarded-video listeners can show a
 * video, and that each show reaches the native side as one completion in
 * ShadowVideoAdsJNI.videosCompleted. The zone tests pin which zone names each listener accepts
 * before and after a show.
 */
package com.rensanex.pandaevolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.ShadowVideoAdsJNI;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Rewarded video on each network, as the native side calls it on the started activity.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {

    MyNativeActivity activity;

    @Before
    public void start() {
        // The queue is static and outlives a test, so without clearing it a completion from an
        // earlier test would be polled or copied first.
        ShadowVideoAdsJNI.videosCompleted.clear();
        // Takes the activity through create, start and resume, the state in which the tests call
        // its listeners.
        activity = Robolectric.setupActivity(MyNativeActivity.class);
    }

    private static void assertShowsAndCompletes(BooleanSupplier canShow, BooleanSupplier show) throws Exception {
        assertTrue(canShow.getAsBoolean());
        assertTrue(show.getAsBoolean());
        // poll gives null on an empty queue, so a show that reported nothing fails here; FALSE is
        // the skipped flag, so the video must have played to the end.
        assertEquals(Boolean.FALSE, ShadowVideoAdsJNI.videosCompleted.poll());
    }

    @Test
    public void unityShowsAndCompletes() throws Exception {
        assertShowsAndCompletes(activity.unityadslistener::canShow, activity.unityadslistener::show);
    }

    @Test
    public void adColonyShowsAndCompletes() throws Exception {
        assertShowsAndCompletes(activity.adcolonyadslistener::canShow, activity.adcolonyadslistener::show);
    }

    @Test
    public void appLovinShowsAndCompletes() throws Exception {
        assertShowsAndCompletes(activity.applovinadslistener::canShow, activity.applovinadslistener::show);
    }

    @Test
    public void chartboostShowsAndCompletes() throws Exception {
        assertShowsAndCompletes(activity.chartboostadslistener::canShow, activity.chartboostadslistener::show);
    }

    @Test
    public void heyzapShowsAndCompletes() throws Exception {
        assertShowsAndCompletes(activity.heyzapadslistener::canShow, activity.heyzapadslistener::show);
    }

    @Test
    public void unityShowsOnlyItsOwnZonesAndNothingBeforeTheFirstFetch() {
        // Right after setup the doubler zone can show, while bonus is refused by both canShowZone
        // and showZone.
        assertTrue(activity.unityadslistener.canShowZone("doubler"));
        assertFalse(activity.unityadslistener.canShowZone("bonus"));
        assertFalse(activity.unityadslistener.showZone("bonus"));
        assertTrue(activity.unityadslistener.showZone(""));
        // A listener built outside the activity has had no fetch, so even the doubler zone cannot
        // show.
        assertFalse(new com.rensanex.unity.AdsListener().canShowZone("doubler"));
    }

    @Test
    public void adColonyMapsNamesToZonesAndAShownZoneGetsAFreshAd() {
        // A name that is no zone still reports showable, so canShowZone does not reject unknown
        // names.
        assertTrue(activity.adcolonyadslistener.canShowZone("not a zone name"));
        assertTrue(activity.adcolonyadslistener.showZone("doubler"));
        // Showing the same name twice succeeds, so a new ad is ready after the first is consumed.
        assertTrue(activity.adcolonyadslistener.showZone("doubler"));
        assertEquals(List.of(false, false), List.copyOf(ShadowVideoAdsJNI.videosCompleted));
    }

    @Test
    public void appLovinShowsDoublerZonesThroughTheZoneForm() {
        ShadowLog.clear();
        assertTrue(activity.applovinadslistener.showZone("offlinedoubler"));
        assertTrue(activity.applovinadslistener.showZone("bonus"));
        List<String> shown = ShadowLog.getLogsForTag("AppLovinIncentivizedInterstitial").stream()
                .map(item -> item.msg).filter(message -> message.startsWith("Showing")).toList();
        // Only offlinedoubler is logged with its zone; bonus goes through the zoneless show.
        assertEquals(List.of("Showing ad for zone offlinedoubler", "Showing ad"), shown);
    }

    @Test
    public void chartboostAndHeyzapTakeAnEmptyZoneAsTheDefaultAndNoOtherZone() {
        assertTrue(activity.chartboostadslistener.showZone(""));
        // The show consumes the default video, so canShow is false afterwards, while the doubler
        // zone is still reported showable.
        assertFalse(activity.chartboostadslistener.canShow());
        assertTrue(activity.chartboostadslistener.canShowZone("doubler"));
        assertFalse(activity.chartboostadslistener.canShowZone("bonus"));
        assertFalse(activity.chartboostadslistener.showZone("bonus"));

        assertTrue(activity.heyzapadslistener.showZone(""));
        // Each Heyzap show consumes its ad, so the same zone is not available again at once.
        assertFalse(activity.heyzapadslistener.canShowZone(""));
        assertTrue(activity.heyzapadslistener.showZone("offlinedoubler"));
        assertFalse(activity.heyzapadslistener.canShowZone("offlinedoubler"));
        // One completion from Chartboost and two from Heyzap, none skipped.
        assertEquals(List.of(false, false, false), List.copyOf(ShadowVideoAdsJNI.videosCompleted));
    }
}
