package com.velronia.rilevazionepresenze.coockieauth.impl.di

import dagger.Module

/**
 * Single entry point: including it pulls in both the bindings and the Room providers.
 */
@Module(includes = [CookieInterfaceModule::class, CookieLibModule::class])
class CookieModule
