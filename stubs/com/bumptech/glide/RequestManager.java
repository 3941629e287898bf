// Stand-in for Glide's RequestManager: starts a request for a model.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {

    public RequestBuilder<Drawable> load(String path) {
        return new RequestBuilder<Drawable>().load(path);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return new RequestBuilder<Drawable>().load(bitmap);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>();
    }
}
