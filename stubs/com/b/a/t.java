package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the image loader that the code imports under this name: hands on to Picasso
 * (a: with, load, into; b: fit).
 */
public class t {

    private final Picasso picasso;
    private RequestCreator request;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public t a(String path) {
        t loader = new t(picasso);
        loader.request = picasso.load(path);
        return loader;
    }

    public t b() {
        request.fit();
        return this;
    }

    public void a(ImageView target) {
        request.into(target);
    }
}
