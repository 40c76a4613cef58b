/*
 * Two quiz kinds; JSON names match these constants as written.
 */
package th.`in`.syllabus.data.entities.responses.courses.quiz

enum class QuizType {
    exam, evaluation
}
