/*
 * Only registrationNumber is required; every other field, including the isDefaultRegNumber flag,
 * may be null.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

data class RegNumberInfosApiModel(
    val registrationNumber: String,
    val degreeCourseCode: String? = null,
    val degreeCourse: String? = null,
    val currentAcademicYear: String? = null,
    val email: String? = null,
    val isDefaultRegNumber: Boolean? = null
)
