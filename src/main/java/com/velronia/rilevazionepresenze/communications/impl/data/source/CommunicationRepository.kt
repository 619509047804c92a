/*
 * Serves communications and their links from a local source as cold Flows, turning stored rows
 * into Communication objects through CommunicationDataMapper. Each read fetches and maps the
 * communication rows, then queries and attaches each one's links by its id before emitting the
 * whole list once. Deletion and flag-update methods wrap local-source calls in flows that emit no
 * values, so that work runs only when a collector subscribes. Storing writes each communication
 * before its links.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source

import com.velronia.rilevazionepresenze.communications.api.ICommunicationRepository
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.communications.impl.data.model.CommunicationDataMapper
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.ICommunicationLocalSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class CommunicationRepository @Inject constructor(
    private val communicationLocalSource: ICommunicationLocalSource,
    private val communicationDataMapper: CommunicationDataMapper
): ICommunicationRepository {

    /**
     * A null row list from the local source still yields one emission, an empty list; links cost
     * one query per communication.
     */
    override fun getCompleteCommunicationsFromLocalSource(): Flow<List<Communication>> =
        flow {
            communicationLocalSource.getCommunications()
                ?.let { communicationDBList ->
                    communicationDataMapper.mapCommDBList(communicationDBList)
                }?.let { communicationList ->
                    communicationList.forEach { communication ->
                        val links = communicationLocalSource.getLinks(communication.id)
                            ?.let { linkDBList ->
                                communicationDataMapper.mapLinkDBList(linkDBList)
                            }!!
                        communication.links = links
                    }
                    emit(communicationList)
                } ?: emit(emptyList<Communication>())
        }

    /**
     * Same assembly as the full read, but starting from the rows the local source returns as to
     * show.
     */
    override fun getCompleteCommunicationsToShowFromLocalSource(): Flow<List<Communication>> =
        flow {
            communicationLocalSource.getCommunicationsToShow()
                ?.let { communicationDBList ->
                    communicationDataMapper.mapCommDBList(communicationDBList)
                }?.let { communicationList ->
                    communicationList.forEach { communication ->
                        val links = communicationLocalSource.getLinks(communication.id)
                            ?.let { linkDBList ->
                                communicationDataMapper.mapLinkDBList(linkDBList)
                            }!!
                        communication.links = links
                    }
                    emit(communicationList)
                } ?: emit(emptyList<Communication>())
        }

    override suspend fun getAndDeleteCompleteCommunicationsToShowFromLocalSource(): Flow<List<Communication>> =
        flow {
            // The list is read in full before both deletes run, so the emitted communications
            // outlive the wipe; communications are deleted before links.
            val communicationList = getCompleteCommunicationsToShowFromLocalSource().first() ?: return@flow

            communicationLocalSource.deleteCommunications()
            communicationLocalSource.deleteLinks()
            emit(communicationList)
        }

    /**
     * Null entries in a communication's links are skipped; the rest are mapped together with the
     * parent communication id before being stored.
     */
    override suspend fun storeCommunicationToLocalSource(communicationsList: List<Communication>) {
        communicationsList.forEach { communication ->
            communicationDataMapper.map(communication)
                .let { communicationLocalSource.storeCommunication(it) }

            communication.links?.forEach { link ->
                link?.let { communicationDataMapper.map(it, communication.id) }?.let {
                    communicationLocalSource.storeLink(
                        it
                    )
                }
            }
        }
    }

    /**
     * The deletes happen only when the returned flow is collected, and collectors see just
     * completion.
     */
    override suspend fun deleteCompleteCommunicationsFromLocalSource(): Flow<Unit> = flow {
        communicationLocalSource.deleteCommunications()
        communicationLocalSource.deleteLinks()
    }

    override suspend fun updateIsToShow(id: String): Flow<Unit> = flow {
        communicationLocalSource.updateIsToShow(id)
    }

    /**
     * The flag update runs first, so the re-read to-show list already reflects the change for id.
     */
    override suspend fun manageCommunicationsToShow(id : String): Flow<List<Communication>> = flow {
        communicationLocalSource.updateIsToShow(id)
        getCompleteCommunicationsToShowFromLocalSource().first()
            ?.let { emit(it) }
    }
}
