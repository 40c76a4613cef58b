/*
 * Koin definition for QuizSubmitRequestBuilder, written as a function class so that the module can
 * take it as a definition value.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.ui.quiz.question.QuizSubmitRequestBuilder

/**
 * Koin definition that ignores scope and parameters; every call builds a new instance.
 */
class QuizSubmitRequestBuilderFactory : (Scope, DefinitionParameters) -> QuizSubmitRequestBuilder {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): QuizSubmitRequestBuilder {
        return QuizSubmitRequestBuilder()
    }

    /**
     * The companion holds the single function object; the builder has no fields, so separate
     * instances behave the same.
     */
    companion object {
        /**
         * Shared function value used as a definition in FactoryModuleDefinition.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> QuizSubmitRequestBuilder =
            QuizSubmitRequestBuilderFactory()
    }
}
