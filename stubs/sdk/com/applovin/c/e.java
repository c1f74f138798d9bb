package com.applovin.c;

import java.util.Map;

/**
 * Stand-in for the AppLovin SDK's reward listener (an ad service, not rebuilt here).
 */
public interface e {

    /**
     * The reward could not be validated.
     */
    void a(a_2 ad, int errorCode);

    /**
     * The reward was verified.
     */
    void a(a_2 ad, Map response);

    /**
     * The user is over the reward quota.
     */
    void b(a_2 ad, Map response);

    /**
     * The reward was rejected.
     */
    void c(a_2 ad, Map response);

    /**
     * The user declined to view the ad.
     */
    void c_(a_2 ad);
}
