/*
 * Room row that stores one account id and registration number under a fixed default primary key.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "authentication")
data class AuthenticationDB(
    @PrimaryKey val local_id: Int = 1,
    val accountId: String,
    val registrationNumber: Int
)
