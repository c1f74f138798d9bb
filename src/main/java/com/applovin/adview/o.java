/*
 * Runnable that compares its stored ad with the activity's y and A fields and calls the activity's
 * j or l for whichever matches; if neither matches, nothing is called.
 */
package com.applovin.adview;

import com.applovin.a.a.al;

class o implements Runnable
{
    final AppLovinInterstitialActivity b;
    final al a;

    o(final AppLovinInterstitialActivity activity, final al ad)
    {
        this.b = activity;
        this.a = ad;
    }

    @Override
    public void run()
    {
        if ( a.equals( b.y ) )
            b.j();
        else if ( a.equals( b.A ) )
            b.l();
    }
}
