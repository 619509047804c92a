/*
 * Room data access for communications and their links: inserts, reads of all rows or only visible
 * rows, hiding by id, and clearing both tables.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CommunicationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommunication(communicationDB: CommunicationDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLink(linkDB: LinkDB)

    @Query("SELECT * FROM t_communication")
    fun getCommunications(): List<CommunicationDB>

    /**
     * Room stores Boolean columns as 0 or 1, so this selects the rows whose isToShow is true.
     */
    @Query("SELECT * FROM t_communication WHERE isToShow = '1'")
    fun getCommunicationsToShow(): List<CommunicationDB>

    @Query("SELECT * FROM t_link WHERE communicationId = :communicationId")
    fun getLinks(communicationId: String): List<LinkDB>

    /**
     * Hides every row that has this server id, and getCommunicationsToShow then leaves those rows
     * out.
     */
    @Query("UPDATE t_communication SET isToShow='0' WHERE id = :id")
    fun updateIsToShow(id: String)

    @Query("DELETE FROM t_communication")
    fun deleteCommunications()

    @Query("DELETE FROM t_link")
    fun deleteLinks()
}
