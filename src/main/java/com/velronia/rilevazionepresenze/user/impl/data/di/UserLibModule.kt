/*
 * Supplies the user feature's singleton infrastructure. That is the Room database with its schema
 * migrations, the DAO taken from that database, and a Retrofit service using Moshi JSON conversion
 * over the cookie-setting OkHttp client. Room runs the registered migrations in sequence when it
 * opens an older database file. A file at version 3 therefore passes through both steps to reach
 * version 5.
 */
package com.velronia.rilevazionepresenze.user.impl.data.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.moshi.Moshi
import com.velronia.rilevazionepresenze.user.impl.data.source.local.UserDao
import com.velronia.rilevazionepresenze.user.impl.data.source.local.UserDatabase
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.UserApiService
import com.velronia.rilevazionepresenze.network.CookiesSetterHttpClient
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
internal object UserLibModule {
    /**
     * ALTER TABLE ADD COLUMN keeps all existing rows, and each one gets null in the new firebaseId
     * column.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE user_table ADD COLUMN firebaseId TEXT NULL")
        }
    }

    /**
     * Rebuilds user_table through a copy, because SQLite's ALTER TABLE cannot change existing
     * column definitions. Both INSERT … SELECT statements copy columns by position, so their
     * nine-column list must match the CREATE order exactly. Any column of the old table outside
     * these nine is dropped.
     */
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 1. Create a new table with the desired schema, using a different name
            database.execSQL(
                "CREATE TABLE user_table_backup " +
                        "(local_id INTEGER NOT NULL, " +
                        "accountId TEXT NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "surname TEXT NOT NULL, " +
                        "departmentCode TEXT NULL, " +
                        "department TEXT NULL, " +
                        "branch TEXT NULL, " +
                        "branchCode TEXT NULL, " +
                        "firebaseId TEXT NULL, " +
                        "PRIMARY KEY (local_id))"
            )

            // 2. Copy existing data from the old table to the new backup table
            database.execSQL(
                "INSERT INTO user_table_backup " +
                        "SELECT local_id, accountId, name, surname, departmentCode, department, branch, branchCode, firebaseId " +
                        "FROM user_table"
            )

            // 3. Delete the old table
            database.execSQL("DROP TABLE user_table")

            // 4. Create the new table with the correct name
            database.execSQL(
                "CREATE TABLE user_table " +
                        "(local_id INTEGER NOT NULL, " +
                        "accountId TEXT NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "surname TEXT NOT NULL, " +
                        "departmentCode TEXT NULL, " +
                        "department TEXT NULL, " +
                        "branch TEXT NULL, " +
                        "branchCode TEXT NULL, " +
                        "firebaseId TEXT NULL, " +
                        "PRIMARY KEY (local_id))"
            )

            // 5. Copy data from the backup table to the new table
            database.execSQL(
                "INSERT INTO user_table " +
                        "SELECT local_id, accountId, name, surname, departmentCode, department, branch, branchCode, firebaseId " +
                        "FROM user_table_backup"
            )

            // 6. Delete the temporary backup table
            database.execSQL("DROP TABLE user_table_backup")
        }
    }

    /**
     * If the stored schema version has no migration path here, Room throws on open rather than
     * recreating the database.
     */
    @Provides
    @Singleton
    fun provideUserDatabase(@ApplicationContext applicationContext: Context): UserDatabase {
        return Room.databaseBuilder(
            applicationContext,
            UserDatabase::class.java,
            "rilevazionepresenze-user-database"
        ).addMigrations(MIGRATION_3_4, MIGRATION_4_5)
            .build()
    }

    /**
     * The DAO comes from the singleton database, so every caller shares one connection pool.
     */
    @Provides
    @Singleton
    fun providesUserDao(database: UserDatabase): UserDao {
        return database.userDao()
    }

    @Provides
    @Singleton
    fun provideUserApiService(
        @CookiesSetterHttpClient client: OkHttpClient,
        moshi: Moshi
    ): UserApiService {
        // Retrofit requires the base URL to end with a slash, and the service's relative endpoint
        // paths are resolved under it.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl("https://mobile.university.example/MobileBrick/rest/")
            .build()
            .create(UserApiService::class.java)
    }
}
