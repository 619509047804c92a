/*
 * Carries a user's profile and registration-number records, with departmentCode as an Int, while
 * the migrated table stores that column as TEXT.
 */
package com.velronia.rilevazionepresenze.user.impl.data.dto

import com.velronia.rilevazionepresenze.common.dto.RegNumberInfos

data class UserData(
    val accountId: String,
    val name: String,
    val surname: String,
    val yearAcademicEnrollment: String,
    val branch: String,
    val branchCode: String,
    val departmentCode: Int,
    val department: String,
    val regNumberInfos: List<RegNumberInfos>
)
