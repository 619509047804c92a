package com.velronia.rilevazionepresenze.user.impl.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * local_id defaults to 0 and inserts replace on conflict, so rows built without an explicit id
 * overwrite one another.
 */
@Entity
data class RegNumberInfosDB(
    @PrimaryKey val local_id: Int = 0,

    val registrationNumber: Int,

    val currentAcademicYear: String?,

    val degreeCourseCode: String?,

    val degreeCourse: String?,

    val email: String?,

    val yearAcademicEnrollment: String?,

    val isDefaultRegNumber: Boolean,

    val isSelected: Boolean,
)
