package com.applovin.c;

/**
 * Stand-in for the AppLovin SDK's ad load listener; the app passes none (an ad service, not rebuilt here).
 */
public interface d {
}
