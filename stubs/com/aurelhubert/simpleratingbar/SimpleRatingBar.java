package com.aurelhubert.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for the SimpleRatingBar library, which no registry here serves: Android's own RatingBar
 * with five whole stars, and only the members that this app calls.
 */
public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
    }

    public void setRating(int rating) {
        super.setRating(rating);
    }

    /** False makes the bar display-only. */
    public void setEnable(boolean enable) {
        setIsIndicator(!enable);
    }
}
