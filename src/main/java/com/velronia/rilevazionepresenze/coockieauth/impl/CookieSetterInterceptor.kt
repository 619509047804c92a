/*
 * OkHttp interceptor that adds the stored access cookie as a Cookie header to each outgoing
 * request, leaving the request as it is when no cookie is stored.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl

import com.velronia.rilevazionepresenze.coockieauth.impl.source.CookieRepository
import com.velronia.rilevazionepresenze.network.ICookieSetterInterceptor
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

internal class CookieSetterInterceptor @Inject constructor(
    private val cookieRepository: CookieRepository
) : ICookieSetterInterceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        val cook = cookieRepository.getAccessCookie()
        // addHeader appends, so any Cookie header already on the request stays alongside this one.
        if (cook != null)
            newRequest.addHeader("Cookie", cook)
        return chain.proceed(newRequest.build())
    }
}
