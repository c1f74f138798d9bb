package com.google.a;

/**
 * Stand-in for the legacy Google Ads error code that m's callbacks name (an ad service, not
 * rebuilt here); nothing calls its members.
 */
public class b_2 {
}
