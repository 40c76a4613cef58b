/*
 * Loads a quiz by id from ContentService.getQuiz and converts the reply with toResult inside
 * runRequest, with nothing stored locally.
 */
package app.quiz

import app.livedata.event.Result
import app.ContentService
import app.livedata.event.safeApiCall as runRequest
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizResponse

class QuizUseCaseImpl(
    private val service: ContentService,
) : QuizUseCase {

    override suspend fun fetchQuiz(quizId: Int): Result<QuizResponse> = runRequest { service.getQuiz(quizId).toResult() }
}
