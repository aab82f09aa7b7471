/*
 * RecyclerView asks the factory for one EdgeEffect per edge. Each effect moves the whole list
 * through its translation while the finger pulls past the end. A spring owned by that edge brings
 * the translation back to 0 on release, or after a fling hits the edge.
 */
package com.selrizo.lorneto.core.utils

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/**
 * Replaces the overscroll glow with a bounce: the list follows the pull and springs back on
 * release. orientation is RecyclerView.HORIZONTAL for a sideways list; any other value bounces
 * vertically.
 */
class BounceEdgeEffectFactory(private val orientation: Int = RecyclerView.VERTICAL) : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        val horizontal = orientation == RecyclerView.HORIZONTAL
        // Bottom and right pulls move the list up or left; top and left pulls move it down or
        // right. For example, a top pull of deltaDistance 0.1 on a 1000 px tall list shifts it 1 ×
        // 1000 × 0.1 × 0.2 = 20 px down.
        val sign = if (direction == DIRECTION_BOTTOM || direction == DIRECTION_RIGHT) -1 else 1
        val spring = SpringAnimation(
            recyclerView, if (horizontal) SpringAnimation.TRANSLATION_X else SpringAnimation.TRANSLATION_Y
        ).setSpring(
            SpringForce().setFinalPosition(0f).setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_LOW)
        )

        return object : EdgeEffect(recyclerView.context) {
            override fun onPull(deltaDistance: Float) = pull(deltaDistance)

            override fun onPull(deltaDistance: Float, displacement: Float) = pull(deltaDistance)

            private fun pull(deltaDistance: Float) {
                // Stops a running return so that a new pull adds to the current offset instead of
                // fighting the spring.
                spring.cancel()
                if (horizontal) {
                    recyclerView.translationX += sign * recyclerView.width * deltaDistance * OVERSCROLL_FACTOR
                } else {
                    recyclerView.translationY += sign * recyclerView.height * deltaDistance * OVERSCROLL_FACTOR
                }
            }

            override fun onRelease() {
                if (recyclerView.translationX != 0f || recyclerView.translationY != 0f) spring.start()
            }

            // A fling that reaches the edge starts the spring at half its speed in the edge's
            // sign, so 3000 at the bottom becomes -1500; the list overshoots and then settles back
            // at 0.
            override fun onAbsorb(velocity: Int) {
                spring.setStartVelocity(sign * velocity * FLING_FACTOR).start()
            }

            // Nothing is drawn, so no glow appears; the spring drives the redraws itself.
            override fun draw(canvas: Canvas) = false

            override fun isFinished() = !spring.isRunning
        }
    }

    private companion object {
        const val OVERSCROLL_FACTOR = 0.2f
        const val FLING_FACTOR = 0.5f
    }
}
