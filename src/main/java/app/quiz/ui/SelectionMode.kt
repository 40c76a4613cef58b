/*
 * Decides whether an answer is submitted as one id or as a list.
 */
package app.quiz.ui

/**
 * How many choices a question takes: one (multiple choice) or several (multiple answer).
 */
enum class SelectionMode {
    SINGLE_SELECT,
    MULTIPLE_SELECT
}
