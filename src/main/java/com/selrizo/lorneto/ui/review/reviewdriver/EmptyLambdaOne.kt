/*
 * A shared singleton callback that does nothing when invoked.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

internal object EmptyLambdaOne : (()->Unit) {
    override fun invoke() {}
}
