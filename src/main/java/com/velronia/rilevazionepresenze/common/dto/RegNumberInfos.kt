/*
 * Holds one registration number's course and enrollment details; only the number is fixed, the
 * rest mutable in place.
 */
package com.velronia.rilevazionepresenze.common.dto

data class RegNumberInfos(
        val registrationNumber: Int,
        var currentAcademicYear: String,
        var degreeCourseCode: String,
        var degreeCourse: String,
        var email: String,
        var yearAcademicEnrollment: String,
        var isDefaultRegNumber: Boolean,
        var isSelected: Boolean)
