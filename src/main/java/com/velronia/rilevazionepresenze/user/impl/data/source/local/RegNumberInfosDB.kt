package com.velronia.rilevazionepresenze.user.impl.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * local_id is generated on insert, so every registration number keeps its own row.
 */
@Entity
data class RegNumberInfosDB(
    @PrimaryKey(autoGenerate = true) val local_id: Int = 0,

    val registrationNumber: Int,

    val currentAcademicYear: String?,

    val degreeCourseCode: String?,

    val degreeCourse: String?,

    val email: String?,

    val yearAcademicEnrollment: String?,

    val isDefaultRegNumber: Boolean,

    val isSelected: Boolean,
)
