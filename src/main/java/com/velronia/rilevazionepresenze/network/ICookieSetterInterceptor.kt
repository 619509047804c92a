/*
 * OkHttp interceptor type that the network module adds to the setter-qualified client.
 */
package com.velronia.rilevazionepresenze.network

import okhttp3.Interceptor

interface ICookieSetterInterceptor : Interceptor
