/*
 * Names the two session cookies as plain strings, without a trailing equals sign.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl

const val COOKIE_JSESSIONID = "JSESSIONID"
const val COOKIE_LBLSESSIONID = "LBLSESSIONID"
