/*
 * Stateless helpers for device and app facts: manufacturer detection, language code normalisation,
 * a version string built from a format resource, the package version name, a one-button alert
 * dialog and a label for a build type name. Each reads Build fields, the default locale or system
 * resources at call time.
 */
package com.velronia.rilevazionepresenze.common

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build

import androidx.fragment.app.Fragment

import java.util.Locale

class Utils {
    companion object {
        private const val MANUFACTURE_GOOGLE = "Android"
        private const val MANUFACTURE_HUAWEI = "huawei"

        fun isHuaweiDevice(): Boolean {
            val manufactureName = Build.MANUFACTURER
            val brand = Build.BRAND
            // Matches if either MANUFACTURER or BRAND contains "huawei" in any case, e.g. brand
            // "HUAWEI" lowercases to a match.
            return listOf(manufactureName, brand).any { it.lowercase(Locale.getDefault()).contains(MANUFACTURE_HUAWEI) }
        }

        fun getLanguageCode(): String {
            var lang = Locale.getDefault().language
            // Legacy ISO codes map to current ones, e.g. "iw" becomes "HE"; mapped values are
            // uppercase while unmapped codes keep the case Locale gives.
            lang = when {
                "IW".equals(lang, ignoreCase = true) -> "HE"
                "IN".equals(lang, ignoreCase = true) -> "ID"
                "JI".equals(lang, ignoreCase = true) -> "YI"
                else -> lang
            }
            return lang
        }

        fun getAppVersionString(activity: Activity): String {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val versionName = getVersionName(activity)
            val manufacture = if (isHuaweiDevice()) MANUFACTURE_HUAWEI else MANUFACTURE_GOOGLE
            // APP_VERSION is filled with seven arguments in this order, the last two being pixel
            // widths and heights as Ints.
            return activity.run { getString(R.string.APP_VERSION).format(manufacture,
                versionName, Build.MANUFACTURER,
                Build.MODEL, Build.VERSION.RELEASE,
                screenWidth, screenHeight) }
        }

        fun getVersionName(activity: Activity): String {
            // API 33 (TIRAMISU) takes PackageInfoFlags, while older versions use the int-flag
            // overload.
            val versionName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.getPackageInfo(
                    activity.packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                ).versionName
            } else {
                activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            }
            return versionName
        }

        fun showAlertDialog(fragment: Fragment, title: String, message: String, callback: (() -> Unit)? = null) {
            // Declared before assignment so the button's click lambda can capture it and dismiss
            // the dialog.
            var dialog: AlertDialog? = null
            dialog = AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    dialog?.dismiss()
                    // The callback runs after dismissal and only from the OK button.
                    callback?.invoke()
                }
                .create()
            dialog?.show()
        }

        fun getBuildType(buildType: String): String {
            // Only the exact name "debug" maps to "Staging"; every other name gives "Prod".
            return when(buildType) {
                "debug" -> "Staging"
                else -> "Prod"
            }
        }
    }
}
