package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di;

/**
 * Wrapper module that includes {@link BeaconsManagementLibModule}.
 */
@dagger.Module(includes = BeaconsManagementLibModule.class)
public final class HiltWrapper_BeaconsManagementLibModule {
}
