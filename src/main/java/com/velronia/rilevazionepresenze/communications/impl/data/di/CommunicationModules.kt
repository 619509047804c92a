/*
 * Groups the binding and library modules so one include brings both into the singleton component.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(
    includes = [

        CommunicationInterfaceModule::class,
        CommunicationLibModule::class,


        ]
)
class CommunicationModules
