/*
 * Declares suspending storage for the user's consent to performance and crash report data
 * collection, for two first-login privacy flags, and a session logout operation.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

interface IPrivacySettingsLocalSource {
    suspend fun setIsAllowCollectPerformanceData(isAllowCollectPerformanceData: Boolean)
    suspend fun getIsAllowCollectPerformanceData(): Boolean
    suspend fun setIsAllowCrashReportData(isAllowCrashReportData: Boolean)
    suspend fun getIsAllowCrashReportData(): Boolean
    suspend fun setIsToShowAtFirstLogin()
    suspend fun getIsToShowAtFirstLogin(): Boolean
    suspend fun setIsPrivacySettingsJustSet()
    suspend fun getIsPrivacySettingsJustSet(): Boolean
    suspend fun logoutSession()
}
