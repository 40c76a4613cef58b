package th.`in`.syllabus.data.utils.exceptions

import java.io.IOException
import th.`in`.syllabus.data.entities.responses.ErrorResponse

// Passes [ErrorResponse] through [IOException].
class ResponseErrorException(
    val errorResponse: ErrorResponse
) : IOException()
