/*
 * Room DAO over both user tables, whose single-user queries return at most one row and null on an
 * empty table. None of the methods suspend, so by Room's default they must run off the main
 * thread.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface UserDao {

    @Query("SELECT * from UserDB LIMIT 1")
    fun getUser(): UserDB?

    @Query("SELECT firebaseId from UserDB LIMIT 1")
    fun getFirebaseId(): String?

    @Query("SELECT * from RegNumberInfosDB")
    fun getRegNumberInfos(): List<RegNumberInfosDB>

    @Query("SELECT COUNT(*) from RegNumberInfosDB")
    fun countRegNumberInfos(): Int

    @Insert(onConflict = REPLACE)
    fun insertUser(user: UserDB)

    /**
     * REPLACE acts only when local_id matches an existing row, while a default id of 0 makes Room
     * generate a new row.
     */
    @Insert(onConflict = REPLACE)
    fun insertRegNumberInfos(regNumberInfo: RegNumberInfosDB)

    @Query("DELETE from UserDB")
    fun deleteUser()

    @Query("DELETE from RegNumberInfosDB")
    fun deleteRegNumberInfos()
}
