/*
 * Pairs two session identifier strings in one immutable, value-compared data class.
 */
package com.velronia.rilevazionepresenze.common.dto

data class AccessCookie(
        val jSessionId: String,
        val lblSessionId: String)
