/*
 * Koin definition object; DataModuleHolder casts the Any it returns to CourseSummaryUseCase.
 */
package app.di

import app.ContentService
import app.courses.summary.CourseSummaryUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Produces a CourseSummaryUseCaseImpl from the scoped ContentService; definition parameters are
 * ignored.
 */
object CourseSummaryUseCaseDefinition : Function2<Scope, DefinitionParameters, Any> {
    /**
     * Builds a new use case on each call, using whichever ContentService the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any = CourseSummaryUseCaseImpl(
            scope.get<ContentService>()
    )
}
