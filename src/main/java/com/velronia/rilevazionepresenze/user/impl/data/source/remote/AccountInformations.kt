/*
 * Holds a nullable list of UserItem entries that defaults to null, not empty.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

data class AccountInformations(
    val accountInformations : List<UserItem>? = null,
)
