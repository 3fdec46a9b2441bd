/*
 * Thin wrapper that turns a URL into a Picasso request; the caller still chooses the target and
 * any further options.
 */
package com.ixrivik.app.data.images;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images through the app's Picasso.
 */
public class ImageLoader {

    private final Picasso picasso;

    public ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public RequestCreator load(String url) {
        return picasso.load(url);
    }
}
