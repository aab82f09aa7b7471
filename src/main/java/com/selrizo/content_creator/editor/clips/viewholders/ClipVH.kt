/*
 * Shows one clip row and turns its touches into gestures. bind fills the thumbnail, the rounded
 * duration and the checkbox from a MediaVideo. It then routes every touch on itemClip through a
 * GestureDetector: a confirmed single tap reports the clip's current position to the DragListener,
 * a long press asks it to start dragging this holder, and other taps are only logged. Models that
 * are not MediaVideo leave the row untouched.
 */
package com.selrizo.content_creator.editor.clips.viewholders

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrizo.content_creator.R
import com.selrizo.content_creator.editor.clips.interfaces.DragListener
import com.selrizo.content_creator.editor.clips.interfaces.VHTouchListener
import com.selrizo.content_creator.models.MediaEditable
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

import timber.log.Timber

class ClipVH(val view: View, val dragListener: DragListener): BaseVH(view), VHTouchListener {
  override fun onItemSelected() {}
  override fun onItemClear() {}
  val itemClip: ConstraintLayout = view.findViewById(R.id.itemClip)
  val ivThumbClip: ImageView = view.findViewById(R.id.ivThumbClip)
  val tvClipDuration: TextView = view.findViewById(R.id.tvClipDuration)
  val cbClipSelected: CheckBox = view.findViewById(R.id.cbClipSelected)

  override fun bind(b: BaseModel) {
    if (b is MediaVideo) {
      ivThumbClip.loadImageFromUrl(b.uri, 150, 150)
      // The span is divided by 1000 and rounded: startTime 0 and endTime 2500 give 2.5, which
      // rounds to 3 and shows "3s".
      tvClipDuration.text = "${Math.round((b.endTime - b.startTime).toFloat() / 1000)}s"
      cbClipSelected.isChecked = b.selected
      val gestureDetector = GestureDetector(itemClip.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
          Timber.e("onSingleTapUp")
          return super.onSingleTapUp(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
          Timber.e("onDoubleTap")
          return super.onDoubleTap(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // adapterPosition is read at tap time, so it reflects any reordering since bind.
            dragListener.onClicked(adapterPosition, (b as MediaEditable))
          return false
        }

        override fun onLongPress(e: MotionEvent) {
          Timber.e("onLongPress")
          // Passes the holder itself so the drag handler can start dragging this row.
          dragListener.onStartDrag(this@ClipVH)
        }
      })

      // Every touch is handed to the gesture detector and consumed
      itemClip.setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        true
      }
    }
  }
}
