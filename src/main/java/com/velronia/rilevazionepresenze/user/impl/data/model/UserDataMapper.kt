/*
 * Converts user profiles between the remote API models, the UserData DTO, the shared User model
 * and the local database rows. The mappers from UserData, UserDataApiModel and AppUser each build
 * a User with an empty firebaseId and turn missing text into empty strings. For storage, a User
 * becomes a UserDB row, and each registration entry becomes its own RegNumberInfosDB row, because
 * the UserDB built here carries no registration list. Reading back joins the row with the
 * separately loaded entries through map(UserDB, List).
 */
package com.velronia.rilevazionepresenze.user.impl.data.model

import com.velronia.rilevazionepresenze.common.dto.RegNumberInfos
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.user.impl.data.dto.UserData
import com.velronia.rilevazionepresenze.user.impl.data.source.local.RegNumberInfosDB
import com.velronia.rilevazionepresenze.user.impl.data.source.local.UserDB
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.AppUser
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.UserDataApiModel

import javax.inject.Inject

/**
 * Holds no state, so one injected instance can be shared. Each method copies fields one by one.
 */
class UserDataMapper @Inject constructor() {

    /**
     * Requires a non-null accountId, because the !! throws NullPointerException otherwise.
     * Registration entries keep their isDefaultRegNumber and isSelected flags as given.
     */
    fun map(userData: UserData): User = User(
        accountId = userData.accountId!!,
        name = userData.name.orEmpty(),
        surname = userData.surname.orEmpty(),
        departmentCode = userData.departmentCode.toString().orEmpty(),
        department = userData.department.orEmpty(),
        branch = userData.branch.orEmpty(),
        branchCode = userData.branchCode.orEmpty(),
        firebaseId = "",
        regNumberInfos = buildList {
            // Null entries are dropped and the rest keep their order, so [a, null, b] becomes two
            // entries.
            userData.regNumberInfos.forEach { regNumberInfos ->
                regNumberInfos?.let { infos ->
                    RegNumberInfos(
                        registrationNumber = infos.registrationNumber,
                        currentAcademicYear = infos.currentAcademicYear.orEmpty(),
                        degreeCourseCode = infos.degreeCourseCode.orEmpty(),
                        degreeCourse = infos.degreeCourse.orEmpty(),
                        email = infos.email.orEmpty(),
                        yearAcademicEnrollment = infos.yearAcademicEnrollment.orEmpty(),
                        isDefaultRegNumber = infos.isDefaultRegNumber,
                        isSelected = infos.isSelected
                    ).let { add(it) }
                }
            }
        }
    )

    /**
     * Unlike the UserData mapper, a missing accountId becomes an empty string instead of throwing.
     */
    fun map(userDataApiModel: UserDataApiModel): User = User(
        accountId = userDataApiModel.accountId.orEmpty(),
        name = userDataApiModel.name.orEmpty(),
        surname = userDataApiModel.surname.orEmpty(),
        branch = userDataApiModel.branch.orEmpty(),
        branchCode = userDataApiModel.branchCode.orEmpty(),
        departmentCode = userDataApiModel.departmentCode.toString().orEmpty(),
        department = userDataApiModel.department.orEmpty(),
        firebaseId = "",
        regNumberInfos = buildList {
            userDataApiModel.regNumbersInfos.forEach { regNum ->
                regNum?.let {
                    // A missing isDefaultRegNumber counts as false, and isSelected always starts
                    // false, so no entry from the API arrives preselected.
                    RegNumberInfos(
                        registrationNumber = it.registrationNumber.toInt(),
                        currentAcademicYear = it.currentAcademicYear.orEmpty(),
                        degreeCourseCode = it.degreeCourseCode.orEmpty(),
                        degreeCourse = it.degreeCourse.orEmpty(),
                        email = it.email.orEmpty(),
                        yearAcademicEnrollment = it.currentAcademicYear.orEmpty(),
                        isDefaultRegNumber = it.isDefaultRegNumber ?: false,
                        isSelected = false,
                    ).also { newItem -> add(newItem) }
                }
            }
        }
    )

