/*
 * Contract for storing, reading and deleting an AuthenticationDB record and a password on the
 * device, where either read may give null.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.local

interface IAuthenticationLocalSource {
    suspend fun getAuthentication(): AuthenticationDB?
    suspend fun storeAuthentication(authenticationDB: AuthenticationDB)
    suspend fun deleteAuthentication()
    suspend fun storePassword(password: String)
    suspend fun retrievePassword(): String?
    suspend fun deletePassword()
}
