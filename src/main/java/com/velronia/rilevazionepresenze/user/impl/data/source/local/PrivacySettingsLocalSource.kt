/*
 * Exposes privacy-consent flags as suspend functions by handing every read and write to the
 * injected PrivacySettingsSharedPreferences, running each call on Dispatchers.IO so preference
 * disk access stays off the caller's thread. The class keeps no state of its own; all values live
 * in that preferences object.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrivacySettingsLocalSource @Inject constructor(
    private val privacySettingsSharedPreferences: PrivacySettingsSharedPreferences
) : IPrivacySettingsLocalSource {
    /**
     * The stored value is the result of withContext, and the caller then resumes on its own
     * dispatcher.
     */
    override suspend fun getIsToShowAtFirstLogin(): Boolean = withContext(Dispatchers.IO) {
        privacySettingsSharedPreferences.getIsToShowAtFirstLogin()
    }

    override suspend fun getIsPrivacySettingsJustSet(): Boolean = withContext(Dispatchers.IO) {
        privacySettingsSharedPreferences.getIsPrivacySettingsJustSet()
    }

    override suspend fun getIsAllowCollectPerformanceData(): Boolean = withContext(Dispatchers.IO) {
        privacySettingsSharedPreferences.getIsAllowCollectPerformanceData()
    }

    override suspend fun getIsAllowCrashReportData(): Boolean = withContext(Dispatchers.IO) {
        privacySettingsSharedPreferences.getIsAllowCrashReportData()
    }

    /**
     * No value is passed, so the preferences object alone decides what gets stored;
     * setIsPrivacySettingsJustSet works the same way.
     */
    override suspend fun setIsToShowAtFirstLogin() {
        withContext(Dispatchers.IO) {
            privacySettingsSharedPreferences.setIsToShowAtFirstLogin()
        }
    }

    override suspend fun setIsPrivacySettingsJustSet() {
        withContext(Dispatchers.IO) {
            privacySettingsSharedPreferences.setIsPrivacySettingsJustSet()
        }
    }

    override suspend fun setIsAllowCollectPerformanceData(
        isAllowCollectPerformanceData: Boolean
    ) {
        withContext(Dispatchers.IO) {
            privacySettingsSharedPreferences.setIsAllowCollectPerformanceData(
                isAllowCollectPerformanceData
            )
        }
    }

    override suspend fun setIsAllowCrashReportData(isAllowCrashReportData: Boolean) {
        withContext(Dispatchers.IO) {
            privacySettingsSharedPreferences.setIsAllowCrashReportData(isAllowCrashReportData)
        }
    }

    /**
     * On logout this clears the stored values, so later reads get whatever defaults the
     * preferences object returns.
     */
    override suspend fun logoutSession() {
        withContext(Dispatchers.IO) {
            privacySettingsSharedPreferences.clearValues()
        }
    }
}
