package com.rensanex.common;

import java.util.ArrayList;

/**
 * Called by the native side; hands each funnel step to every reporter added.
 */
public class JavaAnalytics {

    private final ArrayList<IAnalyticsReporter> reporters = new ArrayList<IAnalyticsReporter>();

    public void add(IAnalyticsReporter reporter) {
        reporters.add(reporter);
    }

    public void reportFunnelStep(String step) {
        for (IAnalyticsReporter reporter : reporters) {
            reporter.reportFunnelStep(step);
        }
    }
}
