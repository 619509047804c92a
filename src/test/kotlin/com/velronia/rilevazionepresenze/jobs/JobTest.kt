package com.velronia.rilevazionepresenze.jobs

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.google.firebase.FirebaseApp
import com.velronia.rilevazionepresenze.AppHost
import com.velronia.rilevazionepresenze.ui.MainActivity
import com.velronia.stubs.backend.StandInBackend
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** Drives the real app against the stand-in backend, as a user would. */
abstract class JobTest {
    lateinit var backend: StandInBackend
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun startDeviceAndBackend() {
        AppHost.prepareDevice()
        backend = AppHost.startBackend()
        backend.clock = AppHost.clockAt("10:00")
    }

    @After
    fun stopBackend() {
        backend.close()
        FirebaseApp.clearInstancesForTest() // the next test is a new process: no Firebase app is left from this one
    }

    fun launch() {
        controller = AppHost.launch()
        settle()
    }

    fun settle() = AppHost.settle(activity)

    fun screen() = AppHost.screen(activity)

    fun view(id: Int): View = activity.findViewById(id) ?: error("no view ${activity.resources.getResourceName(id)} on ${screen()}")

    fun type(id: Int, text: String) = (view(id) as EditText).setText(text)

    fun click(id: Int) {
        view(id).performClick()
        settle()
    }

    fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    fun answerDialog(button: Int = AlertDialog.BUTTON_POSITIVE) {
        dialog()!!.getButton(button).performClick()
        settle()
    }

    /** The app is closed and started again; what it stored stays. */
    fun restart() {
        controller.pause().stop().destroy()
        launch()
    }

    fun logIn(username: String, password: String) {
        type(com.velronia.authentication.R.id.usernameEt, username)
        type(com.velronia.authentication.R.id.passwordEt, password)
        click(com.velronia.authentication.R.id.loginBtn)
    }

    /** First login of a user with one registration number, through the privacy consent, to home. */
    fun logInToHome(username: String = "mario.rossi", password: String = "Presenze#2026") {
        launch()
        logIn(username, password)
        click(com.velronia.rilevazionepresenze.user.R.id.save_btn)
    }
}
