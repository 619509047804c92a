package com.velronia.rilevazionepresenze.authentication.impl.data.di

import dagger.Module

/**
 * Including this one module pulls in both the Retrofit and interface bindings.
 */
@Module(includes = [AuthenticationRetrofitModule::class, AuthenticationInterfaceModule::class])
class AuthenticationModules
