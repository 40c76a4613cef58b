/*
 * Declares suspending conversion both ways between TicketCodeInfo and its JSON text, reporting the
 * outcome through Result.
 */
package app.courses.ticket

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.models.TicketCodeInfo

interface TicketContentParser {

    suspend fun fromJson(json: String): Result<TicketCodeInfo>

    suspend fun toJson(info: TicketCodeInfo): Result<String>
}
