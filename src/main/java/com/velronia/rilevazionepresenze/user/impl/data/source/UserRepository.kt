/*
 * Keeps the signed-in user, their registration numbers and the privacy choices in local storage,
 * and keeps those choices in step with the Dynatrace agent. The user record and its
 * registration-number list are stored apart and put back together on each read by mapping the
 * stored user with the stored list. Writes replace rather than merge: storing a user rewrites both
 * the user row and the whole list. Most methods return cold flows that do their work only when
 * collected.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source

import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.velronia.rilevazionepresenze.common.dto.RegNumberInfos
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.user.api.IUserRepository
import com.velronia.rilevazionepresenze.user.impl.data.model.UserDataMapper
import com.velronia.rilevazionepresenze.user.impl.data.source.local.IPrivacySettingsLocalSource
import com.velronia.rilevazionepresenze.user.impl.data.source.local.IUserLocalSource
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.IDynatraceRemoteSource
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.IUserRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class UserRepository @Inject constructor(
    private val userLocalSource: IUserLocalSource,
    private val userRemoteSource: IUserRemoteSource,
    private val userDataMapper: UserDataMapper,
    private val privacySettingsLocalSource: IPrivacySettingsLocalSource,
    private val dynatraceRemoteSource: IDynatraceRemoteSource,
) : IUserRepository {

    /**
     * Deletes the stored user and then stores the new one; storeUser also deletes and rewrites the
     * registration list, so neither part keeps old rows.
     */
    override suspend fun manageUser(user: User) {
        deleteUser()
        storeUser(user)
    }

    /**
     * Emits null when no user is stored, which isLogged reads as logged out; otherwise the stored
     * list is read first and mapped into the user.
     */
    override fun getUserFromLocalSource(): Flow<User?> = flow {
        val user = userLocalSource.getUser()
        val regNumberInfos = getRegNumberInfosFromLocalSource().first()
        val userDatasDTO = user?.let { userDataMapper.map(it, regNumberInfos!!) }
        emit(userDatasDTO)
    }

    override fun getFirebaseIdFromLocalSource(): Flow<String?> = flow {
        val firebaseId = userLocalSource.getFirebaseId()
        emit(firebaseId)
    }

    /**
     * Needs a stored user (the !! throws otherwise) and at least one incoming number (index 0).
     * Example: stored [100 selected, 200] with incoming 200 gives [100 unselected, incoming 200
     * selected]; incoming 300 gives [100, 200 both unselected, 300 selected].
     */
    override suspend fun updateUserFromRelogin(user: User): Flow<User> = flow {
        val userSource = getUserFromLocalSource().first()!!
        val regNumberInfosUpdated = mutableListOf<RegNumberInfos>()
        // A stored entry with the same number is replaced by the incoming one and marked selected;
        // all others are deselected, and a number not stored yet is added, selected. Nothing is
        // persisted here; the result is only emitted.
        userSource.regNumberInfos.forEach { regNumberInfo ->
            if (regNumberInfo.registrationNumber == user.regNumberInfos[0].registrationNumber) {
                // Setting the flag here is how the check below learns that the incoming number was
                // already matched.
                user.regNumberInfos[0].isSelected = true
                regNumberInfosUpdated.add(user.regNumberInfos[0])
            } else {
                // This changes the stored objects in place, not copies.
                regNumberInfo.isSelected = false
                regNumberInfosUpdated.add(regNumberInfo)
            }
        }
        if (!user.regNumberInfos[0].isSelected) {
            user.regNumberInfos[0].isSelected = true
            regNumberInfosUpdated.add(user.regNumberInfos[0])
        }
        // The account and Firebase ids come from the stored user; the name and department fields
        // come from the incoming one.
        val userUpdated = User(
            accountId = userSource.accountId,
            name = user.name,
            surname = user.surname,
            departmentCode = user.departmentCode,
            department = user.department,
            branch = user.branch,
            branchCode = user.branchCode,
            firebaseId = userSource.firebaseId,
            regNumberInfos = regNumberInfosUpdated,
        )
        emit(userUpdated)
    }

    override fun selectIdRegistrationNumber(registrationNumber: Int): Flow<User> = flow {
        // flow -> tutto ciò che c'è nel flusso verrà salvato su db locale
        val user = getUserFromLocalSource().first() ?: return@flow
        user.setRegNumberInfosSelected(registrationNumber)
        // Rewrites the user and the whole list, so the new selection is saved.
        manageUser(user)
        emit(user)
    }

    /**
     * The registration list goes through manageRegNumberInfos, so any list stored before is
     * removed first.
     */
    override suspend fun storeUser(user: User) {
        val userDataDTO = userDataMapper.map(user)
        userLocalSource.storeUser(userDataDTO)
        manageRegNumberInfos(user.regNumberInfos)
    }

    override suspend fun deleteUser() {
        userLocalSource.deleteUser()
    }

    /**
     * Public wrapper that rewrites the stored list and emits the same user back.
     */
    override suspend fun manageRegNumberInfos(user: User): Flow<User> = flow {
        manageRegNumberInfos(user.regNumberInfos)
        emit(user)
    }

    /**
     * Deletes everything before inserting, so the given list replaces what was stored; an empty
     * list leaves none.
     */
    private suspend fun manageRegNumberInfos(regNumberInfosList: List<RegNumberInfos>) {
        deleteRegNumberInfos()
        regNumberInfosList.forEach {
            if (it != null) {
                // Null text fields are stored as empty strings, while the number and both flags
                // are copied as they are.
                storeRegNumberInfos(
                    RegNumberInfos(
                        registrationNumber = it.registrationNumber,
                        currentAcademicYear = it.currentAcademicYear ?: "",
                        degreeCourseCode = it.degreeCourseCode ?: "",
                        degreeCourse = it.degreeCourse ?: "",
                        email = it.email ?: "",
                        yearAcademicEnrollment = it.yearAcademicEnrollment ?: "",
                        isDefaultRegNumber = it.isDefaultRegNumber,
                        isSelected = it.isSelected,
                    )
                )
            }
        }
    }

    /**
     * Maps each stored row to a RegNumberInfos; emits an empty list when none are stored.
     */
    override fun getRegNumberInfosFromLocalSource(): Flow<List<RegNumberInfos>> = flow {
        val regNumberInfosDB = userLocalSource.getRegNumberInfos()
        val regNumbersInfos =
            regNumberInfosDB.let {
                it.map { registrationNumberInfos ->
                    userDataMapper.map(registrationNumberInfos)
                }
            }
        emit(regNumbersInfos)
    }

    /**
     * Emits the count from local storage once and completes.
     */
    override fun countRegNumberInfos(): Flow<Int> = flow {
        emit(userLocalSource.countRegNumberInfos())
    }

    override suspend fun storeRegNumberInfos(regNumberInfos: RegNumberInfos) {
        userLocalSource.storeRegNumberInfos(userDataMapper.map(regNumberInfos))
    }

    override suspend fun deleteRegNumberInfos() {
        userLocalSource.deleteRegNumberInfos()
    }

    override suspend fun getRegNumberFromLocalSource(): String? {
        return userLocalSource.retrieveStoredRegNumber()
    }

    /**
     * Emits Unit only after the write returns, so collectors know the value was saved.
     */
    override suspend fun storeCurrentRegNumberToLocalSource(regNumber: String): Flow<Unit> = flow {
        userLocalSource.storeCurrentRegNumber(regNumber)
        emit(Unit)
    }

    /**
     * Emits Unit only after the delete returns.
     */
    override suspend fun deleteStoredRegNumberInLocalSource(): Flow<Unit> = flow {
        userLocalSource.deleteStoredRegNumber()
        emit(Unit)
    }

    /**
     * Reads the full user through the flow, including its list, just to test whether a user row
     * exists.
     */
    override suspend fun isLogged(): Boolean {
        return getUserFromLocalSource().first() != null
    }

    /**
     * Local data is cleared first; if a remote call throws, the steps after it are skipped and
     * Unit is not emitted, but local data is already gone.
     */
    override suspend fun logout(): Flow<Unit> = flow {
        userLocalSource.deleteUser()
        userLocalSource.deleteRegNumberInfos()
        userLocalSource.deleteStoredRegNumber()
        userRemoteSource.logout()
        privacySettingsLocalSource.logoutSession()
        dynatraceRemoteSource.logoutDynatraceSession()
        emit(Unit)
    }

    // PRIVACY
    override suspend fun getIsToShowAtFirstLogin(): Flow<Boolean> = flow {
        emit(privacySettingsLocalSource.getIsToShowAtFirstLogin())
    }

    override suspend fun getIsPrivacySettingsJustSet(): Flow<Boolean> = flow {
        emit(privacySettingsLocalSource.getIsPrivacySettingsJustSet())
    }

    override suspend fun getIsAllowCollectPerformanceDataLocal(): Flow<Boolean> = flow {
        emit(privacySettingsLocalSource.getIsAllowCollectPerformanceData())
    }

    override suspend fun getIsAllowCrashReportDataLocal(): Flow<Boolean> = flow {
        emit(privacySettingsLocalSource.getIsAllowCrashReportData())
    }

    override suspend fun getIsAllowCollectPerformanceDataRemote(): Flow<Boolean> = flow {
        emit(dynatraceRemoteSource.getIsAllowCollectPerformanceData())
    }

    override suspend fun getIsAllowCrashReportDataRemote(): Flow<Boolean> = flow {
        emit(dynatraceRemoteSource.getIsAllowCrashReportData())
    }

    /**
     * These setters take no argument; what they store is decided by the local source.
     */
    override suspend fun setIsToShowAtFirstLogin() = flow {
        privacySettingsLocalSource.setIsToShowAtFirstLogin()
        emit(Unit)
    }

    override suspend fun setIsPrivacySettingsJustSet() = flow {
        privacySettingsLocalSource.setIsPrivacySettingsJustSet()
        emit(Unit)
    }

    /**
     * Marks the settings as just set, saves both permissions locally and then pushes the same
     * values to Dynatrace.
     */
    override suspend fun setDynatraceParams(
        performancePermission: Boolean,
        crashPermission: Boolean,
    ) = flow {
        privacySettingsLocalSource.setIsPrivacySettingsJustSet()
        privacySettingsLocalSource.setIsAllowCollectPerformanceData(performancePermission)
        privacySettingsLocalSource.setIsAllowCrashReportData(crashPermission)
        dynatraceRemoteSource.setDynatraceParams(performancePermission, crashPermission)
        emit(Unit)
    }

    /**
     * Reconciles Dynatrace with the stored choices, which take precedence. The four reads happen
     * outside the try, so their exceptions reach the collector.
     */
    override suspend fun initDynatraceOneAgent() = flow {
        var localPerformance = privacySettingsLocalSource.getIsAllowCollectPerformanceData()
        var conf = dynatraceRemoteSource.getDataCollectionLevel()
        var localCrash = privacySettingsLocalSource.getIsAllowCrashReportData()
        var crash = dynatraceRemoteSource.getIsAllowCrashReportData()
        // Crash settings that differ force a push even when the collection level already matches.
        var isDifferentCrash = localCrash != crash
        try {
            // When the remote level is PERFORMANCE, nothing is changed.
            if (conf != DataCollectionLevel.PERFORMANCE) {
                // Imposta lo stato di Dynatrace a USER_BEHAVIOR se si devono raccogliere i dati altrimenti a OFF
                var configLevel =
                    if (localPerformance) DataCollectionLevel.USER_BEHAVIOR else DataCollectionLevel.OFF
                // Example: local performance true, remote level OFF and equal crash flags gives
                // USER_BEHAVIOR, which differs from OFF, so the local values are pushed.
                if (configLevel != conf || isDifferentCrash) {
                    // Sincronizza lo stato di raccolta dati al remoto
                    dynatraceRemoteSource.setDynatraceParams(localPerformance, localCrash)
                }
            }
        } catch (e: Exception) {
            // On any failure in the block, the local values are pushed anyway and the message is
            // logged.
            dynatraceRemoteSource.setDynatraceParams(localPerformance, localCrash)
            Timber.e(e.message)
        }
        emit(Unit)
    }
}
