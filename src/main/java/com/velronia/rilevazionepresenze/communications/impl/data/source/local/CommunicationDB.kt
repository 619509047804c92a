/*
 * Room row for table t_communication, holding one communication's fields plus a visibility flag.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_communication")
data class CommunicationDB(
    @PrimaryKey(autoGenerate = true)
    val local_id: Int = 0,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "tipologia") val tipologia: Int,
    @ColumnInfo(name = "letturaUnivoca") val letturaUnivoca: Boolean,
    @ColumnInfo(name = "titolo") val titolo: String,
    @ColumnInfo(name = "testo") val testo: String,
    @ColumnInfo(name = "versione") val versione: String,
    @ColumnInfo(name = "isToShow") val isToShow: Boolean,
    @ColumnInfo(name = "priorita") val priorita: Int
)
