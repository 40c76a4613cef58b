/*
 * Turns an error answer's code and body into an ErrorResponse.
 */
package app.network.error

import com.squareup.moshi.Moshi
import java.util.Locale
import th.`in`.syllabus.data.entities.responses.ErrorResponse

/**
 * Reads the server's error body, {statusCode, message}.
 */
class ApiErrorMapper(private val moshi: Moshi) {

    /**
     * Example: a 502 with an HTML or empty body fails to parse, and the result is
     * ErrorResponse(502, null).
     */
    fun map(statusCode: Int, body: String): ErrorResponse =
        runCatching { moshi.adapter(ErrorResponse::class.java).fromJson(body) }.getOrNull()
            ?: ErrorResponse(statusCode, null)

    companion object {
        // A getter, so it reads the default locale on each access.
        val isThaiLocale: Boolean
            get() = Locale.getDefault().language == "th"
    }
}
