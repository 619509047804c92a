/*
 * Declares the user repository contract. It covers login state and logout, reading and writing the
 * current user, and managing the stored registration-number records. It also covers the privacy
 * consent flags, whose performance and crash settings each have a local and a remote reader. Most
 * operations return a Flow to be collected. A few are plain suspend functions that return a value
 * directly or nothing.
 */
package com.velronia.rilevazionepresenze.user.api

import com.velronia.rilevazionepresenze.common.dto.RegNumberInfos
import com.velronia.rilevazionepresenze.common.dto.User
import kotlinx.coroutines.flow.Flow

interface IUserRepository {
    suspend fun isLogged(): Boolean
    suspend fun logout(): Flow<Unit>
    suspend fun updateUserFromRelogin(user: User): Flow<User>
    suspend fun manageUser(user: User)
    /**
     * Takes the registration number as an Int, while storeCurrentRegNumberToLocalSource takes a
     * String and getRegNumberFromLocalSource returns one, so callers convert between the two
     * forms.
     */
    fun selectIdRegistrationNumber(registrationNumber: Int): Flow<User?>
    fun getUserFromLocalSource(): Flow<User?>
    /**
     * A direct suspend read, unlike the Flow-based getters around it; the nullable type makes
     * callers handle the case where nothing is returned.
     */
    suspend fun getRegNumberFromLocalSource(): String?
    fun getFirebaseIdFromLocalSource(): Flow<String?>
    fun getRegNumberInfosFromLocalSource(): Flow<List<RegNumberInfos>>
    fun countRegNumberInfos(): Flow<Int>
    suspend fun storeRegNumberInfos(regNumberInfos: RegNumberInfos)
    suspend fun deleteRegNumberInfos()
    suspend fun manageRegNumberInfos(user: User): Flow<User>
    suspend fun initDynatraceOneAgent(): Flow<Unit>
    /**
     * The two consents are passed separately, so one can be granted while the other is refused.
     */
    suspend fun setDynatraceParams(
        performancePermission: Boolean,
        crashPermission: Boolean
    ): Flow<Unit>

    // Local Source
    suspend fun deleteStoredRegNumberInLocalSource(): Flow<Unit>
    suspend fun deleteUser()
    suspend fun storeUser(user: User)
    suspend fun storeCurrentRegNumberToLocalSource(regNumber: String): Flow<Unit>

    /**
     * The consent readers come in pairs, one local and one remote for the same flag, and the two
     * values may differ.
     */
    suspend fun getIsAllowCollectPerformanceDataLocal(): Flow<Boolean>
    suspend fun getIsAllowCollectPerformanceDataRemote(): Flow<Boolean>
    suspend fun getIsAllowCrashReportDataLocal(): Flow<Boolean>
    suspend fun getIsAllowCrashReportDataRemote(): Flow<Boolean>
    suspend fun getIsToShowAtFirstLogin(): Flow<Boolean>
    suspend fun getIsPrivacySettingsJustSet(): Flow<Boolean>
    suspend fun setIsToShowAtFirstLogin(): Flow<Unit>
    suspend fun setIsPrivacySettingsJustSet(): Flow<Unit>
}
