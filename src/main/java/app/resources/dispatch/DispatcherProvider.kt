/*
 * Gives coroutine dispatchers through an instance, reading Dispatchers again on every access.
 */
package app.resources.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where coroutines run: main for LiveData, io for blocking work, the default one for computing.
 */
class DispatcherProvider {

    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * The same dispatcher as main, under a method name.
     */
    fun getMainDispatcher(): CoroutineDispatcher = main

    fun getDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
