/*
 * Keeps four privacy flags in one private SharedPreferences file, which each method opens again by
 * name. When a key is missing, reads return a default: true for the first-login flag and false for
 * the other three. Two setters always write a fixed value, so those flags move only one way until
 * clearValues empties the file. The other two setters store the caller's value. Setters save with
 * apply, while clearValues uses commit.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PrivacySettingsSharedPreferences @Inject constructor(
    @ApplicationContext private val context: Context
){

    companion object {
        private const val PRIVACY_FILE_PREFERENCES_KEY = "PRIVACY_FILE_PREFERENCES_KEY"
        private const val IS_TO_SHOW_AT_FIRST_LOGIN_KEY = "IS_TO_SHOW_AT_FIRST_LOGIN_KEY"
        private const val IS_PRIVACY_SETTINGS_JUST_SET_KEY = "IS_PRIVACY_SETTINGS_JUST_SET_KEY"
        private const val IS_ALLOW_COLLECT_PERFORMANCE_DATA_KEY = "IS_ALLOW_COLLECT_PERFORMANCE_DATA_KEY"
        private const val IS_ALLOW_CRASH_REPORT_DATA_KEY = "IS_ALLOW_CRASH_REPORT_DATA_KEY"
    }

    suspend fun clearValues() {
        context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        ).edit().run {
            clear()
            // commit writes to disk synchronously and returns a success Boolean, whereas the
            // setters' apply updates memory at once and writes to disk later.
            commit()
        }
    }

    suspend fun getIsToShowAtFirstLogin(): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
        // The default of true makes a fresh install, or a file emptied by clearValues, report true
        // until setIsToShowAtFirstLogin runs.
        return sharedPreferences.getBoolean(IS_TO_SHOW_AT_FIRST_LOGIN_KEY, true)
    }

    suspend fun getIsPrivacySettingsJustSet(): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(IS_PRIVACY_SETTINGS_JUST_SET_KEY, false)
    }

    suspend fun getIsAllowCollectPerformanceData(): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(IS_ALLOW_COLLECT_PERFORMANCE_DATA_KEY, false)
    }

    suspend fun getIsAllowCrashReportData(): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(IS_ALLOW_CRASH_REPORT_DATA_KEY, false)
    }

    /**
     * This always stores false however many times it is called, so after one call
     * getIsToShowAtFirstLogin returns false until clearValues.
     */
    suspend fun setIsToShowAtFirstLogin() {
        context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )?.edit()?.run {
            putBoolean(IS_TO_SHOW_AT_FIRST_LOGIN_KEY, false)
            apply()
        }
    }

    /**
     * This stores true, and nothing in this class writes false here, so the flag stays true until
     * clearValues.
     */
    suspend fun setIsPrivacySettingsJustSet() {
        context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )?.edit()?.run {
            putBoolean(IS_PRIVACY_SETTINGS_JUST_SET_KEY, true)
            apply()
        }
    }

    /**
     * With apply, the getter sees the new value right away, even before the disk write completes.
     */
    suspend fun setIsAllowCollectPerformanceData(isAllowCollectPerformanceData: Boolean) {
        context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )?.edit()?.run {
            putBoolean(IS_ALLOW_COLLECT_PERFORMANCE_DATA_KEY, isAllowCollectPerformanceData)
            apply()
        }
    }

    suspend fun setIsAllowCrashReportData(isAllowCrashReportData: Boolean) {
        context.getSharedPreferences(
            PRIVACY_FILE_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )?.edit()?.run {
            putBoolean(IS_ALLOW_CRASH_REPORT_DATA_KEY, isAllowCrashReportData)
            apply()
        }
    }

}
