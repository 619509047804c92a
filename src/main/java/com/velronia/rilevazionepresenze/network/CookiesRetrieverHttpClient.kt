/*
 * Qualifier that marks the OkHttpClient binding built with the cookie retriever interceptor, so
 * injection can pick that client.
 */
package com.velronia.rilevazionepresenze.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class CookiesRetrieverHttpClient
