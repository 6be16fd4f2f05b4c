/*
 * Stand-in for the image-slider library, which no registry here serves: a small view with only
 * the members the app calls. It shows one slide at a time, moves to the next every 3 s or on a
 * fling, and reports a tap and a double tap on the shown slide.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageSlider extends ViewAnimator {

    private static final long INTERVAL_MS = 3000;

    private ItemClickListener itemClickListener;
    private final GestureDetector gestures;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (itemClickListener != null) itemClickListener.onItemSelected(getDisplayedChild());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (itemClickListener != null) itemClickListener.doubleClick(getDisplayedChild());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityX < 0) showNext(); else showPrevious();
                return true;
            }
        });
    }

    /**
     * Unlike the library's slider, this stub reads no auto-cycle or period setting from XML. It
     * always cycles on a fixed 3 s timer once there are two or more slides.
     */
    public void setImageList(List<SlideModel> slides, ScaleTypes scaleType) {
        removeCallbacks(advance);
        removeAllViews();
        for (SlideModel slide : slides) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType == ScaleTypes.FIT ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
            if (slide.getImageUrl() != null) {
                Picasso.get().load(slide.getImageUrl()).into(image);
            } else {
                image.setImageResource(slide.getImagePath());
            }
            addView(image);
        }
        if (slides.size() > 1) postDelayed(advance, INTERVAL_MS);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
