/*
 * Maps service error codes to localized messages from the given fragment's resources. Any code not
 * listed falls back to the generic error text.
 */
package com.velronia.rilevazionepresenze.ui

import androidx.fragment.app.Fragment
import com.velronia.rilevazionepresenze.R

class Utils {

    companion object {

        /**
         * Matching is exact and case-sensitive. For example, "generic_error" hits the else branch
         * and still returns the generic message.
         */
        fun getErrorMessage(fragment: Fragment, errorCode: String): String {
            return when (errorCode) {
                "REGISTER_SERVICE_ERROR" -> fragment.getString(R.string.attendance_register_service_error)
                // Matches through the shared constant, so changing its value changes which code
                // selects this message.
                AUTHENTICATION_ERROR -> fragment.getString(R.string.authentication_error)
                "NO_LESSONS_FOUND" -> fragment.getString(R.string.attendance_no_lessons_found)
                "EXAMS_IN_DEBT_SERVICE_ERROR" -> fragment.getString(R.string.home_exams_in_debt_service_error)
                "GENERIC_ERROR" -> fragment.getString(R.string.generic_error)
                "NO_EXAMS_IN_DEBT_FOUND" -> fragment.getString(R.string.no_exams_in_debt_found)
                "LESSONS_CALENDAR_SERVICE_ERROR" -> fragment.getString(R.string.home_lessons_service_error)
                else -> {
                    fragment.getString(R.string.generic_error)
                }
            }
        }
    }
}
