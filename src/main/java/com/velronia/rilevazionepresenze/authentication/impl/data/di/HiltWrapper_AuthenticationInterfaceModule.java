/*
 * Dagger module with no bindings of its own; it only includes AuthenticationInterfaceModule.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di;

import dagger.Module;

@Module(
    includes = {
         AuthenticationInterfaceModule.class
    }
)
public final class HiltWrapper_AuthenticationInterfaceModule {
}
