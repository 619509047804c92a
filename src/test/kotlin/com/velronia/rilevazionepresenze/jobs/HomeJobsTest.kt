package com.velronia.rilevazionepresenze.jobs

import android.Manifest
import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velronia.rilevazionepresenze.AppHost
import com.velronia.rilevazionepresenze.dailycalendar.R
import com.velronia.stubs.device.FakeBeaconRadio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import com.velronia.rilevazionepresenze.R as AppR

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : JobTest() {
    private lateinit var radio: FakeBeaconRadio
    private val lessons = "/mobile/rest/lessons"

    @Before
    fun inClassroomA1() {
        radio = FakeBeaconRadio(RuntimeEnvironment.getApplication())
        radio.inRange = AppHost.classroom(backend, "A1")
    }

    private fun lesson(position: Int): View =
        (view(R.id.lessonsRv) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun enroll(position: Int) {
        lesson(position).findViewById<View>(R.id.enrollBtn).performClick()
        // Seventeen seconds of radio time let the scan started by the tap finish before the screen
        // settles.
        radio.runFor(Duration.ofSeconds(17))
        settle()
    }

    @Test
    fun showsTodaysLessonsAndReadsThemFromTheCacheWhenTheNumberIsUnchanged() {
        logInToHome()
        assertEquals(listOf("09:00 - 11:00", "Microeconomia", "Anna Neri", "Largo Gemelli 1 Aula 1", "A-L", "REGISTRA PRESENZA"),
            AppHost.screenOf(lesson(0)))
        assertEquals("Ciao Mario", screen()[0])
        val requests = backend.requestsTo(lessons)
        click(AppR.id.profile_iv)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(screen().toString(), "Microeconomia" in screen())
        // Returning from the profile reads the lessons locally, so the request count stays the
        // same.
        assertEquals(requests, backend.requestsTo(lessons))
    }

    @Test
    fun aServerErrorCodeShowsItsDialog() {
        logInToHome("paolo.galli", "Galli!2026")
        // This user has no lessons today, so the server's error message appears in a dialog.
        assertEquals(listOf("Errore", "Nessuna lezione trovata per oggi.", "OK"), screen())
        answerDialog()
        // After OK, the empty-state container is what remains.
        assertTrue(view(R.id.no_lessons_container).isShown)
    }

    @Test
    fun pullToRefreshFetchesTheLessonsAgain() {
        logInToHome()
        click(AppR.id.profile_iv)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val requests = backend.requestsTo(lessons)
        AppHost.pullToRefresh(view(R.id.swiper_container))
        settle()
        // Pull to refresh skips the cache, so exactly one more lessons request is made.
        assertEquals(requests + 1, backend.requestsTo(lessons))
    }

    @Test
    fun registersPresenceWithTheClassroomsBeaconsAndTheLessonThenListsAsEnrolled() {
        radio.switchOn()
        logInToHome()
        enroll(0)
        assertEquals(listOf("Presenza registrata", "La tua presenza alla lezione è stata registrata.", "OK"), screen())
        answerDialog()
        assertTrue(lesson(0).findViewById<View>(R.id.enrolledBtn).isShown)
        // Only the enrolled lesson changes state; row 1 still offers enrollment.
        assertTrue(lesson(1).findViewById<View>(R.id.enrollBtn).isShown)
    }

    @Test
    fun noBeaconOfTheRoomOrOutOfHoursIsRefused() {
        radio.switchOn()
        logInToHome()
        enroll(1) // Statistica runs 14:00-16:00: it is 10:00
        assertEquals("La lezione non è in corso: la presenza si registra durante l'orario della lezione.", screen()[1])
        answerDialog()
        // With the radio in B2, none of A1's beacons are heard for the A1 lesson.
        radio.inRange = AppHost.classroom(backend, "B2")
        enroll(0) // Microeconomia is in room A1
        assertEquals("Nessun beacon dell'aula rilevato: avvicinati all'aula e riprova.", screen()[1])
    }

    @Test
    fun anExpiredSessionLogsInAgainAndRetriesTheRegistration() {
        radio.switchOn()
        logInToHome()
        backend.expireSessions()
        enroll(0)
        assertEquals("La tua presenza alla lezione è stata registrata.", screen()[1])
        // Two registration requests: the first is refused for the expired session, and the second
        // is the retry after logging in again.
        assertEquals(2, backend.requestsTo("/mobile/rest/registerPresence"))
    }

    @Test
    fun aDeniedPermissionShowsThePermissionDialog() {
        logInToHome()
        lesson(0).findViewById<View>(R.id.enrollBtn).performClick()
        // One looper pass lets the permission request go out before it is read.
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.BLUETOOTH_SCAN in request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        settle()
        assertEquals(listOf("Permessi", "Per registrare la presenza servono i permessi di posizione e Bluetooth. Concedili nelle impostazioni.", "CANCEL", "OK"), screen())
        answerDialog(AlertDialog.BUTTON_NEGATIVE)
        // Cancel returns to home with the lessons still listed.
        assertTrue(screen().toString(), "Microeconomia" in screen())
    }

    @Test
    fun leavingTheAppDuringTheScanStopsItSoTheNextScanRegisters() {
        radio.switchOn()
        logInToHome()
        lesson(0).findViewById<View>(R.id.enrollBtn).performClick()
        // Five seconds leave the scan unfinished when the app restarts.
        radio.runFor(Duration.ofSeconds(5))
        restart()
        enroll(0)
        // The scan started after the restart completes and registers, so the interrupted one does
        // not block it.
        assertEquals("La tua presenza alla lezione è stata registrata.", screen()[1])
    }
}
