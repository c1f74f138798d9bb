package com.applovin.a.a;

/**
 * Stand-in for the AppLovin SDK's full-screen ad (an ad service, not rebuilt here).
 */
public class al extends com.applovin.a.b.a_2 {
}
