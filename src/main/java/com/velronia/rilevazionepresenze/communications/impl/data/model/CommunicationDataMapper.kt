/*
 * Converts communications and their links between the remote API models, the domain Communication
 * and Link types, and the Room rows CommunicationDB and LinkDB. Reads turn API or database lists
 * into domain lists, skip null entries and fill absent text with empty strings. Writes turn one
 * domain object back into a row. On the database side a Communication and its links are handled
 * separately: communications map with an empty link list, links from the database are mapped by
 * mapLinkDBList, and links being saved go through map(link, communicationId), which attaches the
 * parent's id.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.model

import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Link
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.CommunicationDB
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.LinkDB
import com.velronia.rilevazionepresenze.communications.impl.data.source.remote.CommunicationApiModel
import javax.inject.Inject

class CommunicationDataMapper @Inject constructor(){

    /**
     * Each API communication yields one Communication with isToShow set to true. For example,
     * tipologia null and priorita 5 become tipologia -1 and priorita 5, and a missing
     * letturaUnivoca becomes true.
     */
    fun map(communicationsApiModelList: List<CommunicationApiModel?>): List<Communication> {
        val result = mutableListOf<Communication>()
        communicationsApiModelList.forEach { communicationApiModel ->
            if(communicationApiModel != null){
                val linksList = mutableListOf<Link>()
                // A null links list gives an empty list, and null link entries are dropped rather
                // than turned into blank links.
                communicationApiModel.links?.forEach { linkApiModel ->
                    if(linkApiModel != null) {
                        linksList.add(
                            Link(
                                linkApiModel.id.toString(),
                                linkApiModel.titolo ?: "",
                                linkApiModel.url ?: ""
                            )
                        )
                    }
                }
                result.add(
                    Communication(
                        communicationApiModel.id.toString(),
                        communicationApiModel.tipologia ?: -1,
                        communicationApiModel.letturaUnivoca ?: true,
                        communicationApiModel.titolo ?: "",
                        communicationApiModel.testo ?: "",
                        communicationApiModel.versione ?: "",
                        communicationApiModel.priorita ?: 0,
                        true,
                        linksList
                    )
                )
            }
        }
        return result
    }

    /**
     * Rows keep their stored visibility flag, so hidden communications stay hidden here, and the
     * link list in each result is empty.
     */
    fun mapCommDBList(communicationsDBList: List<CommunicationDB?>): List<Communication> {
        val result = mutableListOf<Communication>()
        communicationsDBList.forEach { communicationDb ->
            if(communicationDb != null){
                val linksList = mutableListOf<Link>()
                result.add(
                    Communication(
                        communicationDb.id,
                        communicationDb.tipologia,
                        communicationDb.letturaUnivoca,
                        communicationDb.titolo,
                        communicationDb.testo,
                        communicationDb.versione,
                        communicationDb.priorita,
                        communicationDb.isToShow,
                        linksList
                    )
                )
            }
        }
        return result
    }

    /**
     * Null rows are skipped and null fields become empty strings, keeping the input order.
     */
    fun mapLinkDBList(linksDBList: List<LinkDB?>): List<Link> {
        val result = mutableListOf<Link>()
        linksDBList.forEach { linkDb ->
            if(linkDb != null){
                result.add(
                    Link(
                        linkDb.id ?: "",
                        linkDb.titolo ?: "",
                        linkDb.url ?: ""
                    )
                )
            }
        }
        return result
    }

    /**
     * local_id is generated on insert, and isToShow is reset to true. Saving a communication that
     * was hidden makes it visible again.
     */
    fun map(communication: Communication): CommunicationDB =
        CommunicationDB(
            id = communication.id ?: "",
            tipologia = communication.tipologia,
            letturaUnivoca = communication.letturaUnivoca,
            titolo = communication.titolo ?: "",
            testo = communication.testo ?: "",
            versione = communication.versione ?: "",
            isToShow = true,
            priorita = communication.priorita
        )

    /**
     * communicationId ties the row to its parent communication, and getLinks later finds the row
     * by this id.
     */
    fun map(link: Link, communicationId: String): LinkDB =
        LinkDB(
            id = link.id ?: "",
            titolo = link.titolo ?: "",
            url = link.url ?: "",
            communicationId = communicationId
        )

}
