package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.course.assessment.list.AssessmentAdapter

/**
 * Koin definition that ignores scope and parameters; every call builds a new adapter.
 */
class AssessmentAdapterFactory : (Scope, DefinitionParameters) -> AssessmentAdapter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AssessmentAdapter {



        return AssessmentAdapter()
    }

    companion object {
        /**
         * Shared function value used as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> AssessmentAdapter =
            AssessmentAdapterFactory()
    }
}
