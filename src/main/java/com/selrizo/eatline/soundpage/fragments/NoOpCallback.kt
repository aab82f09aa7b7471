/*
 * Singleton `() -> Unit` whose invoke does nothing, usable wherever a callback must be set but no
 * action is wanted.
 */
package com.selrizo.eatline.soundpage.fragments

object NoOpCallback: () -> Unit {
    override fun invoke() {
        // nothing
    }
}
