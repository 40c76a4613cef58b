/*
 * Koin definition that builds a QuizViewModel, with each of its five constructor arguments
 * resolved from the calling scope.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.quiz.ui.QuizViewModel

/**
 * Declared as returning Any so it fits an untyped definition; the actual value is a QuizViewModel.
 */
class QuizViewModelFactory : (Scope, DefinitionParameters) -> Any {
    /**
     * A covariant override: the interface declares Any, while direct callers of invoke get
     * QuizViewModel.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): QuizViewModel {
        // Five dependencies, each resolved by type from the calling scope; each must be defined or
        // the lookup throws.
        return QuizViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
    }

    companion object {
        /**
         * Through this value the result is typed only as Any.
         */
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> Any =
            QuizViewModelFactory()
    }
}
