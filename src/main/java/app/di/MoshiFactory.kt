/*
 * Builds a Moshi for Koin that resolves nothing from the scope; its one added adapter covers
 * QuestionType, so a payload naming a question type the enum lacks still parses instead of
 * throwing.
 */
package app.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuestionType

internal val MoshiFactory: Scope.(DefinitionParameters) -> Moshi = {
    // Unknown question types are read as short answers
    val questionTypeAdapter = EnumJsonAdapter
        .create(QuestionType::class.java)
        .withUnknownFallback(QuestionType.shortAnswer)

    Moshi.Builder()
        .add(QuestionType::class.java, questionTypeAdapter)
        .build()
}
