/*
 * Receives funnel step names from JavaAnalytics, one call per step.
 */
package com.rensanex.common;

public interface IAnalyticsReporter {

    void reportFunnelStep(String step);
}
