package com.velronia.rilevazionepresenze.coockieauth.impl.source.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One-row table holding the session cookie pair sent back to the server.
 */
@Entity(tableName = "access_cookie")
data class AccessCookieDB(
    // Fixed id by default, so a new cookie replaces the stored one
    @PrimaryKey val id: Int = 1,
    @ColumnInfo val jSessionId: String,
    @ColumnInfo val lblSessionId: String
)
