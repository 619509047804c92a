/*
 * Groups the binding module and the Retrofit module under one module through includes.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [BeaconsManagementModule::class, BeaconsManagementLibModule::class])
class BeaconsManagementModules
