/*
 * Display callback bound to the interstitial activity. a_ forwards the ad to a static method of
 * the activity. b casts the ad, stores it in the activity's h field, and passes it to another
 * static method only while the activity's j flag is false.
 */
package com.applovin.adview;

class q implements com.applovin.c.c
{
    final AppLovinInterstitialActivity a;

    q(final AppLovinInterstitialActivity activity)
    {
        this.a = activity;
    }

    @Override
    public void a_(final com.applovin.c.a_2 ad)
    {
        AppLovinInterstitialActivity.access$4700(a, ad);
    }

    @Override
    public void b(final com.applovin.c.a_2 ad)
    {
        a.h = (com.applovin.a.b.a_2) ad;
		
        if ( !a.j )
        {
            AppLovinInterstitialActivity.access$5100(a, ad);
        }
    }
}
