/*
 * Declares the contract for communication storage: one suspend call takes a list to store, two
 * plain functions return flows of nullable lists, and the remaining suspend calls return flows
 * whose item either signals completion or carries a list.
 */
package com.velronia.rilevazionepresenze.communications.api

import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import kotlinx.coroutines.flow.Flow

interface ICommunicationRepository {

    suspend fun storeCommunicationToLocalSource(communicationsList : List<Communication>)
    fun getCompleteCommunicationsToShowFromLocalSource():  Flow<List<Communication>?>
    fun getCompleteCommunicationsFromLocalSource():  Flow<List<Communication>?>
    suspend fun updateIsToShow(id: String):Flow<Unit?>
    suspend fun deleteCompleteCommunicationsFromLocalSource(): Flow<Unit>

    suspend fun getAndDeleteCompleteCommunicationsToShowFromLocalSource(): Flow<List<Communication>>

    suspend fun manageCommunicationsToShow(id: String):Flow<List<Communication>>
}
