/*
 * Declares fetching a quiz by its id as a suspending Result.
 */
package app.quiz

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizResponse

interface QuizUseCase {

    suspend fun fetchQuiz(quizId: Int): Result<QuizResponse>
}
