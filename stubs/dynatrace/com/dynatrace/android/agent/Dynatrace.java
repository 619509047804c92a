// Stand-in for Dynatrace's OneAgent SDK (not served by the registry): keeps the privacy options applied so that
// they read back, and counts ended visits. It monitors and sends nothing.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private static UserPrivacyOptions options = UserPrivacyOptions.builder().build();
    private static int endedVisits;

    private Dynatrace() {
    }

    public static synchronized UserPrivacyOptions getUserPrivacyOptions() {
        return options;
    }

    public static synchronized void applyUserPrivacyOptions(UserPrivacyOptions userPrivacyOptions) {
        options = userPrivacyOptions;
    }

    public static synchronized void endVisit() {
        endedVisits++;
    }

    public static synchronized int getEndedVisits() {
        return endedVisits;
    }
}
