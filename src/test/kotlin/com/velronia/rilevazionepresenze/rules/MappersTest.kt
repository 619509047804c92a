/*
 * Plain JVM tests that feed JSON, shaped as the server sends it, through the app's own Moshi into
 * API models and then through each module's data mapper. Most cases pair extract, which unwraps
 * the response's outer object, with map, which builds the app's model. The tests check how nulls,
 * missing fields and type changes come out.
 */
package com.velronia.rilevazionepresenze.rules

import com.velronia.rilevazionepresenze.authentication.impl.data.model.AuthenticationDataMapper
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.AuthenticationApiModel
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.LoginResponseApiModel
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.model.BeaconsManagementDataMapper
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.RegisterPresenceResponseApiModel
import com.velronia.rilevazionepresenze.communications.impl.data.model.CommunicationDataMapper
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.model.DailyCalendarDataMapper
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.LessonsResponseApiModel
import com.velronia.rilevazionepresenze.network.IRilevazionePresenzeNetworkModule
import com.velronia.rilevazionepresenze.user.impl.data.model.UserDataMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mappers read the server's JSON as the app's Moshi parses it. */
class MappersTest {
    /**
     * Built by the network module itself, so the adapters match the ones the app uses at runtime.
     */
    private val moshi = IRilevazionePresenzeNetworkModule().provideMoshi()
    /**
     * The login mapper takes the user and communication mappers for the nested parts.
     */
    private val authentication = AuthenticationDataMapper(UserDataMapper(), CommunicationDataMapper())
    /**
     * fromJson gives null only for a JSON null, and the !! turns that into an exception; malformed
     * JSON already throws inside Moshi.
     */
    private inline fun <reified T> parse(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun loginMapsTheUserAndItsCommunicationsOrTheError() {
        // A null wrapper makes extract return null rather than an empty model.
        assertNull(authentication.extract(parse<LoginResponseApiModel>("""{"LoginMultiMatricolaResponse": null}""")))
        // The input mixes strings, numbers and null entries that the mapper must convert or drop.
        val login = authentication.map(authentication.extract(parse("""{"LoginMultiMatricolaResponse": {"success": true,
            "userData": {"accountId": "acc9", "name": "Ada", "surname": "Neri", "departmentCode": 7, "regNumbersInfos": [
              {"registrationNumber": "11", "isDefaultRegNumber": true}, {"registrationNumber": "12"}]},
            "comunicazioni": [{"id": 3, "titolo": "T", "links": [{"id": 4, "url": "https://x.example"}, null]}, null]}}"""))!!)
        // Registration numbers arrive as strings and come out as ints.
        assertEquals(listOf(11, 12), login.userData!!.regNumberInfos.map { it.registrationNumber })
        // The numeric departmentCode becomes the string "7".
        assertEquals("7", login.userData!!.departmentCode)
        // The null link and the null communication are dropped, leaving one of each.
        assertEquals(listOf("https://x.example"), login.communications!!.single().links.map { it.url })
        // A communication without tipologia gets -1.
        assertEquals(-1, login.communications!!.single().tipologia)
        val refused = authentication.map(authentication.extract(parse("""{"LoginMultiMatricolaResponse":
            {"success": false, "userData": null, "comunicazioni": null, "errorMessage": "INVALID_USERNAME_PWD"}}"""))!!)
        assertEquals("INVALID_USERNAME_PWD", refused.errorMessage)
        assertNull(refused.userData)
        // A null comunicazioni becomes an empty list rather than null, while userData stays null.
        assertTrue(refused.communications!!.isEmpty())
    }

    @Test
    fun reloginBuildsOneSelectableNumberFromTheMatricolaOrNoUser() {
        // The relogin answer carries a single matricola, as a number, plus the anagrafica fields.
        val granted = authentication.map(parse<AuthenticationApiModel>("""{"LoginResult": {"accessGranted": true,
            "appUser": {"accountId": "acc9", "matricola": 4801234, "anagrafica": {"nome": "Ada", "cognome": "Neri", "sede": "Roma",
            "codFacolta": "7", "cdl": "Fisica", "aac": "2026/2027"}}}}"""))
        // That matricola becomes the only selectable registration number, with cdl as its degree
        // course and sede as the user's branch.
        val number = granted.user!!.regNumberInfos.single()
        assertEquals(4801234, number.registrationNumber)
        assertEquals("Fisica", number.degreeCourse)
        assertEquals("Roma", granted.user!!.branch)
        // A refused relogin keeps the error code as given and has no user.
        val denied = authentication.map(parse<AuthenticationApiModel>("""{"LoginResult": {"accessGranted": false, "errorCode": "0202"}}"""))
        assertEquals(false, denied.accessGranted)
        assertEquals("0202", denied.errorCode)
        assertNull(denied.user)
    }

    @Test
    fun lessonsDropNullEntriesAndSortByStartHour() {
        val mapper = DailyCalendarDataMapper()
        // A null entry sits between two lessons that are listed out of order.
        val response = mapper.map(mapper.extract(parse<LessonsResponseApiModel>("""{"LessonResponse": {"success": true, "lessons": [
            {"id": 2, "startHour": "14:00", "enrolled": false}, null, {"id": 1, "startHour": "09:00", "enrolled": true}]}}"""))!!)
        // The null is gone and the 09:00 lesson comes first; ids come out as strings.
        assertEquals(listOf("1", "2"), response.lessons!!.map { it.id })
        assertEquals(listOf(true, false), response.lessons!!.map { it.enrolled })
        val failed = mapper.map(mapper.extract(parse("""{"LessonResponse": {"success": false, "errorMessage": "NO_LESSONS_FOUND"}}"""))!!)
        // On failure lessons is null, not an empty list.
        assertNull(failed.lessons)
        assertEquals("NO_LESSONS_FOUND", failed.errorMessage)
    }

    @Test
    fun aRegistrationAnswerWithoutTextsGetsEmptyOnes() {
        val mapper = BeaconsManagementDataMapper()
        // Neither errorMessage nor lessonId is sent, and both come out as empty strings.
        val answer = mapper.map(mapper.extract(parse<RegisterPresenceResponseApiModel>("""{"RegisterPresenceResponse": {"success": false}}""")))
        assertEquals("", answer.errorMessage)
        assertEquals("", answer.lessonId)
    }
}
