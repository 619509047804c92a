/*
 * Builds a UserRemoteSource around an injected UserApiService. get() pulls the service from its
 * provider on every call and passes it to newInstance, which constructs a new source each time, so
 * any sharing of the service is up to the provider.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<UserApiService> userApiServiceProvider;

  public UserRemoteSource_Factory(Provider<UserApiService> userApiServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public UserRemoteSource get() {
    return newInstance(userApiServiceProvider.get());
  }

  public static UserRemoteSource_Factory create(Provider<UserApiService> userApiServiceProvider) {
    return new UserRemoteSource_Factory(userApiServiceProvider);
  }

  /**
   * Also usable directly when a UserApiService is already at hand.
   */
  public static UserRemoteSource newInstance(UserApiService userApiService) {
    return new UserRemoteSource(userApiService);
  }
}
