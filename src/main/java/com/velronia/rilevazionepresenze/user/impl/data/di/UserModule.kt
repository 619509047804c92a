/*
 * Groups both user modules so that installing this one brings in all their bindings and providers.
 */
package com.velronia.rilevazionepresenze.user.impl.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(
    includes = [UserInterfaceModule::class, UserLibModule::class]
)
class UserModule
