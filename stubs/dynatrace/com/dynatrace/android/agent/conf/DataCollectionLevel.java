// Stand-in for Dynatrace's OneAgent SDK (not served by the registry): the data collection levels.
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    OFF, PERFORMANCE, USER_BEHAVIOR
}
