// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): the host's loader of card images.
package io.adaptivecards.renderer;

import android.graphics.Bitmap;

import io.adaptivecards.renderer.http.HttpRequestResult;

import java.io.IOException;
import java.net.URISyntaxException;

public interface IOnlineImageLoader {
    HttpRequestResult<Bitmap> loadOnlineImage(String url, GenericImageLoaderAsync loader) throws IOException, URISyntaxException;
}
