/*
 * Holds one teacher record from the remote source; every field is nullable, so missing values stay
 * null.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

data class Teacher(
    val code: Int?,
    val name: String?,
    val surname: String?,
    val pageUrl: String?,
    val idEdizione: String?,
    val idUnitaDidattica: Int?
)
