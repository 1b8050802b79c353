// Stand-in for the com.youth.banner 1.4.x library (see Banner): the app's way to draw one image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
