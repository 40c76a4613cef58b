package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.course.tab.TabAdapter

/**
 * Ignores scope and parameters; each call returns a new adapter.
 */
class TabAdapterFactory : (Scope, DefinitionParameters) -> TabAdapter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TabAdapter {



        return TabAdapter()
    }

    companion object {
        /**
         * Shared function value used in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> TabAdapter =
            TabAdapterFactory()
    }
}
