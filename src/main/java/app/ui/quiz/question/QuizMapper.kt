/*
 * Turns a quiz response into page contents, one per question: a short answer with empty text, or a
 * choice list with its selection mode.
 */
package app.ui.quiz.question

import app.quiz.ui.ChoiceItem
import app.quiz.ui.QuizContent
import app.quiz.ui.SelectionMode
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuestionType
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizResponse

/**
 * The questions of an assessment as the quiz pages show them, unanswered, in the server's order.
 */
class QuizMapper {

    fun mapQuiz(quiz: QuizResponse): List<QuizContent> = quiz.questions.map { question ->
        when (question.type) {
            // Every other type gets a choice list, SINGLE_SELECT unless the type is
            // multipleAnswer; null choices give an empty list.
            QuestionType.shortAnswer -> QuizContent.ShortAnswer(question.id, "")
            else -> QuizContent.MultipleAnswers(
                question.id,
                question.choices.orEmpty().map { ChoiceItem(it.id, it.name) },
                if (question.type == QuestionType.multipleAnswer) SelectionMode.MULTIPLE_SELECT else SelectionMode.SINGLE_SELECT
            )
        }
    }
}
