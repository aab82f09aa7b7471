/*
 * Int callback that does nothing; INSTANCE gives one shared reusable object.
 */
package com.lorneto.ride.ui

class NoOpIntLambdaX : (Int) -> Unit {
    override fun invoke(p0: Int) {
    }

    companion object {
        val INSTANCE: NoOpIntLambdaX = NoOpIntLambdaX()
    }
}
