package io.fabric.sdk.android

import android.content.Context

/**
 * Stand-in for the crash-reporting SDK's entry point, which no registry serves: it only records
 * which kits were started, and reports nothing.
 */
object Fabric {

    val kits = mutableListOf<Kit>()

    @JvmStatic
    fun with(context: Context, vararg kits: Kit) {
        // Each call appends its kits, duplicates included; unlike the real Fabric.with, no kit is
        // started and no Fabric instance is returned.
        this.kits += kits
    }

    interface Kit
}
