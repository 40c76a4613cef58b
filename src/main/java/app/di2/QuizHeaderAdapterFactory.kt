package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.quiz.question.QuizHeaderAdapter

/**
 * Koin definition that ignores scope and parameters; every call builds a new adapter.
 */
class QuizHeaderAdapterFactory : (Scope, DefinitionParameters) -> QuizHeaderAdapter {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): QuizHeaderAdapter {



        return QuizHeaderAdapter()
    }

    companion object {
        /**
         * Shared function value used as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> QuizHeaderAdapter =
            QuizHeaderAdapterFactory()
    }
}
