/*
 * Declares one suspending logout call for the user's remote session.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

interface IUserRemoteSource {
    suspend fun logout()
}
