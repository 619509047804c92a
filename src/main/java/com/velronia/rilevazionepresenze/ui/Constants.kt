/*
 * Shared constants: an error code matched in Utils, and a date pattern giving output like "March
 * 05".
 */
package com.velronia.rilevazionepresenze.ui

const val AUTHENTICATION_ERROR = "AUTHENTICATION_ERROR"
const val DATE_FORMAT_PATTERN = "MMMM dd"
