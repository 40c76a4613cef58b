/*
 * Navigation actions, carrying no arguments, that move the quiz to the next short-answer or
 * choices question page.
 */
package app.quiz.ui.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import th.`in`.syllabus.R

/**
 * Where the quiz's question pages go for the next question, by its kind.
 */
object ResultMessages {

    fun forShortAnswer(): NavDirections = ActionOnlyNavDirections(R.id.nextShortAnswerQuestion)

    fun forMultipleAnswers(): NavDirections = ActionOnlyNavDirections(R.id.nextChoicesQuestion)
}
