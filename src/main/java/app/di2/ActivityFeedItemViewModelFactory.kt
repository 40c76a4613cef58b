package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.activityfeed.ActivityFeedItemViewModel

/**
 * Ignores scope and parameters; each call returns a new view model with no dependencies.
 */
class ActivityFeedItemViewModelFactory : (Scope, DefinitionParameters) -> ActivityFeedItemViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ActivityFeedItemViewModel {



        return ActivityFeedItemViewModel()
    }

    companion object {
        /**
         * Shared function value used as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> ActivityFeedItemViewModel =
            ActivityFeedItemViewModelFactory()
    }
}
