/*
 * Pulls in the Retrofit and interface modules, so installing this one brings both in.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [AuthenticationRetrofitModule::class, AuthenticationInterfaceModule::class])
class AuthenticationModules
