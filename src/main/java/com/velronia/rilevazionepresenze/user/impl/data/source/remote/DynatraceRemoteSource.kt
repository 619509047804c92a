/*
 * Reads and writes the Dynatrace agent's user privacy options through its static API, and ends the
 * current Dynatrace visit on logout. Values written by setDynatraceParams are what the getters
 * later read back, so passing performancePermission true makes getIsAllowCollectPerformanceData
 * return true.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

import android.content.Context
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DynatraceRemoteSource @Inject constructor(
    @ApplicationContext private val context: Context
) : IDynatraceRemoteSource {
    /**
     * Returns true for PERFORMANCE or USER_BEHAVIOR and false for any other level, such as OFF.
     */
    override suspend fun getIsAllowCollectPerformanceData(): Boolean {
        val level = Dynatrace.getUserPrivacyOptions().dataCollectionLevel
        return level == DataCollectionLevel.PERFORMANCE ||
                level == DataCollectionLevel.USER_BEHAVIOR
    }

    override suspend fun getDataCollectionLevel(): DataCollectionLevel = Dynatrace.getUserPrivacyOptions().dataCollectionLevel

    override suspend fun getIsAllowCrashReportData(): Boolean = Dynatrace.getUserPrivacyOptions().isCrashReportingOptedIn

    override suspend fun setDynatraceParams(
        performancePermission: Boolean,
        crashPermission: Boolean
    ) {
        // Both options are built and applied together in one call, so each call replaces both
        // settings.
        Dynatrace.applyUserPrivacyOptions(
            UserPrivacyOptions.builder()
                .withDataCollectionLevel(when(performancePermission) {
                    // Only USER_BEHAVIOR or OFF is ever written here, never PERFORMANCE.
                    true -> DataCollectionLevel.USER_BEHAVIOR
                    else -> DataCollectionLevel.OFF
                })
                .withCrashReportingOptedIn(crashPermission)
                .build()
        )
    }

    override suspend fun logoutDynatraceSession() {
        Dynatrace.endVisit()
    }
}
