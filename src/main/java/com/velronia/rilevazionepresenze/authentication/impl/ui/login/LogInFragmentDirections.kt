/*
 * Gives a typed navigation action that leaves the login fragment for the communications graph,
 * with no arguments.
 */
package com.velronia.rilevazionepresenze.authentication.impl.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velronia.authentication.R

class LogInFragmentDirections private constructor() {
  companion object {
    /**
     * Because this is an ActionOnlyNavDirections, it carries an empty argument bundle.
     */
    fun actionLogInFragmentToCommunicationsGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_logInFragment_to_communications_graph)
  }
}
