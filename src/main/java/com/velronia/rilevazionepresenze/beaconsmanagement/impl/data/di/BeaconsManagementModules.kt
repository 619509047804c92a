package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di

import dagger.Module

/**
 * Installing this one module brings in both the bindings and the API service.
 */
@Module(includes = [BeaconsManagementModule::class, BeaconsManagementLibModule::class])
class BeaconsManagementModules
