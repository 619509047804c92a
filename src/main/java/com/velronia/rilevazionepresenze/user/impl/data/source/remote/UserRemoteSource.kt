/*
 * Implements IUserRemoteSource by delegating logout to the injected UserApiService.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

import javax.inject.Inject

class UserRemoteSource @Inject constructor(
    private val userApiService: UserApiService
) : IUserRemoteSource {

    /**
     * Any exception from the service call reaches the caller uncaught.
     */
    override suspend fun logout() {
        userApiService.logout()
    }
}
