/*
 * Declares suspending local storage for the user row, its registration number entries and the
 * chosen registration number. It offers reads, an entry count and deletes for each.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

interface IUserLocalSource {
    suspend fun storeUser(userDB: UserDB)
    suspend fun getUser(): UserDB?
    suspend fun storeRegNumberInfos(regNumberInfosDB: RegNumberInfosDB)
    suspend fun countRegNumberInfos(): Int
    suspend fun storeCurrentRegNumber(regNumber: String)
    suspend fun getRegNumberInfos(): List<RegNumberInfosDB>
    suspend fun retrieveStoredRegNumber(): String?
    suspend fun getFirebaseId(): String?
    suspend fun deleteUser()
    suspend fun deleteRegNumberInfos()
    suspend fun deleteStoredRegNumber()
}
