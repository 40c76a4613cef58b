package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID

/**
 * Stand-in for the app's REST server, which can't be had: a small working server on 127.0.0.1 with
 * the paths of the app's Retrofit services (app.ApiService, AuthService, ContentService). Its state
 * lives in memory, seeded from data.json beside this file; it checks passwords, invitation codes
 * and tokens, scores quiz answers against the answer key, records attendances and
 * pre-registrations, and computes course summaries from the submissions it holds.
 */
class CourseServer(dataFile: File = File("stubs/server/data.json")) {

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter<Any>(Any::class.java)
    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    private val filesDir = File(dataFile.parentFile, "files")

    @Suppress("UNCHECKED_CAST")
    private val data = json.fromJson(dataFile.readText()) as Map<String, Any?>

    private val organizations = list("organizations")
    private val users = list("users").map { it.toMutableMap() }.toMutableList()
    private val invitations = list("invitations").map { it.toMutableMap() }.toMutableList()
    private val courses = list("courses")
    private val assessments = list("assessments")
    private val feeds = list("feeds").map { it.toMutableMap() }.toMutableList()
    private val courseStatuses = list("courseStatuses").associate {
        (it.int("userId") to it.int("courseId")) to it["status"] as String
    }.toMutableMap()
    private val submissions = list("submissions").map { it.toMutableMap() }.toMutableList()
    private val preRegistrations = mutableMapOf<Pair<Int, Int>, Map<String, Any?>>()
    private val attendances = mutableListOf<Map<String, Any?>>()
    private val accessTokens = mutableMapOf<String, Int>()
    private val refreshTokens = mutableMapOf<String, Int>()
    private val invitationTokens = mutableMapOf<String, Map<String, Any?>>()
    private val quizTokens = mutableMapOf<String, Pair<Int, Int>>()

    /**
     * The lowest app version the server accepts; runs may move it.
     */
    var minimumAndroidVersion = (data["minimumVersions"] as Map<*, *>)["android"] as String

    private lateinit var server: HttpServer

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    fun start(port: Int = 0): CourseServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /**
     * Makes every access token handed out so far invalid, as their expiry would.
     */
    @Synchronized
    fun expireAccessTokens() = accessTokens.clear()

    @Synchronized
    fun attendancesOf(courseId: Int): List<Int> = attendances.filter { it["courseId"] == courseId }.map { it.int("userId") }

    @Synchronized
    fun preRegistrationOf(userId: Int, courseId: Int): Map<String, Any?>? = preRegistrations[userId to courseId]

