/*
 * Builds navigation directions out of the profile screen: a plain action to the
 * registration-number chooser, and an action to privacy settings that carries one boolean in its
 * argument bundle.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velronia.rilevazionepresenze.user.R

/**
 * The private constructor leaves the companion's factory methods as the only entry points.
 */
internal class ProfileFragmentDirections private constructor() {
    private data class ActionProfileFragmentToPrivacySettingsFragment(
        val privacyFirstSettings: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_privacySettingsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each read builds a new Bundle, so changing a returned bundle never alters this
                // action's flag.
                result.putBoolean("privacy_first_settings", this.privacyFirstSettings)
                return result
            }
    }

    companion object {
        fun actionProfileFragmentToChooseRegistrationNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_chooseRegistrationNumberFragment)

        /**
         * Omitting the argument sends false.
         */
        fun actionProfileFragmentToPrivacySettingsFragment(privacyFirstSettings: Boolean = false):
                NavDirections = ActionProfileFragmentToPrivacySettingsFragment(privacyFirstSettings)
    }
}
