/*
 * A singleton no-op for places where a () -> Unit is required.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

internal object EmptyLambdaTwo : (() -> Unit) {
    override fun invoke() {}
}
