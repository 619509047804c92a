package com.velronia.rilevazionepresenze.coockieauth.impl.source

import com.velronia.rilevazionepresenze.coockieauth.api.ICookieRepository
import com.velronia.rilevazionepresenze.coockieauth.impl.COOKIE_JSESSIONID
import com.velronia.rilevazionepresenze.coockieauth.impl.COOKIE_LBLSESSIONID
import com.velronia.rilevazionepresenze.coockieauth.impl.source.local.AccessCookieDB
import com.velronia.rilevazionepresenze.coockieauth.impl.source.local.LocalCookieSource

import javax.inject.Inject

class CookieRepository @Inject constructor(
    private val localCookieSource: LocalCookieSource
) : ICookieRepository {
    /**
     * Builds a Cookie header value. A stored row holding abc and xyz gives "JSESSIONID=abc;
     * LBLSESSIONID=xyz"; with no stored row it is null. It reads the DAO on the calling thread.
     */
    override fun getAccessCookie(): String? {
        return localCookieSource.getAccessCookie()?.let { "$COOKIE_JSESSIONID=${it.jSessionId}; $COOKIE_LBLSESSIONID=${it.lblSessionId}" }
    }

    fun getStoredAccessCookie(): AccessCookieDB? = localCookieSource.getAccessCookie()

    /**
     * The default id of 1 means every store overwrites the single saved pair.
     */
    override suspend fun storeAccessCookie(jCookie: String, lblCookie: String) {
        localCookieSource.storeAccessCookie(
            AccessCookieDB(
                jSessionId = jCookie, lblSessionId = lblCookie
            )
        )
    }

    override fun deleteAccessCookies() {
        localCookieSource.deleteAccessCookie()
    }
}
