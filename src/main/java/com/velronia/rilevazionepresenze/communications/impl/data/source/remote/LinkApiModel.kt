/*
 * Holds one link of a remote communication; every field may be null.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.remote

data class LinkApiModel(
    val id: Int?,
    val titolo: String?,
    val url: String?,
)
