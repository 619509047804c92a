/*
 * Describes one user record from the remote source, identified by an Int matricola.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

/**
 * Only matricola has no default, so every other field may be omitted and then stays null.
 */
data class UserItem(val accountId: String? = null,
                    val matricola: Int,
                    val codiceCdl: String? = null,
                    val cdl: String? = null,
                    val codiceFacolta: String? = null,
                    val facolta: String? = null,
                    val sede: String? = null,
                    val codiceSede: Int? = null,
                    val mail: String? = null)
