package app.quiz

import app.livedata.event.Result
import app.services.ContentService
import common.util.runRequest
import common.util.toResult
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizResponse

class QuizUseCaseImpl(
    private val service: ContentService,
) : QuizUseCase {

    /**
     * Fetches one quiz by id on every call, with no local caching.
     */
    suspend operator fun invoke(quizId: Int): Result<QuizResponse> = runRequest { service.getQuiz(quizId).toResult() }
}
