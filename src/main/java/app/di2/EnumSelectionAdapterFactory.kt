package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.course.selection.EnumSelectionAdapter

/**
 * Koin definition that ignores scope and parameters; every call builds a new adapter.
 */
class EnumSelectionAdapterFactory : (Scope, DefinitionParameters) -> EnumSelectionAdapter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): EnumSelectionAdapter {



        return EnumSelectionAdapter()
    }

    companion object {
        /**
         * Shared function value used as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> EnumSelectionAdapter =
            EnumSelectionAdapterFactory()
    }
}
