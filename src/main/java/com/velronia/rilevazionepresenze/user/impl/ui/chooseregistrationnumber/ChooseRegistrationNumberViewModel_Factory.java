/*
 * Supplies ChooseRegistrationNumberViewModel instances built on an IUserRepository. create() wraps
 * a repository provider in a factory, get() resolves the repository and delegates to newInstance,
 * and newInstance calls the constructor, so every get() returns a new ViewModel.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber;

import com.velronia.rilevazionepresenze.user.api.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseRegistrationNumberViewModel_Factory implements Factory<ChooseRegistrationNumberViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public ChooseRegistrationNumberViewModel_Factory(
      Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChooseRegistrationNumberViewModel get() {
    // The repository is fetched per call, so the provider's own scoping decides whether ViewModels
    // share one repository.
    return newInstance(userRepositoryProvider.get());
  }

  public static ChooseRegistrationNumberViewModel_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new ChooseRegistrationNumberViewModel_Factory(userRepositoryProvider);
  }

  public static ChooseRegistrationNumberViewModel newInstance(IUserRepository userRepository) {
    return new ChooseRegistrationNumberViewModel(userRepository);
  }
}
