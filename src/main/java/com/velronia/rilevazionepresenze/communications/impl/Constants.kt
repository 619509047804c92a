/*
 * Holds one integer type code and one string key as compile-time constants.
 */
package com.velronia.rilevazionepresenze.communications.impl

 const val COMMUNICATION_TYPE_UPDATE = 1
 const val IS_APP_UPDATED = "IS_APP_UPDATED"
