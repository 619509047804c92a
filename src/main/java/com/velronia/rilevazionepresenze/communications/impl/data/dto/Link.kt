/*
 * Holds a single link: its identifier, display title and URL.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.dto

data class Link(
    val id: String,
    val titolo: String,
    val url: String
)
