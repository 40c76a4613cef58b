/*
 * Picks the quiz that a day's evaluate button launches, or null.
 */
package app.ui.assessment

import th.`in`.syllabus.data.entities.responses.courses.AgendaResponse
import th.`in`.syllabus.data.entities.responses.courses.AssessmentStatus
import th.`in`.syllabus.utils.intents.QuizIntent

/**
 * Which assessment a day's evaluate button opens: its first one, while it is open to the user.
 */
class AssessmentController {

    /**
     * The agenda's evaluationStatus decides, not the assessment's own status. Null when
     * assessments is null or empty or the status is not ready. Example: ids 7 then 9 with ready
     * give QuizIntent(courseName, 7).
     */
    fun quizFor(courseName: String, agenda: AgendaResponse): QuizIntent? =
        agenda.assessments?.firstOrNull()
            ?.takeIf { agenda.evaluationStatus == AssessmentStatus.ready }
            ?.let { QuizIntent(courseName, it.id) }
}