    private class ApiException(val status: Int, message: String) : Exception(message)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/').split('/')
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (path[0] == "files") return sendFile(exchange, path.getOrElse(1) { "" })
            val result = route(exchange.requestMethod, path, query, body, exchange.requestHeaders.getFirst("Authorization"))
            send(exchange, 200, json.toJson(result))
        } catch (e: ApiException) {
            send(exchange, e.status, json.toJson(mapOf("statusCode" to e.status, "message" to e.message)))
        } catch (e: RuntimeException) {
            send(exchange, 400, json.toJson(mapOf("statusCode" to 400, "message" to "The request could not be read")))
        }
    }

    private fun route(method: String, path: List<String>, query: Map<String, String>, body: String, authorization: String?): Any? {
        fun user() = signedIn(authorization)
        return when {
            method == "GET" && path == listOf("app", "version") -> mapOf("minimumVersions" to mapOf("android" to minimumAndroidVersion))
            method == "POST" && path == listOf("auth", "login") -> login(read(body))
            method == "POST" && path == listOf("auth", "refresh") -> refresh(read(body))
            method == "POST" && path == listOf("invitations", "accept") -> acceptInvitation(read(body))
            method == "POST" && path == listOf("invitations", "confirm") -> confirmInvitation(read(body))
            method == "GET" && path == listOf("profile") -> profile(user())
            method == "PUT" && path == listOf("profile") -> editProfile(user(), read(body))
            method == "PUT" && path == listOf("profile", "password") -> changePassword(user(), read(body))
            method == "GET" && path == listOf("feeds") -> feeds(user())
            method == "POST" && path.size == 3 && path[0] == "feeds" && path[2] == "archive" -> archive(user(), path[1].toInt())
            method == "GET" && path == listOf("courses") -> courseList(user(), query["status"])
            method == "GET" && path.size == 2 && path[0] == "courses" -> courseJson(user(), course(path[1].toInt()))
            method == "GET" && path.size == 3 && path[0] == "courses" && path[2] == "summary" -> summary(user(), course(path[1].toInt()))
            method == "GET" && path.size == 3 && path[0] == "courses" && path[2] == "pre-registration" ->
                preRegistrationInfo(user(), course(path[1].toInt()))
            method == "POST" && path == listOf("pre-registrations") -> preRegister(user(), read(body))
            method == "POST" && path.size == 4 && path[0] == "courses" && path[2] == "attendances" ->
                attend(user(), course(path[1].toInt()), path[3].toInt())
            method == "GET" && path.size == 2 && path[0] == "materials" -> material(user(), path[1].toInt())
            method == "GET" && path.size == 2 && path[0] == "assessments" -> quiz(user(), assessment(path[1].toInt()))
            method == "POST" && path == listOf("assessments", "submissions") -> submit(user(), read(body))
            else -> throw ApiException(404, "No such resource")
        }
    }

    // Sign-in

    private fun login(request: Map<String, Any?>): Any {
        val user = users.find { it["email"] == request["email"] }
        if (user == null || user["password"] != request["password"]) throw ApiException(400, "Wrong e-mail or password")
        return issueTokens(user.int("id"))
    }

    private fun refresh(request: Map<String, Any?>): Any {
        val userId = refreshTokens.remove(request["refreshToken"]) ?: throw ApiException(400, "Please sign in again")
        return issueTokens(userId)
    }

    private fun issueTokens(userId: Int): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = userId
        refreshTokens[refresh] = userId
        return mapOf("accessToken" to access, "refreshToken" to refresh)
    }

    private fun signedIn(authorization: String?): Map<String, Any?> {
        val userId = accessTokens[authorization?.removePrefix("Bearer ")] ?: throw ApiException(401, "Please sign in again")
        return users.first { it.int("id") == userId }
    }

    private fun acceptInvitation(request: Map<String, Any?>): Any {
        val invitation = invitations.find { it["email"] == request["email"] && it["code"] == request["invitationCode"] }
            ?: throw ApiException(400, "This invitation code does not match the e-mail")
        val token = UUID.randomUUID().toString()
        invitationTokens[token] = invitation
        val profile = mapOf("id" to 0, "email" to invitation["email"], "title" to invitation["title"],
            "nameEn" to invitation["nameEn"], "nameTh" to invitation["nameTh"], "role" to "user",
            "organization" to organizationJson(invitation.int("organizationId")))
        return mapOf("user" to profile, "invitationToken" to token)
    }

    private fun confirmInvitation(request: Map<String, Any?>): Any {
        val invitation = invitationTokens.remove(request["invitationToken"]) ?: throw ApiException(400, "The invitation has expired")
        val user = request["user"] as Map<*, *>
        val password = user["password"] as String? ?: ""
        if (password.length < 8) throw ApiException(400, "The password needs at least 8 characters")
        if (user["email"] != invitation["email"]) throw ApiException(400, "The invitation is for another e-mail")
        val created = mutableMapOf<String, Any?>("id" to (users.maxOf { it.int("id") } + 1), "email" to invitation["email"],
            "password" to password, "title" to user["title"], "nameEn" to user["nameEn"], "nameTh" to user["nameTh"],
            "gender" to user["gender"], "birthday" to user["birthday"], "role" to "user",
            "organizationId" to invitation.int("organizationId"))
        users += created
        invitations.remove(invitation)
        return profileJson(created)
    }

    // Profile

    private fun profile(user: Map<String, Any?>) = profileJson(user)

    private fun profileJson(user: Map<String, Any?>): Map<String, Any?> = mapOf("id" to user.int("id"),
        "title" to user["title"], "role" to user["role"], "nameEn" to user["nameEn"], "nameTh" to user["nameTh"],
        "email" to user["email"], "gender" to user["gender"], "birthday" to user["birthday"],
        "organization" to organizationJson(user.int("organizationId")))

    private fun editProfile(user: Map<String, Any?>, request: Map<String, Any?>): Any {
        if ((request["nameEn"] as String?).isNullOrBlank() || (request["nameTh"] as String?).isNullOrBlank()) {
            throw ApiException(400, "Both names are needed")
        }
        val stored = users.first { it.int("id") == user.int("id") }
        listOf("gender", "nameEn", "nameTh", "title", "birthday").forEach { stored[it] = request[it] }
        return profileJson(stored)
    }

    private fun changePassword(user: Map<String, Any?>, request: Map<String, Any?>): Any {
        val stored = users.first { it.int("id") == user.int("id") }
        if (stored["password"] != request["currentPassword"]) throw ApiException(400, "The current password is wrong")
        val newPassword = request["newPassword"] as String? ?: ""
        if (newPassword.length < 8) throw ApiException(400, "The new password needs at least 8 characters")
        stored["password"] = newPassword
        return emptyMap<String, Any>()
    }

    // Feed

    private fun feeds(user: Map<String, Any?>) = feeds.filter { it.int("userId") == user.int("id") }
        .sortedByDescending { it["notifyAt"] as String }
        .map { feed ->
            mapOf("id" to feed.int("id"), "title" to feed["title"], "description" to feed["description"],
                "status" to feed["status"], "notifyAt" to feed["notifyAt"], "expiredAt" to "",
                "feedableType" to feed["feedableType"], "feedableId" to feed.int("feedableId"),
                "course" to courseJson(user, course(feed.int("courseId"))))
        }

    private fun archive(user: Map<String, Any?>, feedId: Int): Any {
        val feed = feeds.find { it.int("id") == feedId && it.int("userId") == user.int("id") }
            ?: throw ApiException(404, "No such feed item")
        feed["status"] = "archived"
        return emptyMap<String, Any>()
    }

    // Courses

    private fun course(id: Int) = courses.find { it.int("id") == id } ?: throw ApiException(404, "No such course")

    private fun statusOf(user: Map<String, Any?>, course: Map<String, Any?>) =
        courseStatuses[user.int("id") to course.int("id")] ?: "open"

    private fun courseList(user: Map<String, Any?>, status: String?): Any {
        val completed = status == "completed"
        val mine = courses.filter { (statusOf(user, it) == "completed") == completed }
        return mapOf("collection" to mine.map { courseJson(user, it) }, "pagination" to mapOf("nextPageToken" to ""))
    }

    private fun courseJson(user: Map<String, Any?>, course: Map<String, Any?>): Map<String, Any?> {
        val agendas = course.list("agendas").map { agenda ->
            val evaluation = (agenda["evaluationId"] as Number?)?.let { assessment(it.toInt()) }
            mapOf("id" to agenda.int("id"), "date" to agenda["date"], "name" to agenda["name"],
                "sessions" to agenda.list("sessions").map { session ->
                    session.filterKeys { it != "speakers" } + ("speakers" to session.list("speakers").map { speaker ->
                        speaker + ("avatarUrl" to (speaker["avatarUrl"] as String?)?.let(::absolute))
                    })
                },
                "assessments" to listOfNotNull(evaluation?.let { assessmentJson(user, it) }),
                "evaluationStatus" to (evaluation?.let { assessmentStatus(user, it) } ?: "none"))
        }
        return mapOf("id" to course.int("id"), "name" to course["name"], "description" to course["description"],
            "coverUrl" to absolute(course["coverUrl"] as String), "startDate" to course["startDate"], "endDate" to course["endDate"],
            "numberOfMaterial" to course.list("materials").size, "numberOfAgenda" to agendas.size,
            "materials" to course.list("materials").map(::materialJson),
            "organization" to organizationJson(course.int("organizationId")),
            "agendas" to agendas, "status" to statusOf(user, course),
            "assessments" to course.ints("examIds").map { assessmentJson(user, assessment(it)) })
    }

    private fun materialJson(material: Map<String, Any?>): Map<String, Any?> {
        val file = material["file"] as String
        return mapOf("id" to material.int("id"), "name" to material["name"], "url" to absolute("/files/$file"),
            "color" to material["color"], "fileName" to file.substringBeforeLast('.'), "fileExtension" to file.substringAfterLast('.'))
    }

    private fun material(user: Map<String, Any?>, id: Int): Any = courses.flatMap { it.list("materials") }
        .find { it.int("id") == id }?.let(::materialJson) ?: throw ApiException(404, "No such material")

    private fun organization(id: Int) = organizations.first { it.int("id") == id }

    private fun organizationJson(id: Int): Map<String, Any?> = organization(id).let {
        mapOf("id" to id, "name" to it["name"], "logoUrl" to absolute(it["logoUrl"] as String))
    }

    // Pre-registration

    private fun preRegistrationInfo(user: Map<String, Any?>, course: Map<String, Any?>): Any {
        val organization = organization(user.int("organizationId"))
        val earlier = preRegistrations[user.int("id") to course.int("id")]
        return mapOf("user" to profileJson(user),
            "organization" to mapOf("id" to organization.int("id"), "name" to organization["name"],
                "logoUrl" to absolute(organization["logoUrl"] as String),
                "organizationPositions" to organization.list("positions").map { it + ("organizationId" to organization.int("id")) },
                "organizationDepartments" to organization.list("departments").map { it + ("organizationId" to organization.int("id")) }),
            "preRegistration" to earlier?.let { registration ->
                mapOf("startDate" to "${registration["startDate"]}T00:00:00Z", "salary" to registration["salary"]?.toString(),
                    "organizationPosition" to organization.list("positions").first { it.int("id") == registration["positionId"] }
                        .let { mapOf("id" to it.int("id"), "label" to it["label"]) },
                    "organizationDepartment" to organization.list("departments").first { it.int("id") == registration["departmentId"] }
                        .let { mapOf("id" to it.int("id"), "label" to it["label"]) })
            })
    }

    private fun preRegister(user: Map<String, Any?>, request: Map<String, Any?>): Any {
        val course = course((request["courseId"] as String).toIntOrNull() ?: throw ApiException(400, "No such course"))
        if (statusOf(user, course) !in listOf("open", "preRegistered")) throw ApiException(400, "Pre-registration is closed")
        val registration = request["preRegistration"] as Map<*, *>
        val organization = organization(user.int("organizationId"))
        val positionId = (registration["organizationPositionId"] as String).toIntOrNull()
        val departmentId = (registration["organizationDepartmentId"] as String).toIntOrNull()
        if (organization.list("positions").none { it.int("id") == positionId }) throw ApiException(400, "Choose a position")
        if (organization.list("departments").none { it.int("id") == departmentId }) throw ApiException(400, "Choose a department")
        val startDate = runCatching { LocalDate.parse(registration["startDate"] as String) }.getOrNull()
            ?: throw ApiException(400, "Choose when you started the job")
        preRegistrations[user.int("id") to course.int("id")] = mapOf("positionId" to positionId, "departmentId" to departmentId,
            "startDate" to startDate.toString(), "salary" to (registration["salary"] as Number?)?.toInt())
        courseStatuses[user.int("id") to course.int("id")] = "preRegistered"
        return emptyMap<String, Any>()
    }

    // Attendance

    private fun attend(staff: Map<String, Any?>, course: Map<String, Any?>, userId: Int): Any {
        if (staff["role"] !in listOf("staff", "admin")) throw ApiException(403, "Only staff can check people in")
        val participant = users.find { it.int("id") == userId } ?: throw ApiException(404, "This ticket is not for a known person")
        if (statusOf(participant, course) != "enrolled") throw ApiException(400, "${participant["nameEn"]} is not enrolled in ${course["name"]}")
        if (attendances.any { it["courseId"] == course.int("id") && it["userId"] == userId }) {
            throw ApiException(400, "${participant["nameEn"]} is already checked in")
        }
        val attendance = mapOf("id" to attendances.size + 1, "courseId" to course.int("id"), "userId" to userId)
        attendances += attendance
        return mapOf("id" to attendance["id"], "courseId" to course.int("id"), "user" to profileJson(participant))
    }

    // Assessments

    private fun assessment(id: Int) = assessments.find { it.int("id") == id } ?: throw ApiException(404, "No such assessment")

    private fun submissionOf(user: Map<String, Any?>, assessment: Map<String, Any?>) =
        submissions.lastOrNull { it.int("userId") == user.int("id") && it.int("assessmentId") == assessment.int("id") }

    private fun assessmentStatus(user: Map<String, Any?>, assessment: Map<String, Any?>) = when {
        submissionOf(user, assessment) != null -> "taken"
        assessment["open"] == true -> "ready"
        else -> "notReady"
    }

    private fun assessmentJson(user: Map<String, Any?>, assessment: Map<String, Any?>) = mapOf("id" to assessment.int("id"),
        "name" to assessment["name"], "type" to assessment["type"], "status" to assessmentStatus(user, assessment))

    private fun quiz(user: Map<String, Any?>, assessment: Map<String, Any?>): Any {
        val token = UUID.randomUUID().toString()
        quizTokens[token] = user.int("id") to assessment.int("id")
        return mapOf("token" to token, "status" to assessmentStatus(user, assessment), "type" to assessment["type"],
            "questions" to assessment.list("questions").map { it.filterKeys { key -> key != "answer" } },
            "result" to submissionOf(user, assessment)?.let { score(assessment, it) })
    }

    private fun submit(user: Map<String, Any?>, request: Map<String, Any?>): Any {
        val (userId, assessmentId) = quizTokens.remove(request["token"]) ?: throw ApiException(400, "This form has expired")
        if (userId != user.int("id")) throw ApiException(403, "This form belongs to someone else")
        val assessment = assessment(assessmentId)
        if (assessmentStatus(user, assessment) != "ready") throw ApiException(400, "This assessment can't be sent")
        val submission = mutableMapOf("userId" to userId, "assessmentId" to assessmentId, "answers" to request["answers"])
        submissions += submission
        return score(assessment, submission)
    }

    /**
     * One point a question: a choice question is right when the chosen ids equal the key; a
     * question without a key (free text) waits for a grader and counts as undetermined.
     */
    private fun score(assessment: Map<String, Any?>, submission: Map<String, Any?>): Map<String, Any?> {
        val answers = submission["answers"] as Map<*, *>
        var correct = 0
        var incorrect = 0
        var undetermined = 0
        assessment.list("questions").forEach { question ->
            val key = question["answer"] as List<*>?
            val given = when (val answer = answers[question.int("id").toString()]) {
                is List<*> -> answer.map { (it as Number).toInt() }.toSet()
                is Number -> setOf(answer.toInt())
                else -> emptySet()
            }
            when {
                key == null -> undetermined++
                key.map { (it as Number).toInt() }.toSet() == given -> correct++
                else -> incorrect++
            }
        }
        val total = correct + incorrect + undetermined
        return mapOf("submissionId" to submissions.indexOf(submission) + 1, "numberOfQuestion" to total, "maximumScore" to total,
            "score" to correct, "correctCount" to correct, "correctScore" to correct, "incorrectCount" to incorrect,
            "incorrectScore" to incorrect, "undeterminedCount" to undetermined, "undeterminedScore" to undetermined)
    }

    private fun summary(user: Map<String, Any?>, course: Map<String, Any?>): Any {
        val results = course.ints("examIds").map(::assessment).map { exam ->
            val scored = submissionOf(user, exam)?.let { score(exam, it) }
            mapOf("id" to exam.int("id"), "name" to exam["name"], "maxScore" to (if (scored == null) 0 else exam.list("questions").size),
                "score" to (scored?.get("score") ?: 0), "undetermined" to (scored?.get("undeterminedScore") ?: 0))
        }
        val maximum = results.sumOf { it.int("maxScore") }
        val percent = if (maximum == 0) 0 else results.sumOf { it.int("score") } * 100 / maximum
        val grade = when {
            results.none { submissionOf(user, assessment(it.int("id"))) != null } -> "-"
            percent >= 80 -> "A"
            percent >= 70 -> "B"
            percent >= 60 -> "C"
            percent >= 50 -> "D"
            else -> "F"
        }
        return mapOf("grade" to grade, "results" to results)
    }

    // Plumbing

    private fun sendFile(exchange: HttpExchange, name: String) {
        val file = File(filesDir, name)
        if (name.contains("..") || !file.isFile) return send(exchange, 404, "")
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { it.write(file.readBytes()) }
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun absolute(path: String) = url + path.trimStart('/')

    @Suppress("UNCHECKED_CAST")
    private fun read(body: String): Map<String, Any?> =
        runCatching { moshi.adapter<Map<String, Any?>>(mapType).fromJson(body) }.getOrNull()
            ?: throw ApiException(400, "The request could not be read")

    @Suppress("UNCHECKED_CAST")
    private fun list(key: String) = data[key] as List<Map<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.list(key: String) = (this[key] as List<Map<String, Any?>>?).orEmpty()

    private fun Map<String, Any?>.int(key: String) = (this[key] as Number).toInt()

    private fun Map<String, Any?>.ints(key: String) = (this[key] as List<*>?).orEmpty().map { (it as Number).toInt() }
}
