/*
 * Holds a user's profile as received from the remote API, with enrollment, branch and department
 * details.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

/**
 * Every field defaults to null except regNumbersInfos, which callers must always supply.
 */
data class UserDataApiModel(
    val accountId: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val yearAcademicEnrollment: String? = null,
    val branch: String? = null,
    val branchCode: String? = null,
    val departmentCode: Int? = null,
    val department: String? = null,
    val regNumbersInfos: List<RegNumberInfosApiModel>
)
