/*
 * One choice of a question, unchosen unless selected is set.
 */
package app.quiz.ui

data class ChoiceItem(
    val id: Int,
    val name: String,
    val selected: Boolean = false
)
