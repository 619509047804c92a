/*
 * Room entity for a single user row: local_id defaults to 1, so a REPLACE insert overwrites that
 * same row.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserDB(
    @PrimaryKey val local_id: Int = 1,

    val accountId: String,

    val name: String,
    val surname: String,
    val departmentCode: String?,
    val department: String?,
    val branch: String?,
    val branchCode: String?,
    val firebaseId: String?
)
