/*
 * Wraps a single non-null Firebase token string for a user.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

data class UserFirebaseToken(
    val firebaseToken: String
)
