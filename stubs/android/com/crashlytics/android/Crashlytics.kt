package com.crashlytics.android

import io.fabric.sdk.android.Fabric

/**
 * Stand-in for the crash-reporting kit, which no registry serves; it sends nothing anywhere.
 */
class Crashlytics : Fabric.Kit
