/*
 * Room DAO that reads, replaces and clears the authentication table, which holds at most one row
 * because every row shares key 1.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AuthenticationDao {
    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM authentication LIMIT 1")
    fun getAuthentication(): AuthenticationDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAuthentication(authenticationDB: AuthenticationDB)

    @Query("DELETE FROM authentication")
    fun deleteAuthentication()
}
