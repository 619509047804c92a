/*
 * Maps login error codes to localized message strings through the fragment's resources, and holds
 * two fixed constants. The match is exact and case-sensitive.
 */
package com.velronia.rilevazionepresenze.authentication.impl.ui

import androidx.fragment.app.Fragment
import com.velronia.authentication.R

class Utils {
    companion object {
        const val TOKEN_SCOPE = "HCM"
        const val LOGIN_CREDENTIALS_CHANGED_ERROR_CODE = "0202"

        /**
         * Any code not listed, including an empty string, gets the same message as
         * "UNABLE_TO_LOGIN".
         */
        fun getErrorMessage(fragment: Fragment, errorCode: String): String = when (errorCode) {
            "INSERT_USER_ACCOUNT" -> fragment.getString(R.string.error_msg_INSERT_USER_ACCOUNT)
            "UNSET_USERNAME_PWD" -> fragment.getString(R.string.error_msg_UNSET_USERNAME_PWD)
            "NO_REGISTRATION_NUMBER_FOUND" -> fragment.getString(R.string.error_msg_NO_REGISTRATION_NUMBER_FOUND)
            "INVALID_USERNAME_PWD" -> fragment.getString(R.string.error_msg_INVALID_USERNAME_PWD)
            "UNABLE_TO_LOGIN" -> fragment.getString(R.string.error_msg_UNABLE_TO_LOGIN)
            else -> fragment.getString(R.string.error_msg_UNABLE_TO_LOGIN)
        }
    }
}
