package com.velronia.rilevazionepresenze.jobs

import com.velronia.rilevazionepresenze.AppHost
import com.velronia.authentication.R
import com.velronia.stubs.backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        AppHost.prepareDevice()
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun logsInAndReachesHome() {
        val activity = AppHost.launch().get()
        AppHost.lastActivity = activity
        AppHost.settle(activity)
        println("LOGIN: " + AppHost.screen())
        activity.findViewById<android.widget.EditText>(R.id.usernameEt).setText("mario.rossi")
        activity.findViewById<android.widget.EditText>(R.id.passwordEt).setText("Presenze#2026")
        activity.findViewById<android.view.View>(R.id.loginBtn).performClick()
        AppHost.settle(activity)
        println("AFTER: " + AppHost.screen())
        assertTrue(AppHost.screen().toString(), AppHost.screen().any { it.contains("Mario") })
    }
}
