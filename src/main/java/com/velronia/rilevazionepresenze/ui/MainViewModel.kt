/*
 * Answers the activity's login check from the user repository and deletes the stored
 * authentication whenever the answer is not logged in.
 */
package com.velronia.rilevazionepresenze.ui

import androidx.lifecycle.ViewModel
import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository
import com.velronia.rilevazionepresenze.user.api.IUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(private val userRepository: IUserRepository, private val authenticationRepository: IAuthenticationRepository) : ViewModel() {

    /**
     * Suspending, so callers need a coroutine; MainActivity calls it inside runBlocking.
     */
    suspend fun isLogged(): Boolean {
        return when {
            userRepository.isLogged() -> true
            else -> {
                authenticationRepository.deleteAuthentication()
                false
            }
        }
    }
}
