// Stand-in for the app's REST backend (app-backend.example, attendance.example, mobile.university.example) and for
// Firebase's installation server, none of which can be had here. It works from its data file (backend-data.json:
// users, registration numbers, lessons, rooms and their beacons): it checks credentials, issues and checks session
// cookies, lists the day's lessons, decides presence registrations from the beacons and the lesson's hours and
// remembers them. The app reaches it through its own https URLs: start() points the JVM's proxy and trust settings at it.
package com.velronia.stubs.backend

import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream

class StandInBackend(
    dataFile: File = File(DATA_FILE),
    @Volatile var clock: Clock = Clock.systemDefaultZone(),
) : Closeable {
    private val data = JSONObject(dataFile.readText())
    private val users = data.getJSONArray("users").objects()
    private val rooms = data.getJSONArray("rooms").objects().associateBy { it.getString("code") }
    private val lessons = data.getJSONArray("lessons").objects()
    private val passwords = ConcurrentHashMap(users.associate { it.getString("username") to it.getString("password") })
    private val sessions = ConcurrentHashMap<String, Session>()
    private val presences = ConcurrentHashMap.newKeySet<String>()
    private val installations = ConcurrentHashMap<String, String>()
    private val served = ConcurrentHashMap<String, Int>()
    private val server = MockWebServer()
    private val savedSettings = mutableMapOf<String, String?>()
    var sessionLifetime: Duration = Duration.ofMinutes(30)

    private class Session(val lblSessionId: String, val accountId: String, val expiresAt: Instant)

    fun start(): StandInBackend {
        server.useHttps(certificates.sslSocketFactory(), true)
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "CONNECT") peek() else synchronized(this@StandInBackend) { route(request) }

            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        mapOf(
            "https.proxyHost" to server.hostName, "https.proxyPort" to server.port.toString(),
            "javax.net.ssl.trustStore" to trustStore.path, "javax.net.ssl.trustStorePassword" to STORE_PASSWORD,
            "javax.net.ssl.trustStoreType" to "PKCS12",
        ).forEach { (key, value) -> savedSettings[key] = System.setProperty(key, value) }
        return this
    }

    override fun close() {
        savedSettings.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        server.shutdown()
    }

    /** The user changed the password elsewhere: a relogin with the stored one is refused with "0202". */
    fun changePassword(username: String, password: String) {
        passwords[username] = password
    }

    /** A registration number ends (e.g. its course is over): a relogin with it is refused with "0203". */
    fun endRegistrationNumber(username: String, number: String) {
        val numbers = users.first { it.getString("username") == username }.getJSONArray("registrationNumbers")
        numbers.remove(numbers.objects().indexOfFirst { it.getString("registrationNumber") == number })
    }

    /** Replaces the communications (e.g. an update notice) that login and relogin hand to a user. */
    fun setCommunications(username: String, communications: String) {
        users.first { it.getString("username") == username }.put("communications", JSONArray(communications))
    }

    /** How many requests reached a path, e.g. "/mobile/rest/lessons". */
    fun requestsTo(path: String) = served[path] ?: 0

    /** The beacons installed in a room, as uuid, major and minor. */
    fun beaconsOf(roomCode: String) = rooms.getValue(roomCode).getJSONArray("beacons").objects()
        .map { Triple(it.getString("uuid"), it.getInt("major"), it.getInt("minor")) }

    /** Every session issued so far ends, as after a server restart. */
    fun expireSessions() = sessions.clear()

    private fun route(request: RecordedRequest): MockResponse {
        val host = request.getHeader("Host").orEmpty().substringBefore(':')
        val path = request.requestUrl?.encodedPath.orEmpty()
        served.merge(path, 1, Int::plus)
        return when {
            host == "app-backend.example" && path == "/mobile/rest/loginLight/loginApp" -> login(request.json())
            host == "app-backend.example" && path == "/mobile/rest/loginLight/reloginFromApp" -> relogin(request.json())
            host == "attendance.example" && path == "/mobile/rest/lessons" -> lessons(request)
            host == "attendance.example" && path == "/mobile/rest/registerPresence" -> registerPresence(request)
            host == "mobile.university.example" && path == "/MobileBrick/rest/login/logout" -> logout(request)
            host == "firebaseinstallations.googleapis.com" -> installation(request, path)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun login(body: JSONObject): MockResponse {
        val username = body.optString("username")
        val password = body.optString("password")
        val user = users.find { it.getString("username") == username }
        val error = when {
            username.isBlank() || password.isBlank() -> "UNSET_USERNAME_PWD"
            user == null || passwords[username] != password -> "INVALID_USERNAME_PWD"
            user.getJSONArray("registrationNumbers").length() == 0 -> "NO_REGISTRATION_NUMBER_FOUND"
            else -> null
        }
        val result = JSONObject().put("success", error == null).put("errorMessage", error ?: JSONObject.NULL)
        if (error != null || user == null) {
            return json(JSONObject().put("LoginMultiMatricolaResponse", result.put("userData", JSONObject.NULL).put("comunicazioni", JSONObject.NULL)))
        }
        val numbers = user.getJSONArray("registrationNumbers").objects().mapIndexed { index, number ->
            JSONObject(number.toString()).put("isDefaultRegNumber", index == 0)
        }
        val userData = JSONObject()
            .put("accountId", user.getString("accountId")).put("name", user.getString("name")).put("surname", user.getString("surname"))
            .put("yearAcademicEnrollment", numbers.first().getString("currentAcademicYear"))
            .put("branch", user.getString("branch")).put("branchCode", user.getString("branchCode"))
            .put("departmentCode", user.getString("departmentCode").toInt()).put("department", user.getString("department"))
            .put("regNumbersInfos", JSONArray(numbers))
        result.put("userData", userData).put("comunicazioni", user.getJSONArray("communications"))
        return withSession(json(JSONObject().put("LoginMultiMatricolaResponse", result)), user)
    }

    private fun relogin(body: JSONObject): MockResponse {
        val username = body.optString("username")
        val user = users.find { it.getString("accountId") == username || it.getString("username") == username }
        val number = user?.getJSONArray("registrationNumbers")?.objects()
            ?.find { it.getString("registrationNumber") == body.optString("matricola") }
        val errorCode = when {
            user == null -> "0201"
            passwords[user.getString("username")] != body.optString("password") -> "0202"
            number == null -> "0203"
            else -> null
        }
        val result = JSONObject().put("accessGranted", errorCode == null).put("errorCode", errorCode ?: JSONObject.NULL)
        if (errorCode != null || user == null || number == null) {
            return json(JSONObject().put("LoginResult", result.put("comunicazioni", JSONObject.NULL)))
        }
        val registry = JSONObject()
            .put("nome", user.getString("name")).put("cognome", user.getString("surname"))
            .put("aac", number.getString("currentAcademicYear")).put("cdlCode", number.getString("degreeCourseCode"))
            .put("cdl", number.getString("degreeCourse")).put("codFacolta", user.getString("departmentCode"))
            .put("facolta", user.getString("department")).put("sede", user.getString("branch"))
            .put("codSede", user.getString("branchCode")).put("email", number.getString("email"))
        val appUser = JSONObject().put("accountId", user.getString("accountId"))
            .put("matricola", number.getString("registrationNumber").toInt()).put("anagrafica", registry)
        result.put("appUser", appUser).put("comunicazioni", user.getJSONArray("communications"))
        return withSession(json(JSONObject().put("LoginResult", result)), user)
    }

    private fun lessons(request: RecordedRequest): MockResponse {
        val user = sessionUser(request)
        val number = request.requestUrl?.queryParameter("matricola").orEmpty()
        val today = LocalDate.now(clock)
        val todays = lessonsOf(number, today)
        val error = when {
            user == null -> "AUTHENTICATION_ERROR"
            !ownsNumber(user, number) -> "LESSONS_CALENDAR_SERVICE_ERROR"
            todays.isEmpty() -> "NO_LESSONS_FOUND"
            else -> null
        }
        val list = if (error != null) JSONObject.NULL else JSONArray(todays.map { lesson ->
            val room = rooms.getValue(lesson.getString("roomCode"))
            JSONObject().put("id", lesson.getInt("id")).put("description", lesson.getString("description"))
                .put("date", today.toString()).put("startHour", lesson.getString("startHour")).put("endHour", lesson.getString("endHour"))
                .put("address", room.getString("address")).put("roomCode", room.getString("code")).put("room", room.getString("name"))
                .put("channel", lesson.getString("channel")).put("enabled", true)
                .put("enrolled", presences.contains(presenceKey(number, lesson.getInt("id"), today)))
                .put("teacher", lesson.getJSONObject("teacher"))
        })
        val response = JSONObject().put("success", error == null).put("errorMessage", error ?: JSONObject.NULL).put("lessons", list)
        return json(JSONObject().put("LessonResponse", response))
    }

    private fun registerPresence(request: RecordedRequest): MockResponse {
        val body = request.json()
        val user = sessionUser(request)
        val number = body.optString("registrationNumber")
        val today = LocalDate.now(clock)
        val lesson = lessonsOf(number, today).find { it.getInt("id").toString() == body.optString("lessonId") }
        val now = LocalTime.now(clock)
        val heard = body.optJSONArray("detectedBeacons")?.objects().orEmpty().map { it.optString("id").lowercase() }.toSet()
        val error = when {
            user == null -> "AUTHENTICATION_ERROR"
            user.getString("accountId") != body.optString("accountId") || !ownsNumber(user, number) || lesson == null -> "REGISTER_SERVICE_ERROR"
            now.isBefore(LocalTime.parse(lesson.getString("startHour"))) || now.isAfter(LocalTime.parse(lesson.getString("endHour"))) ->
                "OUT_OF_HOURS_VALIDATION_ERROR"
            rooms.getValue(lesson.getString("roomCode")).getJSONArray("beacons").objects().none { beaconId(it) in heard } ->
                "NO_BEACON_VALIDATION_ERROR"
            else -> null
        }
        if (error == null) presences += presenceKey(number, lesson!!.getInt("id"), today)
        val response = JSONObject().put("success", error == null).put("errorMessage", error ?: JSONObject.NULL)
            .put("lessonId", body.optString("lessonId"))
        return json(JSONObject().put("RegisterPresenceResponse", response))
    }

    private fun logout(request: RecordedRequest): MockResponse {
        cookie(request, "JSESSIONID")?.let { sessions.remove(it) }
        return json(JSONObject())
    }

    // Firebase Installations: registering an installation and issuing its auth tokens.
    private fun installation(request: RecordedRequest, path: String): MockResponse {
        // Any non-blank x-goog-api-key is accepted here, unlike the real Firebase Installations
        // service, which rejects an API key that is not valid for the project.
        if (request.getHeader("x-goog-api-key").isNullOrBlank()) return MockResponse().setResponseCode(403)
        val token = JSONObject().put("token", UUID.randomUUID().toString()).put("expiresIn", "604800s")
        Regex("/v1/projects/([^/]+)/installations").matchEntire(path)?.let { match ->
            val fid = request.json().optString("fid").ifBlank { UUID.randomUUID().toString().replace("-", "").take(22) }
            val refreshToken = UUID.randomUUID().toString()
            installations[fid] = refreshToken
            return json(JSONObject().put("name", "projects/${match.groupValues[1]}/installations/$fid").put("fid", fid)
                .put("refreshToken", refreshToken).put("authToken", token))
        }
        val fid = Regex("/v1/projects/[^/]+/installations/([^/]+)/authTokens:generate").matchEntire(path)?.groupValues?.get(1)
        return when {
            fid == null -> MockResponse().setResponseCode(404)
            installations[fid] == null || request.getHeader("Authorization") != "FIS_v2 ${installations[fid]}" -> MockResponse().setResponseCode(401)
            else -> json(token)
        }
    }

    private fun withSession(response: MockResponse, user: JSONObject): MockResponse {
        val jSessionId = UUID.randomUUID().toString()
        val lblSessionId = UUID.randomUUID().toString()
        sessions[jSessionId] = Session(lblSessionId, user.getString("accountId"), Instant.now(clock).plus(sessionLifetime))
        return response.addHeader("Set-Cookie", "JSESSIONID=$jSessionId; Path=/; HttpOnly")
            .addHeader("Set-Cookie", "LBLSESSIONID=$lblSessionId; Path=/")
    }

    private fun sessionUser(request: RecordedRequest): JSONObject? {
        val session = sessions[cookie(request, "JSESSIONID")] ?: return null
        if (session.lblSessionId != cookie(request, "LBLSESSIONID") || Instant.now(clock).isAfter(session.expiresAt)) return null
        return users.find { it.getString("accountId") == session.accountId }
    }

    private fun cookie(request: RecordedRequest, name: String) = request.getHeader("Cookie")?.split(";")
        ?.map { it.trim() }?.find { it.startsWith("$name=") }?.substringAfter("=")

    private fun ownsNumber(user: JSONObject, number: String) =
        user.getJSONArray("registrationNumbers").objects().any { it.getString("registrationNumber") == number }

    private fun lessonsOf(number: String, day: LocalDate) = lessons.filter {
        it.getString("registrationNumber") == number && day.dayOfWeek.name in it.getJSONArray("days").strings()
    }

    private fun presenceKey(number: String, lessonId: Int, day: LocalDate) = "$number/$lessonId/$day"

    private fun json(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun RecordedRequest.json(): JSONObject {
        val bytes = body.readByteArray()
        val text = if (getHeader("Content-Encoding") == "gzip") GZIPInputStream(bytes.inputStream()).readBytes() else bytes
        return JSONObject(String(text).ifBlank { "{}" })
    }

    companion object {
        const val DATA_FILE = "stubs/backend/backend-data.json"
        const val STORE_PASSWORD = "stand-in"
        val HOSTS = listOf("app-backend.example", "attendance.example", "mobile.university.example", "firebaseinstallations.googleapis.com")

        /** The key and id the app computes for a beacon: uuid, major and minor run together, lower case. */
        fun beaconId(beacon: JSONObject) = (beacon.getString("uuid") + beacon.getInt("major") + beacon.getInt("minor")).lowercase()

        private val certificate by lazy {
            HeldCertificate.Builder().commonName("stand-in backend").apply { HOSTS.forEach(::addSubjectAlternativeName) }.build()
        }
        private val certificates by lazy { HandshakeCertificates.Builder().heldCertificate(certificate).build() }
        private val trustStore by lazy {
            File.createTempFile("stand-in-backend", ".p12").apply {
                deleteOnExit()
                val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
                store.setCertificateEntry("stand-in-backend", certificate.certificate)
                outputStream().use { store.store(it, STORE_PASSWORD.toCharArray()) }
            }
        }
    }
}

internal fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

internal fun JSONArray.strings() = (0 until length()).map { getString(it) }

/** Runs the stand-in alone: `mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.velronia.stubs.backend.StandInBackendKt`. */
fun main() {
    val backend = StandInBackend().start()
    println("Stand-in backend on https proxy ${System.getProperty("https.proxyHost")}:${System.getProperty("https.proxyPort")}, " +
        "trust store ${System.getProperty("javax.net.ssl.trustStore")} (password ${StandInBackend.STORE_PASSWORD}). Ctrl-C stops it.")
    Runtime.getRuntime().addShutdownHook(Thread { backend.close() })
    Thread.currentThread().join()
}
