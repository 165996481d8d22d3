/*
 * Routes touches on a slide-show shape view through an Android GestureDetector and forwards the
 * recognised gestures to a ShapeClickEvent. A single tap is reported as a hyperlink click when the
 * view's picture or shape carries a click link whose type is not NONE, and as a plain tap
 * otherwise. Flings and long presses are passed straight through. The detector is built once per
 * listener from the view's context.
 */
package com.zoho.shapes;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.shapes.HyperLinkProtos.HyperLink;
import com.zoho.shapes.NonVisualDrawingPropsProtos.NonVisualDrawingProps;
import com.zoho.shapes.view.BaseShapeView;
import com.zoho.shapes.view.PictureView;
import com.zoho.shapes.view.ShapeView;

class SlideShowHyperlinkTouchListener implements View.OnTouchListener {

  private final ShapeClickEvent shapeClickEvent;
  private final BaseShapeView baseShapeView;
  private final GestureDetector mGestureDetector;

  public SlideShowHyperlinkTouchListener(ShapeClickEvent shapeClickEvent, BaseShapeView baseShapeView) {
    this.shapeClickEvent = shapeClickEvent;
    this.baseShapeView = baseShapeView;
    mGestureDetector = new GestureDetector(baseShapeView.getContext(), new GestureListener());
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The detector's result is returned, so the view consumes the touch only when a gesture
    // callback reports it as handled; onDown always does.
    return mGestureDetector.onTouchEvent(event);
  }

  public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private GestureListener() {
    }

    /**
     * Checks each nested level of a PictureView's or ShapeView's non-visual properties with its
     * has method before reading it. Any other view type, a missing level or a NONE link yields
     * null.
     */
    private HyperLink getHlink(BaseShapeView baseShapeView) {
        HyperLink hyperLink = null;
        if (baseShapeView instanceof PictureView) {
            if (((PictureView)baseShapeView).getPicture().hasNvOProps() &&
                    ((PictureView)baseShapeView).getPicture().getNvOProps().hasNvDProps()) {
                NonVisualDrawingProps nvOProp = ((PictureView)baseShapeView).getPicture().getNvOProps().getNvDProps();
                if (nvOProp.hasClick() && nvOProp.getClick().getType() != HyperLink.LinkType.NONE) {
                    hyperLink = nvOProp.getClick();
                }
            }
        } else if (baseShapeView instanceof ShapeView) {
            if (((ShapeView)baseShapeView).getShape().hasNvOProps() &&
                    ((ShapeView)baseShapeView).getShape().getNvOProps().hasNvDProps()) {
                NonVisualDrawingProps nvOProp = ((ShapeView)baseShapeView).getShape().getNvOProps().getNvDProps();
                if (nvOProp.hasClick() && nvOProp.getClick().getType() != HyperLink.LinkType.NONE) {
                    hyperLink = nvOProp.getClick();
                }
            }
        }

        return hyperLink;
    }

    @Override
    public boolean onDown(MotionEvent e) {
      // Returning true here lets the detector go on to report taps, flings and long presses for
      // the same gesture.
      return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
      shapeClickEvent.handleOnFlingEvent(event1, event2);
      return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
      shapeClickEvent.handleOnLongPressEvent();
    }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
          HyperLink hyperLink = getHlink(baseShapeView);
          if (hyperLink != null) {
              shapeClickEvent.onHyperLinkClicked(hyperLink);
          } else {
              shapeClickEvent.handleOnSingleTapUp();
          }
          // Taps and flings return false, so these two callbacks never mark their own event as
          // consumed.
          return false;
      }
  }
}
