/*
 * Builds the navigation requests that leave the home screen, each pairing an action id with the
 * arguments it carries. Callers get them only through the companion's factory functions, because
 * the class's own constructor is private. The two actions that take a flag return private data
 * classes that pack the Boolean into a Bundle under a fixed key. The other two wrap just the id in
 * ActionOnlyNavDirections.
 */
package com.velronia.rilevazionepresenze.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velronia.rilevazionepresenze.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToAuthenticationGraph(
    val relogin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_authentication_graph

    /**
     * A new Bundle is built on every read, and relogin is always put, so the default false is sent
     * explicitly.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("relogin", this.relogin)
        return result
      }
  }

  private data class ActionHomeFragmentToProfileGraph(
    val privacyFirstSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_profile_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("privacy_first_settings", this.privacyFirstSettings)
        return result
      }
  }

  companion object {
    public fun actionHomeFragmentToAuthenticationGraph(relogin: Boolean = false): NavDirections =
        ActionHomeFragmentToAuthenticationGraph(relogin)

    public fun actionHomeFragmentToProfileGraph(privacyFirstSettings: Boolean = false):
        NavDirections = ActionHomeFragmentToProfileGraph(privacyFirstSettings)

    /**
     * Targets the home fragment's own action id and passes no arguments.
     */
    public fun actionHomeFragmentSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_self)

    public fun actionHomeFragmentToCommunicationsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_communications_graph)
  }
}
