package com.velronia.rilevazionepresenze.communications.impl.data.di

import dagger.Module

@Module(
    includes = [

        CommunicationInterfaceModule::class,
        CommunicationLibModule::class,


        ]
)
/**
 * Empty class; only its annotation matters, pulling in both modules together.
 */
class CommunicationModules
