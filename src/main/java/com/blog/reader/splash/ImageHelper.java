/*
 * Static helpers for the splash screen. generateUniqueId builds a token from a random number and
 * the current epoch seconds, Base64-encodes it and prefixes the random part's digit count.
 * loadImage builds a Glide request whose listener reports success or failure to a
 * ResourceCallback.
 */
package com.blog.reader.splash;

import android.content.Context;
import android.util.Base64;

import com.blog.reader.util.ResourceCallback;
import com.blog.reader.util.Logger;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Random;

public class ImageHelper {

    public static String generateUniqueId() {

        // random part
        int randomNumber = 0;
        Random generator = new Random();
        // nextInt(99999) yields 0 to 99998 and the loop rejects 0, so the random part is 1 to
        // 99998 and has 1 to 5 digits.
        while (randomNumber == 0) {
            randomNumber = (generator.nextInt(99999));
        }

        // generate a random number + epoch String
        int length = Integer.toString(randomNumber).length();

        String uid = null;

        // Whole seconds since the Unix epoch, because integer division drops the milliseconds.
        long epochNow = Calendar.getInstance().getTimeInMillis() / 1000;

        // encode with BASE64
        String toBase64EncodeAsString = Integer.toString(randomNumber) + Long.toString(epochNow);
        byte[] encodedBytes = new byte[0];
        String encoded = null;
        try {

            // NO_WRAP keeps the encoded text on one line with no trailing newline.
            encodedBytes = Base64.encode(toBase64EncodeAsString.getBytes("UTF-8"), Base64.NO_WRAP);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // If encoding failed above, encodedBytes is still empty and encoded becomes an empty
        // string, so uid is only the length digit.
        try {
            encoded = new String(encodedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The length prefix lets the random digits be split from the epoch after decoding;
        // randomNumber = 42 gives prefix "2".
        uid = length + encoded;

        return uid;
    }

    /**
     * Returns the builder without starting it; the caller must attach it to a target for the load
     * to run.
     */
    public static DrawableRequestBuilder<?> loadImage(Context context, String url, final ResourceCallback callback) {

        DrawableRequestBuilder<?> builder = Glide.with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Object, GlideDrawable>() {

            @Override
            public boolean onResourceReady(GlideDrawable resource, Object model,
                             Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                Logger.logTagged("GLD", "onResourceReady() |  url = " + url);
                callback.onResourceReady(resource);

                // Returning false lets Glide go on to set the resource on the target as usual.
                return false;

            }

            @Override
            public boolean onException(Exception e, Object model, final Target<GlideDrawable> target, boolean isFirstResource) {

                String exceptionMessage = "null";

                if (e != null) {

                    if (e.getMessage() != null) {
                        exceptionMessage = e.getMessage();
                    }

                }

                Logger.logTagged("GLD", "onException() | url = " + url + " exception = " + exceptionMessage);

                // Failure reaches the caller through onCleared; a null exception or message is
                // logged as "null".
                callback.onCleared();

                return false;
            }
        });
        return builder;
    }
}
