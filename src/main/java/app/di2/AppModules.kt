package app.di2

object AppModules {

    /**
     * Module filled in by FactoryModuleDefinition; loaded through the module list in
     * KoinStartupBlock.
     */
    val appModule = b.x.O.a(false, false, FactoryModuleDefinition.instance, 3)

}
