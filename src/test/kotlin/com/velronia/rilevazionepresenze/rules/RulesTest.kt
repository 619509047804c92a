/*
 * Robolectric tests of the rules beneath the screens. They cover how server error codes turn into
 * messages and how the two cookie interceptors keep the session cookies in Room and send them
 * back. They also cover how detected beacons become the presence request, how a User picks its
 * registration number, and how the privacy switches map onto the monitoring agent's options. Each
 * test builds by hand only the real classes it needs (an in-memory database, a MockWebServer, a
 * fake remote source) instead of starting the whole app.
 */
package com.velronia.rilevazionepresenze.rules

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.velronia.rilevazionepresenze.common.dto.RegNumberInfos
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.coockieauth.impl.CookieRetrieverInterceptor
import com.velronia.rilevazionepresenze.coockieauth.impl.CookieSetterInterceptor
import com.velronia.rilevazionepresenze.coockieauth.impl.source.CookieRepository
import com.velronia.rilevazionepresenze.coockieauth.impl.source.local.CookieDatabase
import com.velronia.rilevazionepresenze.coockieauth.impl.source.local.LocalCookieSource
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.DynatraceRemoteSource
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.model.BeaconsManagementDataMapper
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.BeaconsManagementRepository
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.IBeaconsManagementRemoteSource
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.RegisterPresenceResponseApiModel
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.RegistrationApiModel
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.RegistrationResponseApiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.altbeacon.beacon.Beacon
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.velronia.rilevazionepresenze.authentication.impl.ui.Utils as LoginErrors
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.ui.Util as RegistrationErrors
import com.velronia.rilevazionepresenze.dailycalendar.impl.ui.Utils as LessonErrors

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun serverErrorCodesMapToTheirMessagesAndUnknownOnesToTheDefault() {
        // The error helpers read string resources through a fragment, which must first be attached
        // to an activity; commitNow attaches it before the lookups run.
        val fragment = Fragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "errors").commitNow()
        // Each pair is (actual, expected). Each module has its own default for codes it does not
        // know, and for registration an empty code gets that default too.
        val cases = listOf(
            LoginErrors.getErrorMessage(fragment, "UNSET_USERNAME_PWD") to "Nome utente o password mancanti.",
            LoginErrors.getErrorMessage(fragment, "NO_REGISTRATION_NUMBER_FOUND") to "Nessuna matricola trovata per questo utente.",
            LoginErrors.getErrorMessage(fragment, "INVALID_USERNAME_PWD") to "Nome utente o password errati.",
            LoginErrors.getErrorMessage(fragment, "SOMETHING_ELSE") to "Impossibile accedere. Riprova più tardi.",
            LessonErrors.getErrorMessage(fragment, "NO_LESSONS_FOUND") to "Nessuna lezione trovata per oggi.",
            LessonErrors.getErrorMessage(fragment, "LESSONS_CALENDAR_SERVICE_ERROR") to "Servizio calendario lezioni non disponibile.",
            LessonErrors.getErrorMessage(fragment, "SOMETHING_ELSE") to "Si è verificato un errore.",
            RegistrationErrors.getErrorMessage(fragment, "NO_BEACON_VALIDATION_ERROR") to "Nessun beacon dell'aula rilevato: avvicinati all'aula e riprova.",
            RegistrationErrors.getErrorMessage(fragment, "OUT_OF_HOURS_VALIDATION_ERROR") to "La lezione non è in corso: la presenza si registra durante l'orario della lezione.",
            RegistrationErrors.getErrorMessage(fragment, "") to "Impossibile registrare la presenza.",
        )
        cases.forEach { (actual, expected) -> assertEquals(expected, actual) }
    }

    @Test
    fun sessionCookiesAreTakenFromALoginAnswerAndSentWithTheNextCalls() {
        // In-memory Room database. Main-thread queries are allowed because the test reads the DAO
        // directly on its own thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CookieDatabase::class.java)
            .allowMainThreadQueries().build()
        val cookies = CookieRepository(LocalCookieSource(database.cookieDao()))
        // One client per interceptor, so the retriever's calls only store cookies and the setter's
        // calls only send them, as the assertions below show.
        val retriever = OkHttpClient.Builder().addInterceptor(CookieRetrieverInterceptor(cookies)).build()
        val setter = OkHttpClient.Builder().addInterceptor(CookieSetterInterceptor(cookies)).build()
        // MockWebServer answers the queued responses in order, one per call, and takeRequest
        // returns requests in arrival order. The eight responses therefore line up with the eight
        // calls: plain, a 500 with a cookie, both ids, plain, plain, an unrelated cookie,
        // JSESSIONID only, plain.
        MockWebServer().use { server ->
            fun call(client: OkHttpClient, path: String) = client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
            server.enqueue(MockResponse())
            server.enqueue(MockResponse().setResponseCode(500).addHeader("Set-Cookie", "JSESSIONID=ignored; Path=/"))
            server.enqueue(MockResponse().addHeader("Set-Cookie", "JSESSIONID=j1; Path=/; HttpOnly").addHeader("Set-Cookie", "LBLSESSIONID=l1; Path=/"))
            server.enqueue(MockResponse())
            server.enqueue(MockResponse())
            server.enqueue(MockResponse().addHeader("Set-Cookie", "theme=dark; Path=/"))
            server.enqueue(MockResponse().addHeader("Set-Cookie", "JSESSIONID=j2; Path=/"))
            server.enqueue(MockResponse())
            call(setter, "/lessons")
            assertNull("no stored session, no cookie", server.takeRequest().getHeader("Cookie"))
            // The second answer is a 500 carrying a Set-Cookie, and nothing from it may be stored.
            call(retriever, "/login")
            assertNull(database.cookieDao().getAccessCookie())
            // The third answer sets both ids, so the setter's next call must send j1 and l1.
            call(retriever, "/login")
            call(setter, "/lessons")
            // Skips the two /login requests to reach the setter's request.
            server.takeRequest(); server.takeRequest()
            assertEquals("JSESSIONID=j1; LBLSESSIONID=l1", server.takeRequest().getHeader("Cookie"))
            call(retriever, "/lessons")
            assertNull("the retriever's client sends no cookie", server.takeRequest().getHeader("Cookie"))
            // Answers six and seven: the first sets only an unrelated cookie, the next only
            // JSESSIONID=j2, and the stored LBLSESSIONID must survive both.
            call(retriever, "/other")
            call(retriever, "/login")
            call(setter, "/lessons")
            server.takeRequest(); server.takeRequest()
            assertEquals("an answer setting one id or none keeps the other", "JSESSIONID=j2; LBLSESSIONID=l1", server.takeRequest().getHeader("Cookie"))
        }
    }

    @Test
    fun eachDetectedBeaconIsSentWithItsJoinedIdAndOneSharedTimestamp() = runBlocking {
        // Captures what the repository sends; the fake answers with success.
        var sent: RegistrationApiModel? = null
        val remote = object : IBeaconsManagementRemoteSource {
            override suspend fun registerPresence(registrationApiModel: RegistrationApiModel): RegisterPresenceResponseApiModel {
                sent = registrationApiModel
                return RegisterPresenceResponseApiModel(RegistrationResponseApiModel(true, "101", null))
            }
        }
        // Two beacons with the same uuid and major 1, minors 2 and 3, and RSSI -62 and -63.
        val beacons = listOf(2, 3).map {
            Beacon.Builder().setId1("2F234454-CF6D-4A0F-ADF2-F4911BA9FFA6").setId2("1").setId3("$it").setRssi(-60 - it).build()
        }
        val zone = TimeZone.getDefault()
        // Tokyo is nine hours ahead of UTC with no daylight saving, so a timestamp taken in local
        // time would fail the one-minute check at the end. The finally block restores the default
        // zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        val answer = try {
            BeaconsManagementRepository(remote, BeaconsManagementDataMapper()).registerPresence("acc", "4801234", "fid", beacons, "101", "v", "it").first()
        } finally {
            TimeZone.setDefault(zone)
        }
        assertTrue(answer.success)
        val detected = sent!!.detectedBeacons
        // Each id is the lowercased uuid followed by major and minor; for example, ...ffa6 + 1 + 2
        // gives ...ffa612.
        assertEquals(listOf("2f234454-cf6d-4a0f-adf2-f4911ba9ffa612", "2f234454-cf6d-4a0f-adf2-f4911ba9ffa613"), detected.map { it.id })
        assertEquals(listOf("1" to "2", "1" to "3"), detected.map { it.major to it.minor })
        assertEquals(listOf(-62, -63), detected.map { it.rssi })
        // Both beacons carry the same timestamp.
        assertEquals(1, detected.map { it.timeLastSeenUTC }.toSet().size)
        // The timestamp has a space between date and time; swapping it for T lets LocalDateTime
        // parse it.
        val seen = LocalDateTime.parse(detected[0].timeLastSeenUTC.replace(' ', 'T'))
        // The timestamp must be within one minute of the current UTC time.
        assertTrue("sent in UTC: $seen", Duration.between(seen, LocalDateTime.now(ZoneOffset.UTC)).abs() < Duration.ofMinutes(1))
    }

    @Test
    fun theSelectedRegistrationNumberDrivesTheUsersNumber() {
        // Two numbers, with 11 starting as the selected one, as the first assertion shows.
        val user = User("acc", "Ada", "Neri", "7", "Scienze", "Roma", "RM", "fid", listOf(
            RegNumberInfos(11, "", "", "", "", "", true, true), RegNumberInfos(12, "", "", "", "", "", false, false)))
        assertEquals("11", user.getRegistrationNumber())
        // Selecting 12 deselects 11, so exactly one entry is flagged.
        user.setRegNumberInfosSelected(12)
        assertEquals("12", user.getRegistrationNumber())
        assertEquals(listOf(false, true), user.regNumberInfos.map { it.isSelected })
        // A number that no entry has makes getRegistrationNumber throw NullPointerException, which
        // the test pins.
        user.setRegNumberInfosSelected(99)
        assertThrows(NullPointerException::class.java) { user.getRegistrationNumber() }
    }

    @Test
    fun performanceConsentIsAnyCollectionLevelButOff() = runBlocking {
        // The source reads the agent's global options back, as the direct change below shows.
        val monitoring = DynatraceRemoteSource(RuntimeEnvironment.getApplication())
        // Behaviour consent without crash consent gives USER_BEHAVIOR.
        monitoring.setDynatraceParams(performancePermission = true, crashPermission = false)
        assertEquals(DataCollectionLevel.USER_BEHAVIOR, monitoring.getDataCollectionLevel())
        assertTrue(monitoring.getIsAllowCollectPerformanceData())
        assertFalse(monitoring.getIsAllowCrashReportData())
        // Setting PERFORMANCE on the agent directly still counts as performance consent, because
        // any level except OFF counts.
        Dynatrace.applyUserPrivacyOptions(UserPrivacyOptions.builder().withDataCollectionLevel(DataCollectionLevel.PERFORMANCE).build())
        assertTrue(monitoring.getIsAllowCollectPerformanceData())
        // Withdrawing behaviour consent turns performance off, while crash reporting is switched
        // on independently.
        monitoring.setDynatraceParams(performancePermission = false, crashPermission = true)
        assertFalse(monitoring.getIsAllowCollectPerformanceData())
        assertTrue(monitoring.getIsAllowCrashReportData())
    }
}
