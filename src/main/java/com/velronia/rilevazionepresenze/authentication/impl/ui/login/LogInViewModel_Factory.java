/*
 * Supplies LogInViewModel instances to Dagger from an authentication-repository provider and a
 * user-repository provider. Both are held as interfaces, so whichever implementations the bindings
 * supply are used. get() asks each provider for its current value and hands both to newInstance().
 * create() is the static entry point that wraps the providers without resolving them.
 */
package com.velronia.rilevazionepresenze.authentication.impl.ui.login;

import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository;
import com.velronia.rilevazionepresenze.user.api.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInViewModel_Factory implements Factory<LogInViewModel> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public LogInViewModel_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LogInViewModel get() {
    // Resolving the providers here rather than in the constructor defers building the repositories
    // until a view model is actually requested.
    return newInstance(authenticationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LogInViewModel_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new LogInViewModel_Factory(authenticationRepositoryProvider, userRepositoryProvider);
  }

  public static LogInViewModel newInstance(IAuthenticationRepository authenticationRepository,
      IUserRepository userRepository) {
    return new LogInViewModel(authenticationRepository, userRepository);
  }
}
