package com.velronia.rilevazionepresenze.jobs

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.Spinner
import androidx.room.Room
import com.velronia.authentication.R
import com.velronia.rilevazionepresenze.user.impl.data.source.local.UserDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.velronia.rilevazionepresenze.R as AppR
import com.velronia.rilevazionepresenze.user.R as UserR

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : JobTest() {
    @Test
    fun logInReachesHomeAndAWrongPasswordShowsTheServersError() {
        launch()
        logIn("mario.rossi", "wrong")
        // The whole list is compared: while the dialog is open, the screen is only its title,
        // server message and button.
        assertEquals(listOf("Attenzione", "Nome utente o password errati.", "OK"), screen())
        answerDialog()
        logIn("mario.rossi", "Presenze#2026")
        click(UserR.id.save_btn)
        assertTrue(screen().toString(), screen().containsAll(listOf("Ciao Mario", "Microeconomia")))
    }

    @Test
    fun choosesTheRegistrationNumberAtLogin() {
        launch()
        logIn("giulia.bianchi", "Aula-B2-ok")
        val spinner = view(R.id.registrationIdSp) as Spinner
        // Position 0 is the placeholder entry, so the two numbers sit at positions 1 and 2.
        assertEquals(listOf("Seleziona", "4805555", "5107777"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        click(R.id.proceedBtn)
        // Proceeding with the placeholder still selected leaves the number chooser on screen.
        assertTrue(view(R.id.registrationNumbersBoxLl).isShown)
        // Position 2 picks 5107777, the second number.
        spinner.setSelection(2)
        settle()
        click(R.id.proceedBtn)
        click(UserR.id.save_btn)
        assertTrue(screen().toString(), screen().containsAll(listOf("Ciao Giulia", "Fisica sperimentale")))
        // Opens the user module's database file directly to check what the login stored;
        // allowMainThreadQueries is needed because the test reads on the main thread.
        val database = Room.databaseBuilder(activity, UserDatabase::class.java, "rilevazionepresenze-user-database").allowMainThreadQueries().build()
        // Sorted by number, 4805555 comes first and is the default while 5107777 is not, and both
        // carry the same enrollment year.
        assertEquals("the server's default flag and enrollment year are stored", listOf(true to "2026/2027", false to "2026/2027"),
            database.userDao().getRegNumberInfos().sortedBy { it.registrationNumber }.map { it.isDefaultRegNumber to it.yearAcademicEnrollment })
        database.close()
        restart()
        // The chosen number survives the restart, so its lesson shows again.
        assertTrue(screen().toString(), "Fisica sperimentale" in screen())
    }

    @Test
    fun aReLoginRefusedForAnotherReasonLeavesTheLoginFormWorking() {
        launch()
        logIn("giulia.bianchi", "Aula-B2-ok")
        (view(R.id.registrationIdSp) as Spinner).setSelection(2)
        settle()
        click(R.id.proceedBtn)
        click(UserR.id.save_btn)
        // Ending the chosen number on the server makes the re-login at the next start fail;
        // logging in again must still work and shows Analisi matematica instead.
        backend.endRegistrationNumber("giulia.bianchi", "5107777")
        restart()
        logIn("giulia.bianchi", "Aula-B2-ok")
        assertTrue(screen().toString(), screen().containsAll(listOf("Ciao Giulia", "Analisi matematica")))
    }

    @Test
    fun showsAndHidesThePassword() {
        launch()
        val password = view(R.id.passwordEt) as EditText
        password.setText("secret")
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        // Each tap toggles the transformation; after the first tap the icon is the pwd_hidden
        // drawable.
        click(R.id.password_mode_iv)
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.pwd_hidden, shadowOf(view(R.id.password_mode_iv).let { (it as android.widget.ImageView).drawable }).createdFromResId)
        click(R.id.password_mode_iv)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun reLogsInWithTheStoredUserAtStart() {
        logInToHome()
        // Counting before the restart isolates the one re-login request made at start.
        val logins = backend.requestsTo("/mobile/rest/loginLight/reloginFromApp")
        restart()
        assertEquals(logins + 1, backend.requestsTo("/mobile/rest/loginLight/reloginFromApp"))
        assertTrue(screen().toString(), screen().containsAll(listOf("Ciao Mario", "Microeconomia")))
    }

    @Test
    fun changedCredentialsShowTheDialogAndLogOut() {
        logInToHome()
        backend.changePassword("mario.rossi", "Nuova#2027")
        restart()
        // The password changed on the server makes the stored credentials fail at restart, which
        // brings up this dialog.
        assertEquals(listOf("Attenzione", "Le tue credenziali sono cambiate: accedi di nuovo.", "OK"), screen())
        answerDialog()
        assertTrue(screen().toString(), view(R.id.loginBtn).isShown)
        restart()
        assertTrue("no stored user: the login form again", view(R.id.loginBtn).isShown)
    }

    @Test
    fun logsOutAfterTheConfirmation() {
        logInToHome()
        click(AppR.id.profile_iv)
        click(UserR.id.logoutnBtn)
        assertEquals(listOf("Esci", "Vuoi uscire dall'app?", "NO", "SÌ"), screen())
        // NO dismisses the dialog without logging out, so the logout button is still shown.
        answerDialog(android.app.AlertDialog.BUTTON_NEGATIVE)
        assertTrue(view(UserR.id.logoutnBtn).isShown)
        click(UserR.id.logoutnBtn)
        answerDialog()
        assertTrue(screen().toString(), view(R.id.loginBtn).isShown)
        // Only one logout request reaches the backend, although the button was tapped twice,
        // because the first confirmation was refused.
        assertEquals(1, backend.requestsTo("/MobileBrick/rest/login/logout"))
        restart()
        assertTrue(view(R.id.loginBtn).isShown)
    }

    @Test
    fun backFromTheLoginScreenLeavesTheApp() {
        launch()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Back from the login screen finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
