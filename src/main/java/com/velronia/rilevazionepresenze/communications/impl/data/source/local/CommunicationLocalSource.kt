/*
 * Runs each query of CommunicationDao on the IO dispatcher through a suspend function, so callers
 * on the main thread never block on the database. It keeps no state of its own, and each method
 * makes exactly one DAO call.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommunicationLocalSource @Inject constructor(
    private val communicationDao: CommunicationDao
) : ICommunicationLocalSource {

    override suspend fun getCommunications(): List<CommunicationDB> {
        // withContext suspends the caller until the DAO returns, then returns the DAO's list as
        // its own result; every other method here follows the same pattern.
        return  withContext(Dispatchers.IO) {
            communicationDao.getCommunications()
        }
    }

    override suspend fun getCommunicationsToShow(): List<CommunicationDB> {
        return withContext(Dispatchers.IO) {
            communicationDao.getCommunicationsToShow()
        }
    }

    override suspend fun storeCommunication(communicationDB: CommunicationDB) {
        return withContext(Dispatchers.IO) {
            communicationDao.insertCommunication(communicationDB)
        }
    }

    override suspend fun deleteCommunications() {
        withContext(Dispatchers.IO) {
            communicationDao.deleteCommunications()
        }
    }

    override suspend fun getLinks(communicationId: String): List<LinkDB> {
        return withContext(Dispatchers.IO) {
            communicationDao.getLinks(communicationId)
        }
    }

    override suspend fun storeLink(linkDB: LinkDB) {
        return withContext(Dispatchers.IO) {
            communicationDao.insertLink(linkDB)
        }
    }

    override suspend fun deleteLinks() {
        withContext(Dispatchers.IO) {
            communicationDao.deleteLinks()
        }
    }

    /**
     * Only the communication id is passed in; the DAO query decides which flag changes and to what
     * value.
     */
    override suspend fun updateIsToShow(id: String) {
        withContext(Dispatchers.IO) {
            communicationDao.updateIsToShow(id)
        }
    }
}
