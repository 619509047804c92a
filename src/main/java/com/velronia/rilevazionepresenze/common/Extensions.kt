/*
 * Helpers to hide the soft keyboard from a fragment, activity or any context, and to set the
 * contrast of status bar icons on a window.
 */
package com.velronia.rilevazionepresenze.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // A fragment without a view has no window token to use, so it returns without touching the
    // keyboard.
    view?: return
    activity?.hideKeyboard(view!!)
}

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 passes no extra hide options.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Window.setLightStatusBars(isLight: Boolean) {
    val windowInsetsController = WindowCompat.getInsetsController(this, decorView)
    // True asks for dark icons suited to a light status bar background.
    windowInsetsController?.isAppearanceLightStatusBars = isLight
}
