/*
 * Builds a CourseContentUseCaseImpl for Koin around the ContentService resolved from the calling
 * scope, ignoring the definition parameters.
 */
package app.di

import app.ContentService
import app.data.home.courses.content.CourseContentUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CourseContentUseCaseFactory: Scope.(DefinitionParameters) -> CourseContentUseCaseImpl = {

    val contentService = get<ContentService>()
    CourseContentUseCaseImpl(contentService)
}
