package app.courses.ticket

import app.livedata.event.Failure
import app.livedata.event.Result
import app.livedata.event.Success
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.`in`.syllabus.data.entities.models.TicketCodeInfo
import java.io.IOException

class TicketContentParserImpl(private val moshi: Moshi) : TicketContentParser {

    /**
     * Parsing runs on Dispatchers.Default, off the caller's thread.
     */
    suspend fun fromJson(json: String): Result<TicketCodeInfo> = withContext(Dispatchers.Default) {
        try {
            val result =
                    moshi.adapter<TicketCodeInfo>(TicketCodeInfo::class.java)
                            .fromJson(json)

            // Moshi returns null for the JSON literal null, so Success always holds a value.
            if (result != null)
                Success(result)
            else Failure(IOException("Parsing result is null"))

        } catch (e: Exception) {
            // Malformed or mismatched JSON throws here and comes back as Failure.
            Failure(e)
        }
    }

    suspend fun toJson(info: TicketCodeInfo): Result<String> = withContext(Dispatchers.Default) {
        try {
            val result =
                    moshi.adapter<TicketCodeInfo>(TicketCodeInfo::class.java)
                            .toJson(info)

            Success(result)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
