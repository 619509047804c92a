/*
 * Wraps CookieDao; only storing moves to Dispatchers.IO, while reads and deletes run on the
 * caller's thread.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl.source.local

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalCookieSource @Inject constructor(private val cookieDao: CookieDao) {

    fun getAccessCookie(): AccessCookieDB? {
        return cookieDao.getAccessCookie()
    }

    suspend fun storeAccessCookie(accessCookieDB: AccessCookieDB) {
        // The blocking insert runs off the caller's thread; REPLACE overwrites any row with the
        // same id.
        withContext(Dispatchers.IO) {
            cookieDao.insertAccessCookie(accessCookieDB)
        }
    }

    fun deleteAccessCookie() {
        cookieDao.deleteAccessCookie()
    }
}
