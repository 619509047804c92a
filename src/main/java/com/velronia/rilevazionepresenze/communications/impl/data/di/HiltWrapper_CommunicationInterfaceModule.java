package com.velronia.rilevazionepresenze.communications.impl.data.di;

import dagger.Module;

/**
 * A wrapper of the {@link CommunicationInterfaceModule} that allows the Hilt component to be
 * generated.
 */
@Module(
    includes = CommunicationInterfaceModule.class
)
public final class HiltWrapper_CommunicationInterfaceModule {
}
