/*
 * Stores the user record and its registration-number info rows through the user DAO, and keeps the
 * current registration number in a key-value DataStore entry. Every method wraps its one store
 * call in the IO dispatcher, so the blocking work runs off the caller's thread. The DAO data and
 * the DataStore entry are read, written and cleared by separate methods. Callers must keep the two
 * in step themselves.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

import com.velronia.rilevazionepresenze.common.source.local.DataStoreManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLocalSource @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val userDao: UserDao
) : IUserLocalSource {
    /**
     * The single key shared by retrieve, store and clear, so all three work on the same DataStore
     * entry.
     */
    private val REGISTRATION_NUMBER = "registration_number"
    override suspend fun getUser(): UserDB? = withContext(Dispatchers.IO) {
        userDao.getUser()
    }
    override suspend fun getFirebaseId(): String? = withContext(Dispatchers.IO) {
        userDao.getFirebaseId()
    }
    override suspend fun storeUser(userDB: UserDB) = withContext(Dispatchers.IO) {
        userDao.insertUser(userDB)
    }
    override suspend fun deleteUser() = withContext(Dispatchers.IO) {
        userDao.deleteUser()
    }
    /**
     * Declared non-null, so the DataStore manager decides what is returned when the key has never
     * been stored.
     */
    override suspend fun retrieveStoredRegNumber(): String = withContext(Dispatchers.IO) {
        dataStoreManager.retrieveString(REGISTRATION_NUMBER)
    }
    override suspend fun storeCurrentRegNumber(regNumber: String) = withContext(Dispatchers.IO) {
        // The value comes first and the key second in this call.
        dataStoreManager.storeString(regNumber, REGISTRATION_NUMBER)
    }
    override suspend fun deleteStoredRegNumber() = withContext(Dispatchers.IO) {
        dataStoreManager.clearString(REGISTRATION_NUMBER)
    }
    override suspend fun getRegNumberInfos(): List<RegNumberInfosDB> = withContext(Dispatchers.IO) {
        userDao.getRegNumberInfos()
    }
    override suspend fun countRegNumberInfos(): Int = withContext(Dispatchers.IO) {
        userDao.countRegNumberInfos()
    }
    override suspend fun storeRegNumberInfos(regNumberInfosDB: RegNumberInfosDB) = withContext(Dispatchers.IO) {
        userDao.insertRegNumberInfos(regNumberInfosDB)
    }
    override suspend fun deleteRegNumberInfos() = withContext(Dispatchers.IO) {
        userDao.deleteRegNumberInfos()
    }
}
