package th.`in`.syllabus.data.entities.responses.courses.quiz

import com.squareup.moshi.JsonClass
import th.`in`.syllabus.data.entities.responses.courses.AssessmentStatus

/**
 * Represents quiz-related data.
 */
@JsonClass(generateAdapter = true)
data class QuizResponse(
        val token: String = "",
        val questions: List<QuestionResponse> = emptyList(),
        val status: AssessmentStatus = AssessmentStatus.none,
        val type: QuizType,
        val result: QuizSubmitResponse?
)
