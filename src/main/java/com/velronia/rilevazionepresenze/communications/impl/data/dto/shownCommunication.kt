/*
 * Wraps only the identifier of a communication, as a data class.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.dto

data class shownCommunication(
    val communicationId: String
)
