package com.applovin.c;

/**
 * Stand-in for the AppLovin SDK's ad (an ad service, not rebuilt here).
 */
public interface a_2 {
}
