package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.quiz.navigation.NavigationRepository

/**
 * Declared as returning Any; every call builds a new NavigationRepository, ignoring scope and
 * parameters.
 */
class RepositoryFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): NavigationRepository {



        return NavigationRepository()
    }

    companion object {
        val instance: (scope: Scope, parametersHolder: DefinitionParameters) -> Any =
            RepositoryFactory()
    }
}
