/*
 * Lists the question kinds; each constant's name is its JSON string.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

/**
 * Represents question type.
 */
enum class QuestionType {
    multipleChoice,
    multipleAnswer,
    shortAnswer
}
