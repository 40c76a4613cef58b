/*
 * Submits a quiz through ContentService.submitQuiz and converts the reply with toResult, with the
 * whole call wrapped in runRequest. The request is passed through unchanged.
 */
package app.quiz

import app.livedata.event.Result
import app.ContentService
import app.livedata.event.safeApiCall as runRequest
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.requests.QuizSubmitRequest
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizSubmitResponse

class QuizSubmitUseCaseImpl(
    private val service: ContentService,
) : QuizSubmitUseCase {

    override suspend fun submitQuiz(request: QuizSubmitRequest): Result<QuizSubmitResponse> =
        runRequest { service.submitQuiz(request).toResult() }
}
