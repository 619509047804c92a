/*
 * Stores, reads and deletes the access cookie; only storing suspends.
 */
package com.velronia.rilevazionepresenze.coockieauth.api

interface ICookieRepository {
    suspend fun storeAccessCookie(jCookie: String, lblCookie: String)
    fun getAccessCookie(): String?
    fun deleteAccessCookies()
}
