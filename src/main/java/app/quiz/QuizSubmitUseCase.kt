/*
 * Submits a quiz's answers; the reply or the failure comes back as a Result.
 */
package app.quiz

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.requests.QuizSubmitRequest
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizSubmitResponse

interface QuizSubmitUseCase {

    suspend fun submitQuiz(request: QuizSubmitRequest): Result<QuizSubmitResponse>
}
