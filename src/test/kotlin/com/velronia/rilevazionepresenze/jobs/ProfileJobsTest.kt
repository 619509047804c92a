package com.velronia.rilevazionepresenze.jobs

import android.content.Intent
import android.widget.Spinner
import android.widget.Switch
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.velronia.rilevazionepresenze.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.velronia.rilevazionepresenze.R as AppR
import com.velronia.rilevazionepresenze.communications.R as CommR

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : JobTest() {
    @Before
    fun noPrivacyChoiceYet() = Dynatrace.applyUserPrivacyOptions(UserPrivacyOptions.builder().build())

    /**
     * Casts the found view, so an id whose view is not a Switch throws ClassCastException.
     */
    private fun switch(id: Int) = view(id) as Switch

    @Test
    fun firstLoginAsksForPrivacyConsentOnceAndAppliesIt() {
        launch()
        logIn("mario.rossi", "Presenze#2026")
        // Neither consent is pre-ticked on the first login.
        assertFalse(switch(R.id.user_behavior_permission_sw).isChecked || switch(R.id.crash_permission_sw).isChecked)
        switch(R.id.user_behavior_permission_sw).isChecked = true
        click(R.id.save_btn)
        assertTrue(screen().toString(), "Ciao Mario" in screen())
        // Only the behaviour switch was ticked, so the agent gets USER_BEHAVIOR and crash
        // reporting stays off.
        assertEquals(DataCollectionLevel.USER_BEHAVIOR, Dynatrace.getUserPrivacyOptions().dataCollectionLevel)
        assertFalse(Dynatrace.getUserPrivacyOptions().isCrashReportingOptedIn)
        // After a restart, with storage kept, home shows again without the consent screen, so
        // consent is asked only once.
        restart()
        assertTrue(screen().toString(), "Ciao Mario" in screen())
    }

    @Test
    fun profileShowsTheNameAndTheSelectedRegistrationNumber() {
        logInToHome()
        click(AppR.id.profile_iv)
        // The exact texts, in order. mario.rossi has one registration number (see logInToHome), so
        // the number switcher below stays hidden.
        assertEquals(listOf("Dati utente", "Nome", "Mario Rossi", "Matricola", "4801234", "Privacy", "ESCI", "Profilo"), screen())
        assertFalse(view(R.id.changer_button_ll).isShown)
    }

    @Test
    fun changesTheRegistrationNumberAndListsThatNumbersLessons() {
        launch()
        logIn("giulia.bianchi", "Aula-B2-ok")
        (view(com.velronia.authentication.R.id.registrationIdSp) as Spinner).setSelection(1)
        settle()
        click(com.velronia.authentication.R.id.proceedBtn)
        click(R.id.save_btn)
        assertTrue(screen().toString(), "Analisi matematica" in screen())
        click(AppR.id.profile_iv)
        click(R.id.changer_button_ll)
        val spinner = view(R.id.registrationIdSp) as Spinner
        // The profile's spinner starts on the number chosen at login.
        assertEquals("4805555", spinner.selectedItem)
        spinner.setSelection(2)
        settle()
        click(R.id.proceed_btn)
        assertTrue(screen().toString(), "5107777" in screen())
        // Back on home, the list must now hold the new number's lessons and none of the old one's.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(screen().toString(), "Fisica sperimentale" in screen() && "Analisi matematica" !in screen())
    }

    @Test
    fun editsThePrivacySettingsLater() {
        logInToHome()
        click(AppR.id.profile_iv)
        click(R.id.privacy_settings_tv)
        assertFalse(switch(R.id.user_behavior_permission_sw).isChecked || switch(R.id.crash_permission_sw).isChecked)
        switch(R.id.crash_permission_sw).isChecked = true
        click(R.id.save_btn)
        // After saving, only the confirmation dialog is on screen.
        assertEquals(listOf("Privacy", "Le impostazioni sono state salvate.", "OK"), screen())
        assertTrue(Dynatrace.getUserPrivacyOptions().isCrashReportingOptedIn)
        // Crash consent alone leaves the collection level OFF; see
        // performanceConsentIsAnyCollectionLevelButOff in RulesTest.
        assertEquals(DataCollectionLevel.OFF, Dynatrace.getUserPrivacyOptions().dataCollectionLevel)
    }

    @Test
    fun anUpdateNoticeShowsAndItsLinkOpensTheBrowser() {
        launch()
        logIn("sara.conti", "Conti-2026")
        assertEquals("Nuova versione disponibile", activity.supportActionBar!!.title)
        assertTrue(screen().toString(), screen().containsAll(listOf("Aggiorna l'app per continuare a registrare le presenze.", "AGGIORNA")))
        click(CommR.id.linkBtn)
        // Robolectric records started activities instead of running them, so the link must leave a
        // VIEW intent for the notice's address; no intent at all would fail here with a
        // NullPointerException.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://store.example/rilevazionepresenze", browser.dataString)
    }

    @Test
    fun aLinkThatIsNoWebAddressShowsTheBackButton() {
        // Replaces sara.conti's notice with one whose only link is not a web address; clicking it
        // must show the generic error and the back button.
        backend.setCommunications("sara.conti", """[{"id": 8, "tipologia": 1, "titolo": "Aggiornamento", "testo": "Nuova versione",
            "versione": "2.0.0", "links": [{"id": 1, "titolo": "Apri", "url": "not a url"}]}]""")
        launch()
        logIn("sara.conti", "Conti-2026")
        click(CommR.id.linkBtn)
        assertTrue(view(CommR.id.backBtn).isShown)
        assertTrue(screen().toString(), "Si è verificato un errore. Riprova più tardi." in screen())
    }

    /**
     * Shared by the two tests below. With a notice of the given version, login goes on to the
     * privacy consent (save_btn) and then to home, which lists Geometria, so the notice was
     * skipped.
     */
    private fun skipsTheNoticeOf(version: String) {
        backend.setCommunications("sara.conti", """[{"id": 9, "tipologia": 1, "titolo": "Vecchia", "testo": "Versione vecchia",
            "versione": "$version", "links": []}]""")
        launch()
        logIn("sara.conti", "Conti-2026")
        click(R.id.save_btn)
        assertTrue(screen().toString(), "Geometria" in screen())
    }

    @Test
    fun anOlderOrEqualVersionSkipsTheNotice() = skipsTheNoticeOf("1.1.1")

    /**
     * Same check, with a version part of two digits, which must be read as one part.
     */
    @Test
    fun anOlderVersionWithATwoDigitPartSkipsTheNotice() = skipsTheNoticeOf("1.0.10")
}
