package com.applovin.c;

/**
 * Stand-in for the AppLovin SDK's display listener (an ad service, not rebuilt here).
 */
public interface c {

    /**
     * The ad was hidden.
     */
    void a_(a_2 ad);

    /**
     * The ad was displayed.
     */
    void b(a_2 ad);
}
