package com.fennoza.hotbikinigirlshd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The square thumbnail of a favourite in the grid.
 */
public class ImageViewFavorite extends SquareImageView {

    public ImageViewFavorite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
