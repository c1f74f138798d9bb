package com.google.a.a;

/**
 * Stand-in for the legacy Google Ads view that m's callbacks name (an ad service, not rebuilt
 * here); nothing calls its members.
 */
public class l {
}
