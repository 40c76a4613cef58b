/*
 * Koin definition object returning Any; DataModuleHolder casts it to ProfileChangePasswordUseCase.
 */
package app.di

import app.AuthService
import app.profile.data.changepassword.ProfileChangePasswordUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a ProfileChangePasswordUseCaseImpl from the scoped AuthService; definition parameters are
 * never read.
 */
object ProfileChangePasswordUseCaseDefinition : Function2<Scope, DefinitionParameters, Any> {
    /**
     * Each call builds a new use case on whatever AuthService the scope resolves, and throws if
     * none is bound.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any = ProfileChangePasswordUseCaseImpl(
            scope.get<AuthService>()
    )
}
