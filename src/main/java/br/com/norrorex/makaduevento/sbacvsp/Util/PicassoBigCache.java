/*
 * Lazily builds and hands out the app's single Picasso; the method is synchronized, so concurrent
 * first calls build only one.
 */
package br.com.norrorex.makaduevento.sbacvsp.Util;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * One Picasso for the whole app, built on first use with a memory cache of a quarter of the heap,
 * so logos and banners stay loaded across screens.
 */
public enum PicassoBigCache {
    INSTANCE;

    private Picasso picasso;

    public synchronized Picasso getPicassoBigCache(Context context) {
        if (picasso == null) {
            // The size is in bytes for the LruCache: a 256 MB heap limit gives a 64 MB cache.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 4);
            // The application context keeps no activity alive inside the shared instance.
            picasso = new Picasso.Builder(context.getApplicationContext())
                    .memoryCache(new LruCache(cacheSize))
                    .build();
        }
        return picasso;
    }
}
