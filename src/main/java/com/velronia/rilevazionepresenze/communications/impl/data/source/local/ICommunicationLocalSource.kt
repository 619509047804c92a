/*
 * Contract for local storage of communications and their links, so callers can depend on it
 * instead of on the Room-backed implementation.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local

interface ICommunicationLocalSource {

    suspend fun getCommunications(): List<CommunicationDB>

    suspend fun getCommunicationsToShow(): List<CommunicationDB>

    suspend fun storeCommunication(communicationDB: CommunicationDB)

    suspend fun deleteCommunications()

    suspend fun getLinks(communicationId: String): List<LinkDB>

    suspend fun storeLink(linkDB: LinkDB)

    suspend fun deleteLinks()

    suspend fun updateIsToShow(id: String)
}
