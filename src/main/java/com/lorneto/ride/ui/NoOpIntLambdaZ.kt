/*
 * Empty Int callback, with INSTANCE as its one shared reusable object.
 */
package com.lorneto.ride.ui

class NoOpIntLambdaZ : (Int) -> Unit {
    override fun invoke(p0: Int) {
    }

    companion object {
        val INSTANCE: NoOpIntLambdaZ = NoOpIntLambdaZ()
    }
}
