/*
 * Holds a user's profile and registration-number records; the getters read the first record
 * flagged selected and throw NullPointerException when none is. Selection is switched in place by
 * number, and a record's details can be overwritten from another instance with the same number.
 */
package com.velronia.rilevazionepresenze.common.dto

data class User(
        var accountId: String,
        val name: String,
        val surname: String,
        val departmentCode: String,
        val department: String,
        val branch: String,
        val branchCode: String,
        var firebaseId: String,
        val regNumberInfos: List<RegNumberInfos>) {

    /* The following 6 getters are related to the RegNumberInfos that is selected. */
    fun getRegistrationNumber() = regNumberInfos.find { it.isSelected }?.registrationNumber?.toString()!!

    fun getCurrentAcademicYear() = regNumberInfos.find { it.isSelected }?.currentAcademicYear!!

    fun getDegreeCourseCode() = regNumberInfos.find { it.isSelected }?.degreeCourseCode!!

    fun getDegreeCourse() = regNumberInfos.find { it.isSelected }?.degreeCourse!!

    fun getEmail() = regNumberInfos.find { it.isSelected }?.email!!

    fun getYearAcademicEnrollment() = regNumberInfos.find { it.isSelected }?.yearAcademicEnrollment!!

    fun getRegNumberInfosSelected() =
            regNumberInfos.find { it.isSelected }!!

    /**
     * Each matching record is set true and all others false, so an unknown number leaves none
     * selected.
     */
    fun setRegNumberInfosSelected(registrationNumber: Int) = regNumberInfos.forEach {
        it.isSelected = it.registrationNumber == registrationNumber
    }

    /**
     * Copies detail fields, not isSelected, onto the first record with that number; no match
     * changes nothing.
     */
    fun setRegNumberInfosSelected(rni: RegNumberInfos) {
        for (it in regNumberInfos) {
            if(it.registrationNumber == rni.registrationNumber) {
                it.currentAcademicYear = rni.currentAcademicYear
                it.degreeCourseCode = rni.degreeCourseCode
                it.degreeCourse = rni.degreeCourse
                it.email = rni.email
                it.yearAcademicEnrollment = rni.yearAcademicEnrollment
                break
            }
        }
    }
}
