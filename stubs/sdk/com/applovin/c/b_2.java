package com.applovin.c;

/**
 * Stand-in for the AppLovin SDK's status listener; the app passes none (an ad service, not rebuilt here).
 */
public interface b_2 {
}
