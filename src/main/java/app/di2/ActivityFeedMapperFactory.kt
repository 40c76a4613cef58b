/*
 * Koin definition function that produces an ActivityFeedMapper and fits wherever a (Scope,
 * DefinitionParameters) function is expected.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.home.activityfeed2.ActivityFeedMapper

/**
 * Ignores scope and parameters; each call returns a new mapper with no dependencies.
 */
class ActivityFeedMapperFactory : (Scope, DefinitionParameters) -> ActivityFeedMapper {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ActivityFeedMapper {
        return ActivityFeedMapper()
    }

    /**
     * One factory object with no fields serves every registration, so no new function value is
     * allocated for each module.
     */
    companion object {
        /**
         * Shared function value used as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> ActivityFeedMapper =
            ActivityFeedMapperFactory()
    }
}
