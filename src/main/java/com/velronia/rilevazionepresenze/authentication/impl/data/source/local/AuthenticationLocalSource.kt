/*
 * Keeps the password in EncryptedDataManager and the authentication row in AuthenticationDao,
 * running each blocking call on Dispatchers.IO so suspend callers are not blocked. The two stores
 * are separate, so signing out fully needs both deletePassword and deleteAuthentication. Storing a
 * row replaces any earlier one, because rows share a single key.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthenticationLocalSource @Inject constructor(
    private val encryptedDataManager: EncryptedDataManager,
    private val authenticationDao: AuthenticationDao
) : IAuthenticationLocalSource {

    override suspend fun storePassword(password: String) {
        withContext(Dispatchers.IO) {
            encryptedDataManager.storeString(password)
        }
    }

    override suspend fun retrievePassword(): String? {
        return withContext(Dispatchers.IO) {
            encryptedDataManager.retrieveString()
        }
    }

    override suspend fun deletePassword() {
        withContext(Dispatchers.IO) {
            encryptedDataManager.clearPassword()
        }
    }

    /**
     * Returns null when no authentication row has been stored yet.
     */
    override suspend fun getAuthentication(): AuthenticationDB? {
        return withContext(Dispatchers.IO) {
            authenticationDao.getAuthentication()
        }
    }

    override suspend fun storeAuthentication(authenticationDB: AuthenticationDB) {
        return withContext(Dispatchers.IO) {
            // With REPLACE and the shared key, this overwrites the previous row instead of adding
            // a second one.
            authenticationDao.insertAuthentication(authenticationDB)
        }
    }

    override suspend fun deleteAuthentication() {
        return withContext(Dispatchers.IO) {
            authenticationDao.deleteAuthentication()
        }
    }
}
