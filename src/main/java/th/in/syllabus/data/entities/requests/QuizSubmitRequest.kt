/*
 * Request body pairing a token with answers keyed by strings.
 */
package th.`in`.syllabus.data.entities.requests

data class QuizSubmitRequest(
    val token: String,
    val answers: Map<String, Any>
)
