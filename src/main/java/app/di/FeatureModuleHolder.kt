/*
 * Packages FeatureModule's declarations as a Koin Module ready to be loaded.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

val FeatureModuleHolder: Module = module(moduleDeclaration = FeatureModule)
