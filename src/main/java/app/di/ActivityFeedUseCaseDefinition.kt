/*
 * Koin definition object; DataModuleHolder casts its Any result to ActivityFeedUseCase.
 */
package app.di

import app.ContentService
import app.home.activityfeed.ActivityFeedUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Produces an ActivityFeedUseCaseImpl from the scoped ContentService; definition parameters are
 * ignored.
 */
object ActivityFeedUseCaseDefinition : Function2<Scope, DefinitionParameters, Any> {
    /**
     * Each invoke builds a new instance, and scope.get throws if no ContentService is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any = ActivityFeedUseCaseImpl(
            scope.get<ContentService>()
    )
}
