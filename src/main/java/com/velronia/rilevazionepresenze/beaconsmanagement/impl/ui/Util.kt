/*
 * Turns an error code string into a localized message from the module's string resources, resolved
 * through the given fragment.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.ui

import androidx.fragment.app.Fragment

import com.velronia.rilevazionepresenze.beaconsmanagement.R

class Util {
    companion object {
        fun getErrorMessage(fragment: Fragment, errorCode: String): String {
            // Matching is exact and case-sensitive, and unknown codes fall back to the
            // REGISTER_SERVICE_ERROR text, so "authentication_error" gets that fallback.
            return when(errorCode) {
                "REGISTER_SERVICE_ERROR" -> fragment.getString(R.string.error_msg_REGISTER_SERVICE_ERROR)
                "AUTHENTICATION_ERROR" -> fragment.getString(R.string.error_msg_AUTHENTICATION_ERROR)
                "NO_BEACON_VALIDATION_ERROR" -> fragment.getString(R.string.error_msg_NO_BEACON_VALIDATION_ERROR)
                "OUT_OF_HOURS_VALIDATION_ERROR" -> fragment.getString(R.string.error_msg_OUT_OF_HOURS_VALIDATION_ERROR)
                else -> fragment.getString(R.string.error_msg_REGISTER_SERVICE_ERROR)
            }
        }
    }
}
