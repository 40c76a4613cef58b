/*
 * Koin definition for QuizMapper, written as a function class so that the module can take one
 * shared value of it as a definition.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.ui.quiz.question.QuizMapper

/**
 * Koin definition that ignores scope and parameters; every call builds a new instance.
 */
class QuizMapperFactory : (Scope, DefinitionParameters) -> QuizMapper {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): QuizMapper {
        return QuizMapper()
    }

    /**
     * One function object is shared, yet each invoke still returns a new QuizMapper.
     */
    companion object {
        /**
         * Shared function value used as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> QuizMapper =
            QuizMapperFactory()
    }
}
