package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di;

/**
 * Wrapper module that includes {@link BeaconsManagementModule}.
 */
@dagger.Module(includes = BeaconsManagementModule.class)
public final class HiltWrapper_BeaconsManagementModule {
}
