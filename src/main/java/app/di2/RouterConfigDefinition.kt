/*
 * Koin definition for RouterConfig that builds a ContextSchemeConfig around the Context registered
 * in the calling scope.
 */
package app.di2

import android.content.Context
import app.deeplink.config.ContextSchemeConfig
import app.deeplink.config.RouterConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RouterConfigDefinition : Function2<Scope, DefinitionParameters, RouterConfig> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RouterConfig {
    // Context must be registered, otherwise resolution throws.
    val context: Context = scope.get()
    // Each call builds a new config; only the Context object is shared among them.
    return ContextSchemeConfig(context)
  }
}
