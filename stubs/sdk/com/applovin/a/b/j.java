package com.applovin.a.b;

import android.app.Activity;
import android.util.Log;

import com.applovin.c.b_2;
import com.applovin.c.c;
import com.applovin.c.d;
import com.applovin.c.e;
import com.applovin.c.n;

import java.util.HashMap;

/**
 * Stand-in for the AppLovin SDK's incentivized interstitial (an ad service, not rebuilt here). A
 * preload gives one ad once the SDK is initialised; showing consumes it, logs the zone it is shown
 * for, and reports it displayed, its reward verified, then hidden.
 */
public class j {

    private final n sdk;
    private a_2 ad;

    public j(n sdk) {
        this.sdk = sdk;
    }

    public void a(d loadListener) {
        if (sdk.initialized) {
            ad = new a_2();
        }
    }

    public boolean a() {
        return ad != null;
    }

    public void a(Activity activity, String zoneId, e videoListener, com.applovin.c.j errorListener,
                  c adDisplayListener, b_2 statusListener) {
        a_2 shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        Log.i("AppLovinIncentivizedInterstitial", zoneId == null ? "Showing ad" : "Showing ad for zone " + zoneId);
        if (adDisplayListener != null) {
            adDisplayListener.b(shown);
        }
        if (videoListener != null) {
            videoListener.a(shown, new HashMap<String, String>());
        }
        if (adDisplayListener != null) {
            adDisplayListener.a_(shown);
        }
    }
}
