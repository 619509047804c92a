/*
 * Hosts the navigation graph and resets the action bar and status bar each time the destination
 * changes. Home acts as a login gate. A Boolean result stored under IS_LOGGED_RESULT_KEY in home's
 * back-stack entry either closes the activity or keeps home. When no result is stored, the view
 * model's login check decides which argument is passed to the authentication graph. Every other
 * destination gets a colorPrimary status bar. The action bar stays hidden on the communications
 * screen and is shown with an up arrow on all others.
 */
package com.velronia.rilevazionepresenze.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.velronia.rilevazionepresenze.R
import com.velronia.rilevazionepresenze.common.IS_LOGGED_RESULT_KEY
import com.velronia.rilevazionepresenze.databinding.ActivityMainBinding
import com.velronia.rilevazionepresenze.ui.home.HomeFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var _binding: ActivityMainBinding
    /**
     * Read-only alias for the lateinit binding; reading it before onCreate assigns _binding throws
     * UninitializedPropertyAccessException.
     */
    private val binding get() = _binding
    /**
     * Activity-scoped Hilt view model, created on first access, which happens when home is reached
     * with no stored login result.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Set in onCreate and read by onSupportNavigateUp, so up navigation before onCreate would
     * throw.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout must hold a NavHostFragment with this id; the unchecked cast fails if it is
        // missing or of another type.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)
        // Stays hidden until the listener reaches a destination other than home or communications.
        supportActionBar?.hide()
        // Fires for every destination change, including the first one. runBlocking lets the
        // listener call the suspending isLogged, but it blocks the main thread until that call
        // returns.
        navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, _: Bundle? ->
            runBlocking {
                if (destination.id != R.id.homeFragment) {
                    when {
                        // The communications screen keeps the bar hidden and shows no up arrow.
                        destination.id == com.velronia.rilevazionepresenze.communications.R.id.communicationFragment -> {
                            supportActionBar?.hide()
                            supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        }

                        else -> {
                            supportActionBar?.setDisplayHomeAsUpEnabled(true)
                            supportActionBar?.show()
                            // Zero elevation removes the action bar's shadow.
                            supportActionBar?.elevation = 0f
                        }
                    }
                    window.statusBarColor = ContextCompat.getColor(baseContext, com.velronia.rilevazionepresenze.common.R.color.colorPrimary)
                    val insetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
                    // Turning off the light appearance gives light status-bar icons on the
                    // colorPrimary background.
                    insetsControllerCompat.isAppearanceLightStatusBars = false
                } else {
                    // home screen: use the login result if one was set, otherwise check the stored login
                    val isLoggedStack = controller.currentBackStackEntry?.savedStateHandle?.get<Boolean?>(IS_LOGGED_RESULT_KEY)
                    if (isLoggedStack != null) {
                        // A false result closes the activity; a true result keeps home with a
                        // hidden bar and a colorPrimary status bar.
                        if (isLoggedStack == false) {
                            finish()
                        } else {
                            supportActionBar?.hide()
                            window.statusBarColor = ContextCompat.getColor(baseContext, com.velronia.rilevazionepresenze.common.R.color.colorPrimary)
                            val insetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
                            insetsControllerCompat.isAppearanceLightStatusBars = false
                        }
                    } else if (mainViewModel.isLogged()) {
                        val directions = HomeFragmentDirections.actionHomeFragmentToAuthenticationGraph(true)
                        navController.navigate(directions)
                        supportActionBar?.hide()
                        window.statusBarColor = ContextCompat.getColor(baseContext, R.color.white)
                        val insetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
                        insetsControllerCompat.isAppearanceLightStatusBars = true
                    } else {
                        val directions = HomeFragmentDirections.actionHomeFragmentToAuthenticationGraph(false)
                        navController.navigate(directions)
                        supportActionBar?.hide()
                        window.statusBarColor = ContextCompat.getColor(baseContext, R.color.white)
                        val insetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
                        insetsControllerCompat.isAppearanceLightStatusBars = true
                    }
                }
            }
        }
    }

    /**
     * Returns navigateUp's result, which is false when there is nothing to navigate up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
