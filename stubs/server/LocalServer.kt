/*
 * Stand-in for the app's backend, its content CDN and the places service of the map (JDK HttpServer,
 * no framework). It keeps real state in memory: users and their passwords, the codes that the real
 * server would e-mail (printed to this server's log instead), tokens, the account details and the
 * histories. The licence server always refuses. The relief exercises' animations are one placeholder
 * (a solid square). Point the app at it with the system property mhf.server.url (read by constructRoute).
 *
 * Start: LocalServer.start() from code (url, stop()), or run main (prints the URL and keeps serving).
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class LocalServer private constructor(private val contentFile: File) {

    private class Account(
        val id: Int,
        var email: String,
        var password: String,
        val createdAt: String,
        // the user as the app reads it back (UserResponse keys)
        val profile: MutableMap<String, JsonElement>,
    ) {
        var mfaCode: String? = null
        var verified = false
        val devices = mutableListOf<JsonObject>()
        val surveyAnswers = mutableListOf<JsonObject>()
        val scorings = linkedMapOf<String, JsonObject>()
        val bilanHistories = linkedMapOf<String, JsonObject>()
        val nutritionHistories = linkedMapOf<String, JsonObject>()
        val hydrationHistories = linkedMapOf<String, JsonObject>()
    }

    private class Response(val status: Int, val body: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val lock = Any()
    private val accounts = linkedMapOf<String, Account>()
    private val accessTokens = hashMapOf<String, Account>()
    private val refreshTokens = hashMapOf<String, Account>()
    private val resetCodes = hashMapOf<String, String>()
    private var nextUserId = 1
    private var contentCode = CONTENT_CODE

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        server.stop(0)
    }

    /** New content is published: the content file under the next version. */
    fun publishContent() = synchronized(lock) {
        contentCode++
        log("content version $contentCode published")
    }

    private fun handle(exchange: HttpExchange) {
        val response = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(lock) { route(exchange, body) }
        } catch (e: Exception) {
            e.printStackTrace()
            fail(500, e.toString())
        }
        log("${exchange.requestMethod} ${exchange.requestURI} -> ${response.status}")
        val bytes = response.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        if (response.status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange, body: String): Response {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val json = body.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it) as? JsonObject } ?: JsonObject(emptyMap())

        // content CDN and database version: bare bodies
        if (method == "GET" && path.startsWith("/api/dbversions/current/")) {
            return Response(200, dbVersion().toString())
        }
        if (method == "GET" && path.startsWith("/content/") && path.endsWith("/tavie_content.json")) {
            val code = path.removeSuffix("/tavie_content.json").substringAfterLast("/")
            return if (code == contentCode.toString()) Response(200, contentFile.readText()) else Response(404, "")
        }
        // the relief exercises' animations: one placeholder (a solid square) for any name
        if (method == "GET" && path.contains("/stress_exercises/animations/") && path.endsWith(".json")) {
            return Response(200, PLACEHOLDER_ANIMATION)
        }
        // places service: {"response": ...}
        if (path.startsWith("/$PLACES_HOST/")) return places(path.removePrefix("/$PLACES_HOST"), query, json)

        when (path) {
            "/api/auth/login" -> return login(json)
            "/api/mhf/register" -> return register(json)
            "/api/mhf/send-reset-password" -> return sendResetPassword(json)
            "/api/mhf/confirm-reset-password" -> return confirmResetPassword(json)
            "/accessToken" -> return refreshAccessToken(json)
            // the licence server refuses every code
            "/api/licences/verif" -> return fail(422, buildJsonObject {
                put("activation_token", buildJsonArray { add(JsonPrimitive("The activation code is invalid.")) })
            })
        }

        val account = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
            ?: return fail(401, "Unauthenticated.")
        return when {
            path == "/api/mhf/code/verify" -> verifyCode(account, json)
            path == "/api/mhf/code/resend" -> {
                sendMfaCode(account)
                ok(JsonObject(emptyMap()))
            }
            path == "/api/users/account_details" -> ok(accountDetails(account))
            path == "/api/mhf/update-user" -> updateUser(account, json)
            path == "/api/mhf/delete_account" -> {
                accounts.remove(account.email)
                accessTokens.values.removeAll { it === account }
                refreshTokens.values.removeAll { it === account }
                log("account ${account.email} deleted")
                ok(JsonObject(emptyMap()))
            }
            path == "/api/users/export-user" -> {
                log("e-mail to ${account.email}: the export of your data is attached (${accountDetails(account)})")
                ok(JsonObject(emptyMap()))
            }
            path == "/api/devices/create" -> {
                account.devices.removeAll { it["token"] == json["token"] }
                account.devices += json
                ok(JsonObject(emptyMap()))
            }
            path == "/api/mhf/histories" -> {
                val items = json["items"]?.jsonArray.orEmpty().map { it.jsonObject }
                account.surveyAnswers += items
                ok(buildJsonObject { put("m_h_f_initial_survey_answer_histories", JsonArray(items)) })
            }
            path.startsWith("/api/mhf/histories/") -> scoring(account, path.substringAfterLast("/"), json)
            path == "/api/mhf/v2/histories/" || path == "/api/mhf/v2/histories" -> {
                account.bilanHistories[json.str("id") ?: UUID.randomUUID().toString()] = json
                ok(JsonObject(emptyMap()))
            }
            path == "/api/mhf/nutrition/histories" -> {
                account.nutritionHistories[json.str("id") ?: UUID.randomUUID().toString()] = stamped(json)
                ok(JsonObject(emptyMap()))
            }
            path == "/api/mhf/hydration/histories" -> {
                account.hydrationHistories[json.str("id") ?: UUID.randomUUID().toString()] = stamped(json)
                ok(JsonObject(emptyMap()))
            }
            else -> fail(404, "Not found: $method $path")
        }
    }

    // ---- auth ----

    private fun login(json: JsonObject): Response {
        val account = accounts[json.str("user_id")?.lowercase()]
        if (account == null || account.password != json.str("password")) {
            return fail(422, "These credentials do not match our records.")
        }
        sendMfaCode(account)
        return ok(issueTokens(account))
    }

    private fun register(json: JsonObject): Response {
        val email = json.str("email_address")?.lowercase().orEmpty()
        val password = json.str("password").orEmpty()
        val errors = buildJsonObject {
            if (!email.contains("@")) put("email", buildJsonArray { add(JsonPrimitive("The email address is not valid.")) })
            if (accounts.containsKey(email)) put("email", buildJsonArray { add(JsonPrimitive("The email address has already been taken.")) })
            // every code goes through the licence server, which refuses it
            if (!json.str("activation_code").isNullOrEmpty()) {
                put("activation_code", buildJsonArray { add(JsonPrimitive("The activation code is invalid.")) })
            }
            if (password.length < 8 || password != json.str("password_confirmation")) {
                put("password", buildJsonArray { add(JsonPrimitive("The password confirmation does not match.")) })
            }
        }
        if (errors.isNotEmpty()) return fail(422, errors)
        val account = createAccount(email, password, json.int("age") ?: 0)
        log("registered ${account.email} (user ${account.id}) from ${json.str("device_brand")} ${json.str("device_model")}")
        sendMfaCode(account)
        return ok(issueTokens(account))
    }

    private fun createAccount(email: String, password: String, age: Int, createdAt: String = now()): Account {
        val id = nextUserId++
        val account = Account(
            id = id,
            email = email,
            password = password,
            createdAt = createdAt,
            profile = mutableMapOf(
                "id" to JsonPrimitive(id),
                "email_address" to JsonPrimitive(email),
                "age" to JsonPrimitive(age),
                "total_experience" to JsonPrimitive(0),
            ),
        )
        account.profile["created_at"] = JsonPrimitive(account.createdAt)
        accounts[email] = account
        return account
    }

    private fun sendMfaCode(account: Account) {
        val code = (1..5).map { Random.nextInt(10) }.joinToString("")
        account.mfaCode = code
        log("e-mail to ${account.email}: your verification code is $code")
    }

    private fun verifyCode(account: Account, json: JsonObject): Response {
        val code = account.mfaCode
        if (code == null || code != json.str("two_factor_code")) return fail(422, "The two factor code is invalid.")
        account.mfaCode = null
        account.verified = true
        return ok(JsonObject(emptyMap()))
    }

    private fun issueTokens(account: Account): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = account
        refreshTokens[refresh] = account
        return buildJsonObject {
            put("token_type", "Bearer")
            put("expires_in", TOKEN_LIFETIME_SECONDS)
            put("access_token", access)
            put("refresh_token", refresh)
            put("two_factor_enabled", true)
            put("verified", account.verified)
        }
    }

    private fun refreshAccessToken(json: JsonObject): Response {
        // never 401 here: the app's refresh call is not marked as one
        val account = refreshTokens[json.str("refreshToken")] ?: return fail(422, "The refresh token is invalid.")
        val access = UUID.randomUUID().toString()
        accessTokens[access] = account
        return ok(buildJsonObject {
            put("accessToken", access)
            put("expirationTimestamp", System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000)
        })
    }

    private fun sendResetPassword(json: JsonObject): Response {
        val account = accounts[json.str("email")?.lowercase()]
            ?: return fail(422, buildJsonObject { put("email", buildJsonArray { add(JsonPrimitive("We can't find a user with that email address.")) }) })
        val code = (1..5).map { Random.nextInt(10) }.joinToString("")
        resetCodes[account.email] = code
        log("e-mail to ${account.email}: your password reset code is $code")
        return ok(JsonObject(emptyMap()))
    }

    private fun confirmResetPassword(json: JsonObject): Response {
        val email = json.str("email")?.lowercase().orEmpty()
        val account = accounts[email]
        if (account == null || resetCodes[email] == null || resetCodes[email] != json.str("otp")) {
            return fail(422, buildJsonObject { put("otp", buildJsonArray { add(JsonPrimitive("The reset code is invalid.")) }) })
        }
        val password = json.str("password").orEmpty()
        if (password.length < 8 || password != json.str("password_confirmation")) {
            return fail(422, buildJsonObject { put("password", buildJsonArray { add(JsonPrimitive("The password confirmation does not match.")) }) })
        }
        account.password = password
        resetCodes.remove(email)
        return ok(JsonObject(emptyMap()))
    }

    // ---- account and histories ----

    private fun updateUser(account: Account, json: JsonObject): Response {
        // request keys -> the keys under which the app reads the user back
        val names = mapOf(
            "gender" to "gender", "is_pregnant" to "is_pregnant", "is_sedentaire" to "is_sedentaire",
            "weight" to "weight", "height" to "height", "health_status" to "health_status",
            "total_experience" to "total_experience", "chosen_module" to "chosen_module",
            "recommended_module" to "recommended_module", "physical_activity_goal" to "physicalActivityGoal",
            "physical_activity_filter" to "physicalActivityFilter", "notification_filter" to "notificationFilter",
            "physical_profile_filters" to "physicalProfileFilters", "has_seen_e_learning" to "has_seen_e_learning",
            "language_id" to "language_id", "physical_health_status" to "physical_health_status",
            "last_connection" to "last_connection",
        )
        json.forEach { (key, value) -> names[key]?.let { account.profile[it] = value } }
        return ok(JsonObject(account.profile))
    }

    private fun scoring(account: Account, id: String, json: JsonObject): Response {
        val scoring = buildJsonObject {
            put("id", id)
            put("user_id", account.id)
            for (key in listOf("sleep_score", "stress_score", "physical_activity_score", "nutrition_score")) {
                put(key, json[key] ?: JsonNull)
            }
            put("module_chosen", json.str("module_chosen").orEmpty())
            put("recommended_module", json.str("recommended_module").orEmpty())
            put("status", json.str("status").orEmpty())
        }
        account.scorings[id] = scoring
        return ok(scoring)
    }

    private fun accountDetails(account: Account): JsonObject = buildJsonObject {
        put("user", JsonObject(account.profile))
        put("mhf_v2_survey_history", buildJsonArray {
            account.bilanHistories.forEach { (id, h) ->
                add(buildJsonObject {
                    put("id", id)
                    put("status", h.str("status").orEmpty())
                    put("score", h.str("score")?.toIntOrNull())
                    put("category_id", h.int("category_id") ?: 0)
                    for (key in listOf(
                        "sleepScore", "stressScore", "physicalActivityScore", "nutritionScore", "sarcfScore",
                        "scoffScore", "mustScore", "pymsScore", "pssScore", "psqiScore",
                    )) put(key, h[key] ?: JsonNull)
                    put("created_at", dateTime(h.str("created_at")))
                    put("updated_at", dateTime(h.str("updated_at")))
                })
            }
        })
        put("m_h_f_nutrition_histories", buildJsonArray {
            val ingredients = contentIngredients()
            account.nutritionHistories.forEach { (id, h) ->
                add(buildJsonObject {
                    put("id", id)
                    put("date", h.str("date").orEmpty())
                    put("day_part", h.str("day_part").orEmpty())
                    put("plate_size", h.str("plate_size").orEmpty())
                    put("score", (h.int("score") ?: 0).toString())
                    put("user_id", account.id)
                    put("created_at", h.str("stored_at").orEmpty())
                    put("updated_at", h.str("stored_at").orEmpty())
                    put("m_h_f_ingredients", buildJsonArray {
                        h["ingredients"]?.jsonArray.orEmpty().mapNotNull { (it as? JsonPrimitive)?.intOrNull }.forEach { ingredientId ->
                            val ingredient = ingredients[ingredientId] ?: return@forEach
                            add(buildJsonObject {
                                put("id", ingredientId)
                                put("name", ingredient.str("name").orEmpty())
                                put("category", ingredient.str("category").orEmpty())
                                put("image", ingredient.str("image").orEmpty())
                                put("pivot", buildJsonObject {
                                    put("m_h_f_nutrition_history_id", id)
                                    put("m_h_f_ingredient_id", ingredientId)
                                })
                            })
                        }
                    })
                })
            }
        })
        put("m_h_f_hydration_histories", buildJsonArray {
            account.hydrationHistories.forEach { (id, h) ->
                add(buildJsonObject {
                    put("id", id)
                    put("date", h.str("date").orEmpty())
                    for (key in listOf("glass", "small_bottle", "bottle", "big_bottle")) put(key, (h.int(key) ?: 0).toString())
                    put("user_id", account.id)
                    put("created_at", h.str("stored_at").orEmpty())
                    put("updated_at", h.str("stored_at").orEmpty())
                })
            }
        })
    }

    private fun contentIngredients(): Map<Int, JsonObject> =
        Json.parseToJsonElement(contentFile.readText()).jsonObject["m_h_f_ingredients"]?.jsonArray.orEmpty()
            .map { it.jsonObject }
            .associateBy { it.str("id")?.toIntOrNull() ?: 0 }

    private fun dbVersion() = buildJsonObject {
        put("id", 1)
        put("code", contentCode)
        put("created_at", CONTENT_DATE)
        put("updated_at", CONTENT_DATE)
        put("language_id", 3)
    }

    // ---- places service ----

    private class Place(
        val id: Int, val name: String, val latitude: Double, val longitude: Double, val city: String,
        val province: String, val provinceCode: String, val address: String, val categoryIds: List<Int>,
        val phone: String, val web: String, val description: String,
    )

    private fun places(path: String, query: Map<String, String>, json: JsonObject): Response {
        return when (path) {
            "/api/card-list-mhf-website" -> {
                val wanted = json["categories_id_list"]?.jsonArray.orEmpty().mapNotNull { (it as? JsonPrimitive)?.intOrNull }.toSet()
                val limit = json.int("limit") ?: Int.MAX_VALUE
                Response(200, buildJsonObject {
                    put("response", buildJsonArray {
                        PLACES.filter { p -> p.categoryIds.any { it in wanted } }.take(limit).forEach { p ->
                            add(buildJsonObject {
                                put("card_id", p.id)
                                put("name", p.name)
                                put("longitude", p.longitude)
                                put("latitude", p.latitude)
                                put("city", p.city)
                                put("province", p.province)
                                put("place_name", p.address)
                                put("province_code", p.provinceCode)
                                put("array_categories", buildJsonArray {
                                    p.categoryIds.forEach { c ->
                                        add(buildJsonObject {
                                            put("card_cat_id", c)
                                            put("name", PLACE_CATEGORIES[c].orEmpty())
                                            put("no_translate", 0)
                                        })
                                    }
                                })
                            })
                        }
                    })
                }.toString())
            }
            "/api/card-detail-website-mhf-update-1" -> {
                val p = PLACES.firstOrNull { it.id.toString() == query["card_id"] } ?: return Response(200, "{\"response\":null}")
                Response(200, buildJsonObject {
                    put("response", buildJsonObject {
                        put("card_id", p.id)
                        put("name", p.name)
                        put("latitude", p.latitude)
                        put("longitude", p.longitude)
                        put("province", p.province)
                        put("city", p.city)
                        put("address", p.address)
                        put("email", "contact@${p.web}")
                        put("telephone", p.phone)
                        put("whatsapp", p.phone)
                        put("web", "https://${p.web}")
                        put("description", p.description)
                    })
                }.toString())
            }
            else -> Response(404, "{\"response\":null}")
        }
    }

    // ---- helpers ----

    private fun ok(payload: JsonElement) = Response(200, buildJsonObject {
        put("code", 200)
        put("status", "success")
        put("message", "OK")
        put("payload", payload)
    }.toString())

    private fun fail(status: Int, message: String) = fail(status, JsonPrimitive(message))

    private fun fail(status: Int, message: JsonElement) = Response(status, buildJsonObject {
        put("code", status)
        put("status", "error")
        put("message", message)
    }.toString())

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()

    private fun now(): String = formatter().format(Date())

    // a history as stored, with the time the server received it
    private fun stamped(json: JsonObject) = JsonObject(json + ("stored_at" to JsonPrimitive(now())))

    // the app sends epoch milliseconds; the server answers with its own date format
    private fun dateTime(value: String?): String = value?.toLongOrNull()?.let { formatter().format(Date(it)) } ?: value ?: now()

    private fun formatter() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun log(message: String) = println("[local-server] $message")

    companion object {
        const val CONTENT_CODE = 1
        private const val CONTENT_DATE = "2025-01-01 00:00:00"
        private const val PLACES_HOST = "api.placesvc.example"
        private const val TOKEN_LIFETIME_SECONDS = 31_536_000L
        private const val PLACEHOLDER_ANIMATION = """{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":200,"h":200,"layers":[{"ty":1,"ind":1,""" +
            """"ip":0,"op":60,"st":0,"sw":200,"sh":200,"sc":"#4a90e2","ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},""" +
            """"p":{"a":0,"k":[100,100,0]},"a":{"a":0,"k":[100,100,0]},"s":{"a":0,"k":[100,100,100]}}}]}"""

        private val PLACE_CATEGORIES = mapOf(
            1140 to "Sommeil", 1141 to "Activité physique", 1142 to "Nutrition", 1143 to "Stress", 1145 to "Utile",
        )

        private val PLACES = listOf(
            Place(1, "Centre du sommeil", 48.8530, 2.3499, "Paris", "Île-de-France", "75", "1 rue de la Cité, Paris",
                listOf(1140), "+33 1 00 00 00 01", "sommeil.example", "Consultations sur les troubles du sommeil."),
            Place(2, "Piscine municipale", 48.8606, 2.3376, "Paris", "Île-de-France", "75", "10 rue du Louvre, Paris",
                listOf(1141), "+33 1 00 00 00 02", "piscine.example", "Bassin de 25 m, aquagym le mardi."),
            Place(3, "Marché de producteurs", 45.7640, 4.8357, "Lyon", "Auvergne-Rhône-Alpes", "69", "2 quai Saint-Antoine, Lyon",
                listOf(1142), "+33 4 00 00 00 03", "marche.example", "Fruits et légumes de saison."),
            Place(4, "Salle de yoga", 43.2965, 5.3698, "Marseille", "Provence-Alpes-Côte d'Azur", "13", "5 rue de Rome, Marseille",
                listOf(1143, 1141), "+33 4 00 00 00 04", "yoga.example", "Cours de yoga et de relaxation."),
            Place(5, "Maison de santé", 44.8378, -0.5792, "Bordeaux", "Nouvelle-Aquitaine", "33", "8 cours de l'Intendance, Bordeaux",
                listOf(1145), "+33 5 00 00 00 05", "sante.example", "Médecins, infirmiers et diététicienne."),
        )

        @JvmStatic
        fun start(contentFile: File = File("stubs/server/tavie_content.json")): LocalServer {
            val local = LocalServer(contentFile)
            local.server.createContext("/") { local.handle(it) }
            local.server.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-server").apply { isDaemon = true } }
            // accounts registered earlier (behind the licence check), optionally on a given day:
            // -Dmhf.server.accounts=email:password:age[:yyyy-MM-dd],...
            System.getProperty("mhf.server.accounts").orEmpty().split(",").filter { it.count { c -> c == ':' } in 2..3 }.forEach {
                val (email, password, age) = it.split(":")
                val day = it.split(":").getOrNull(3)?.let { registered -> "$registered 00:00:00" } ?: local.now()
                local.createAccount(email.lowercase(), password, age.toIntOrNull() ?: 0, day)
                local.log("account $email")
            }
            local.server.start()
            local.log("listening on ${local.url}")
            return local
        }

        @JvmStatic
        fun main(args: Array<String>) {
            start(args.firstOrNull()?.let { File(it) } ?: File("stubs/server/tavie_content.json"))
            Thread.currentThread().join()
        }
    }
}
