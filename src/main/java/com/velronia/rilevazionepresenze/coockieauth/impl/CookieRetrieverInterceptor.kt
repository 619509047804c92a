/*
 * OkHttp interceptor that first lets the request through. For a 200 response carrying Set-Cookie
 * headers, it pulls the JSESSIONID and LBLSESSIONID values out of those headers and replaces the
 * stored access cookie with that pair. Storing finishes on the calling thread, and the response is
 * then returned unchanged.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl

import com.velronia.rilevazionepresenze.coockieauth.impl.source.CookieRepository
import com.velronia.rilevazionepresenze.network.ICookieRetrieverInterceptor
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

internal class CookieRetrieverInterceptor @Inject constructor(
    private val cookieRepository: CookieRepository
) : ICookieRetrieverInterceptor {

    companion object {
        /**
         * The keys include the equals sign, so removePrefix strips both the name and the
         * separator: "JSESSIONID=abc" becomes "abc".
         */
        private const val JSESSIONID_KEY = "JSESSIONID="
        private const val LBLSESSIONID_KEY = "LBLSESSIONID="
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        if (originalResponse.code == HttpURLConnection.HTTP_OK &&
            originalResponse.headers("Set-Cookie").isNotEmpty()
        ) {
            val cookies = mutableListOf<String>()
            // An id missing from every header keeps its stored value, or is stored empty if none.
            val stored = cookieRepository.getStoredAccessCookie()
            var jSessionID = stored?.jSessionId ?: ""
            var lblSessionID = stored?.lblSessionId ?: ""

            // Extract the session ids from the Set-Cookie headers
            for (cooks in originalResponse.headers("Set-Cookie")) {
                Timber.d("***>> Set-Cookie received")

                // Each header is split at semicolons and each token is trimmed. Attributes such as
                // "Path=/" match neither key and are ignored, and a later match overwrites an
                // earlier one.
                for (cook in cooks.split(";")) {
                    if (cook.contains(JSESSIONID_KEY)) {
                        jSessionID = cook.trim().removePrefix(JSESSIONID_KEY)
                    }

                    if (cook.contains(LBLSESSIONID_KEY)) {
                        lblSessionID = cook.trim().removePrefix(LBLSESSIONID_KEY)
                    }
                    // Stops scanning this header once both ids hold values; break leaves only the
                    // token loop, so later headers are still read.
                    if (jSessionID.isNotEmpty() && lblSessionID.isNotEmpty()) {
                        break
                    }
                }
                Timber.d("***>> session ids parsed")
            }
            // runBlocking waits for the launched job, so deleting the old cookies and then storing
            // the new pair both finish, in that order, before intercept returns. The network
            // thread blocks until then.
            runBlocking {
                launch {
                    cookieRepository.deleteAccessCookies()
                    cookieRepository.storeAccessCookie(jSessionID, lblSessionID)
                    Timber.d("***>> STORED")
                }
            }
        }
        // Returned as received, whether or not cookies were stored.
        return originalResponse
    }
}
