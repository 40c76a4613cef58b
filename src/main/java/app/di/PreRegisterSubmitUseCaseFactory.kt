/*
 * Gives Koin a PreRegisterSubmitUseCaseImpl wrapping the ContentService that the calling scope
 * resolves; the definition parameters go unused.
 */
package app.di

import app.ContentService
import app.preregister.PreRegisterSubmitUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val PreRegisterSubmitUseCaseFactory: Scope.(DefinitionParameters) -> PreRegisterSubmitUseCaseImpl = {

    val contentService = get<ContentService>()
    PreRegisterSubmitUseCaseImpl(contentService)
}
