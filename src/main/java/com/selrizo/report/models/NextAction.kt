/*
 * Extends ReasonBase with a fixed value of 1 and two block-action codes.
 */
package com.selrizo.report.models

class NextAction : ReasonBase() {
    val value = 1

    companion object{
        const val ACTION_BLOCK_USER = 1
        const val ACTION_BLOCK_POST = 2
    }

}
