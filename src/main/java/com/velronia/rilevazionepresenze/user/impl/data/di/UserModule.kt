package com.velronia.rilevazionepresenze.user.impl.data.di

import dagger.Module

/**
 * A single entry point that pulls in both the interface bindings and the library providers.
 */
@Module(
    includes = [UserInterfaceModule::class, UserLibModule::class]
)
class UserModule
