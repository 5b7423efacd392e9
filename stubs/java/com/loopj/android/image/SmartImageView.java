// Stand-in for SmartImageView (not served here): an ImageView that hands the load of an image
// address to Picasso, with a fallback resource shown when the load fails.
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class SmartImageView extends ImageView {
    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, Integer fallbackResource) {
        Picasso.with(getContext()).load(url).error(fallbackResource).into(this);
    }
}
