/*
 * Declares suspending calls to read Dynatrace consent as a level or two flags, set both flags at
 * once, and end the session.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

import com.dynatrace.android.agent.conf.DataCollectionLevel

interface IDynatraceRemoteSource {
    suspend fun getIsAllowCollectPerformanceData(): Boolean
    suspend fun getDataCollectionLevel(): DataCollectionLevel
    suspend fun getIsAllowCrashReportData(): Boolean
    suspend fun setDynatraceParams(performancePermission: Boolean, crashPermission: Boolean)
    suspend fun logoutDynatraceSession()
}
