package com.velronia.rilevazionepresenze.common

// Check user is correctly registered
const val IS_LOGGED_RESULT_KEY = "IS_LOGGED_RESULT_KEY"

// Check privacy settings are stored
const val IS_PRIVACY_SETTINGS_STORED_RESULT_KEY = "IS_PRIVACY_SETTINGS_STORED_RESULT_KEY"

// Check if Registration Number changed
const val IS_REG_NUM_CHANGED_RESULT_KEY = "IS_REG_NUM_CHANGED_RESULT_KEY"
