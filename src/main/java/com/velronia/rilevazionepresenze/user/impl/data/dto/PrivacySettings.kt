/*
 * Groups the first-login prompt flag with the two data-collection consent flags.
 */
package com.velronia.rilevazionepresenze.user.impl.data.dto

internal data class PrivacySettings(
    val isToShowAtFirstLogin: Boolean,
    val isAllowCollectPerformanceData: Boolean,
    val isAllowCrashReportData: Boolean
)
