// Stand-in for Dynatrace's OneAgent SDK (not served by the registry): the agent's start hook; there is no agent to start.
package com.dynatrace.android.callback;

import android.app.Application;

public final class Callback {
    private Callback() {
    }

    public static void onCreate(Application application) {
    }
}
