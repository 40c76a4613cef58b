/*
 * Koin definition object; DataModuleHolder casts its Any result to ProfileEditUseCase.
 */
package app.di

import app.AuthService
import app.profile.data.ProfileLocalDataSource
import app.profile.edit.ProfileEditUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds ProfileEditUseCaseImpl; both dependencies come from scope, AuthService first, then
 * ProfileLocalDataSource.
 */
object ProfileEditUseCaseDefinition : Function2<Scope, DefinitionParameters, Any> {
    /**
     * Either lookup throws if its type is unbound. The two types differ, so swapping the arguments
     * would not compile.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any = ProfileEditUseCaseImpl(
            scope.get<AuthService>(),
            scope.get<ProfileLocalDataSource>()
    )
}
