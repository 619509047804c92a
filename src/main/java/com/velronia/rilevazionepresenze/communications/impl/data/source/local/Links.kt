/*
 * Gives the local links table its name as a compile-time constant.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local

object Links {
    const val TABLE_NAME = "t_link"
}
