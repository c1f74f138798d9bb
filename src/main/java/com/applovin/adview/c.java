package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Shows incentivized interstitial ads.
 * <p/>
 * Create instances using the
 * {@link c#a(Context)} and
 * {@link c#a(com.applovin.c.n)} methods.
 */
public class c {

    private com.applovin.a.b.j a;

    public c(com.applovin.c.n sdk) {
        if (sdk != null) {
            a = new com.applovin.a.b.j(sdk);
        } else {
            throw new IllegalArgumentException("SDK cannot be null");
        }
    }

    /**
     * Creates a new instance.
     */
    public static c a(Context context) {
        return a(com.applovin.c.n.c(context));
    }

    /**
     * Creates a new instance with an SDK object.
     */
    public static c a(com.applovin.c.n sdk) {
        return new c(sdk);
    }

    /**
     * Shows an incentivized interstitial ad.
     */
    public void a(Activity activity, com.applovin.c.e videoListener, com.applovin.c.j errorListener,
                     com.applovin.c.c adDisplayListener) {
        a(activity, videoListener, errorListener, adDisplayListener, null);
    }

    /**
     * Shows an incentivized interstitial ad.
     */
    public void a(Activity activity, com.applovin.c.e videoListener, com.applovin.c.j errorListener,
                     com.applovin.c.c adDisplayListener, com.applovin.c.b_2 statusListener) {
        a(activity, null, videoListener, errorListener, adDisplayListener, statusListener);
    }

    /**
     * Shows an incentivized interstitial ad in the given zone.
     */
    public void a(Activity activity, String zoneId, com.applovin.c.e videoListener,
                     com.applovin.c.j errorListener, com.applovin.c.c adDisplayListener,
                     com.applovin.c.b_2 statusListener) {
        a.a(activity, zoneId, videoListener, errorListener, adDisplayListener, statusListener);
    }

    /**
     * Preloads an ad. A null listener is accepted, but a hint is logged.
     *
     * @param loadListener A listener to be informed about the load status of the ad.  Can be null.
     */
    public void a(com.applovin.c.d loadListener) {
        if (loadListener == null) {
            Log.i("AppLovinIncentivizedInterstitial", "AppLovinAdLoadListener was null when preloading incentivized " +
                                                      "interstitials; using a listener is highly recommended.");
        }

        a.a(loadListener);
    }

    /**
     * Queries whether or not an ad is ready for display.
     *
     * @return <code>true</code> if an ad is ready, else <code>false</code>
     */
    public boolean a() {
        return a.a();
    }
}
