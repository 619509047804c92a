/*
 * Room queries for the access_cookie table.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CookieDao {

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM access_cookie LIMIT 1")
    fun getAccessCookie(): AccessCookieDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccessCookie(accessCookie: AccessCookieDB)


    /**
     * Removes every row, not only id 1.
     */
    @Query("DELETE FROM access_cookie")
    fun deleteAccessCookie()
}
