/*
 * Runnable that captures an activity, a request code and a UUID at construction and passes all
 * three to a static method of AppLovinInterstitialActivity when run.
 */
package com.applovin.adview;

import java.util.UUID;

class p implements Runnable
{
    final AppLovinInterstitialActivity c;
    final int a;
    final UUID b;

    p(final AppLovinInterstitialActivity activity, final int requestCode, final UUID uuid)
    {
        this.c = activity;
        this.a = requestCode;
        this.b = uuid;
    }

    @Override
    public void run()
    {
        AppLovinInterstitialActivity.access$4600(c, a, b);
    }
}
