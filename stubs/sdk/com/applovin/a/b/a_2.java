package com.applovin.a.b;

/**
 * Stand-in for the AppLovin SDK's loaded ad (an ad service, not rebuilt here).
 */
public class a_2 implements com.applovin.c.a_2 {
}
