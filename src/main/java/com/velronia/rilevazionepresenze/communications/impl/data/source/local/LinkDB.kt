/*
 * Room entity for one link, tied to its communication only by communicationId.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Links.TABLE_NAME)
data class LinkDB(
    @PrimaryKey(autoGenerate = true)
    val local_id: Int = 0,
    val id: String,
    val titolo: String,
    val url: String,
    val communicationId: String
)
