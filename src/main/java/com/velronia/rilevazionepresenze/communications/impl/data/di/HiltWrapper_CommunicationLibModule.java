package com.velronia.rilevazionepresenze.communications.impl.data.di;

import dagger.Module;

/**
 * A wrapper of the {@link CommunicationLibModule} that allows the Hilt component to be generated.
 */
@Module(
    includes = CommunicationLibModule.class
)
public final class HiltWrapper_CommunicationLibModule {
}