    /**
     * Personal details come from anagrafica. Name and surname tolerate a null anagrafica, but the
     * !! on branch throws NullPointerException when it is null, so callers must supply it.
     */
    fun map(appUser: AppUser): User = User(
        accountId = appUser.accountId.orEmpty(),
        name = appUser.anagrafica?.nome.orEmpty(),
        surname = appUser.anagrafica?.cognome.orEmpty(),
        branch = appUser.anagrafica!!.sede.orEmpty(),
        branchCode = appUser.anagrafica.codSede.orEmpty(),
        departmentCode = appUser.anagrafica.codFacolta.orEmpty(),
        department = appUser.anagrafica.facolta.orEmpty(),
        firebaseId = "",
        regNumberInfos = buildList {
            // The result always holds exactly one entry, built from matricola and marked neither
            // default nor selected. The value aac fills both academic year fields.
            RegNumberInfos(
                registrationNumber = appUser.matricola,
                currentAcademicYear = appUser.anagrafica?.aac.orEmpty(),
                degreeCourseCode = appUser.anagrafica?.codFacolta.orEmpty(),
                degreeCourse = appUser.anagrafica?.cdl.orEmpty(),
                email = appUser.anagrafica?.email.orEmpty(),
                yearAcademicEnrollment = appUser.anagrafica?.aac.orEmpty(),
                isDefaultRegNumber = false,
                isSelected = false,
            ).also { add(it) }
        }
    )

    /**
     * Drops regNumberInfos. Those entries are stored one at a time through map(RegNumberInfos).
     */
    fun map(user: User): UserDB = UserDB(
        accountId = user.accountId,
        name = user.name,
        surname = user.surname,
        departmentCode = user.departmentCode.orEmpty(),
        department = user.department.orEmpty(),
        branch = user.branch.orEmpty(),
        branchCode = user.branchCode.orEmpty(),
        firebaseId = user.firebaseId.orEmpty()
    )

    /**
     * Inverse of map(User). The caller passes the entries loaded separately, for example by
     * mapping each RegNumberInfosDB, and the list is used unchanged.
     */
    fun map(userDB: UserDB, regNumberInfos: List<RegNumberInfos>): User = User(
        accountId = userDB.accountId,
        name = userDB.name,
        surname = userDB.surname,
        departmentCode = userDB.departmentCode.orEmpty(),
        department = userDB.department.orEmpty(),
        branch = userDB.branch.orEmpty(),
        branchCode = userDB.branchCode.orEmpty(),
        firebaseId = userDB.firebaseId.orEmpty(),
        regNumberInfos = regNumberInfos
    )

    /**
     * Copies every field, including isSelected, so a selection survives a round trip through the
     * database.
     */
    fun map(regNumberInfosDB: RegNumberInfosDB): RegNumberInfos = RegNumberInfos(
        registrationNumber = regNumberInfosDB.registrationNumber,
        currentAcademicYear = regNumberInfosDB.currentAcademicYear.orEmpty(),
        degreeCourseCode = regNumberInfosDB.degreeCourseCode.orEmpty(),
        degreeCourse = regNumberInfosDB.degreeCourse.orEmpty(),
        email = regNumberInfosDB.email.orEmpty(),
        yearAcademicEnrollment = regNumberInfosDB.yearAcademicEnrollment.orEmpty(),
        isDefaultRegNumber = regNumberInfosDB.isDefaultRegNumber,
        isSelected = regNumberInfosDB.isSelected,
    )

    /**
     * Mirror of the previous method. Any null text field is stored as an empty string.
     */
    fun map(regNumberInfos: RegNumberInfos): RegNumberInfosDB = RegNumberInfosDB(
        registrationNumber = regNumberInfos.registrationNumber,
        currentAcademicYear = regNumberInfos.currentAcademicYear.orEmpty(),
        degreeCourseCode = regNumberInfos.degreeCourseCode.orEmpty(),
        degreeCourse = regNumberInfos.degreeCourse.orEmpty(),
        email = regNumberInfos.email.orEmpty(),
        yearAcademicEnrollment = regNumberInfos.yearAcademicEnrollment.orEmpty(),
        isDefaultRegNumber = regNumberInfos.isDefaultRegNumber,
        isSelected = regNumberInfos.isSelected
    )
}
