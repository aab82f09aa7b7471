package com.selrizo.lorneto.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view laid over the camera preview; it keeps the size and mirroring of the analysed image. */
public class GraphicOverlay extends View {
  private int imageWidth;
  private int imageHeight;
  private boolean isImageFlipped;

  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Removes everything drawn over the preview. */
  public void clear() {
    postInvalidate();
  }

  /** Sets the size of the image being analysed and whether it is mirrored. */
  public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
    if (imageWidth <= 0 || imageHeight <= 0) {
      throw new IllegalArgumentException("image width and height must be positive");
    }
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.isImageFlipped = isFlipped;
    postInvalidate();
  }
}
