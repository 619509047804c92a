/*
 * Groups the cookie interface bindings and the Room providers into one Hilt module.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [CookieInterfaceModule::class, CookieLibModule::class])
class CookieModule
