package com.miratix.whoviewedmyfacebookprofile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads and decodes the picture at the given URL off the UI thread.
 * The result is null when the download or the decoding fails.
 */
public class GetImageFromUrlClass extends AsyncTask<String, Void, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            return downloadImage(new URL(urls[0]));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Downloads and decodes one picture on the calling thread and closes its stream. A failed
     * download returns null, so a caller fetching several pictures still gets the others.
     */
    static Bitmap downloadImage(URL imageURL) {
        try (InputStream inputStream = imageURL.openConnection().getInputStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
