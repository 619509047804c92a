/*
 * Turns an error code string into a localized message read through a fragment's resources.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.ui

import androidx.fragment.app.Fragment
import com.velronia.rilevazionepresenze.dailycalendar.R

/**
 * The class holds no state. The function lives in the companion, so it is called as
 * Utils.getErrorMessage without an instance.
 */
class Utils {
    companion object {
        /**
         * Codes match exactly and case-sensitively, and any unlisted code falls back to the
         * generic message. Fragment.getString needs the fragment attached to a context.
         */
        fun getErrorMessage(fragment: Fragment, errorCode: String): String {
            return when (errorCode) {
                "NO_LESSONS_FOUND" -> fragment.getString(R.string.error_msg_NO_LESSONS_FOUND)
                "AUTHENTICATION_ERROR" -> fragment.getString(R.string.error_msg_AUTHENTICATION_ERROR)
                "LESSONS_CALENDAR_SERVICE_ERROR" -> fragment.getString(R.string.error_msg_LESSONS_CALENDAR_SERVICE_ERROR)
                "EXAMS_IN_DEBT_SERVICE_ERROR" -> fragment.getString(R.string.error_msg_EXAMS_IN_DEBT_SERVICE_ERROR)
                "NO_EXAMS_IN_DEBT_FOUND" -> fragment.getString(R.string.error_msg_NO_EXAMS_IN_DEBT_FOUND)
                "GENERIC_ERROR" -> fragment.getString(R.string.error_msg_GENERIC_ERROR)
                else -> fragment.getString(R.string.error_msg_GENERIC_ERROR)
            }
        }
    }
}
