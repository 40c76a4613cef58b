/*
 * Builds a PreRegisterInfoUseCaseImpl for Koin around the ContentService resolved from the calling
 * scope; definition parameters are unused.
 */
package app.di

import app.ContentService
import app.preregister.PreRegisterInfoUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val PreRegisterInfoUseCaseFactory: Scope.(DefinitionParameters) -> PreRegisterInfoUseCaseImpl = {

    val contentService = get<ContentService>()
    PreRegisterInfoUseCaseImpl(contentService)
}
