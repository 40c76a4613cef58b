/*
 * Converts TicketCodeInfo to and from JSON with a Moshi adapter, running on the Default dispatcher
 * so that parsing work leaves the caller's thread. Each exception raised during conversion is
 * returned as a Failure instead of propagating to the caller.
 */
package app.courses.ticket

import app.livedata.event.Failure
import app.livedata.event.Result
import app.livedata.event.ResultSuccess
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.`in`.syllabus.data.entities.models.TicketCodeInfo
import java.io.IOException

class TicketContentParserImpl(private val moshi: Moshi) : TicketContentParser {

    override suspend fun fromJson(json: String): Result<TicketCodeInfo> = withContext(Dispatchers.Default) {
        // Malformed or mistyped JSON makes Moshi throw, so that input ends up in the catch below.
        try {
            val result =
                    moshi.adapter<TicketCodeInfo>(TicketCodeInfo::class.java)
                            .fromJson(json)

            // Moshi returns null for the JSON literal null, so ResultSuccess always holds a value.
            if (result != null)
                ResultSuccess(result)
            else Failure(IOException("Parsing result is null"))

        } catch (e: Exception) {
            Failure(e)
        }
    }

    override suspend fun toJson(info: TicketCodeInfo): Result<String> = withContext(Dispatchers.Default) {
        try {
            // A new adapter lookup happens on each call, and Moshi caches adapters by type.
            val result =
                    moshi.adapter<TicketCodeInfo>(TicketCodeInfo::class.java)
                            .toJson(info)

            ResultSuccess(result)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
