/*
 * Builds the app's Picasso on the injected OkHttp client, so image downloads use that client, and
 * wraps the Picasso in an ImageLoader. Every failed load is logged with its URI.
 */
package com.ixrivik.app.data.images;

import android.app.Application;
import android.net.Uri;

import com.ixrivik.app.data.logging.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

/**
 * Provides Picasso, downloading through the app's HTTP client and logging failed loads, and the
 * ImageLoader over it.
 */
public class ImageModule {

    /**
     * logger is final so that the anonymous listener below can capture it.
     */
    Picasso providePicasso(Application application, OkHttpClient client, final Logger logger) {
        return new Picasso.Builder(application)
                .downloader(new OkHttpDownloader(client))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        // Runs for each failed load. The URI is appended to the message, so the
                        // log shows which image failed.
                        logger.logError(exception, "Image load failed: " + uri);
                    }
                })
                .build();
    }

    ImageLoader provideImageLoader(Picasso picasso) {
        return new ImageLoader(picasso);
    }
}
