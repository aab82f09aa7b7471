/*
 * Supplies a fresh Handler per call as an injectable factory.
 */
package com.selrizo.eatline.helpers

import android.os.Handler

object HandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler()
}
