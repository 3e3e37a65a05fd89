// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): loads one card image off the
// main thread through the registered IOnlineImageLoader and shows it.
package io.adaptivecards.renderer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import io.adaptivecards.renderer.http.HttpRequestResult;
import io.adaptivecards.renderer.registration.CardRendererRegistration;

public class GenericImageLoaderAsync {
    private final ImageView imageView;

    GenericImageLoaderAsync(ImageView imageView) {
        this.imageView = imageView;
    }

    void load(String url) {
        IOnlineImageLoader loader = CardRendererRegistration.getInstance().getOnlineImageLoader();
        if (loader == null) {
            return;
        }
        new Thread(() -> {
            HttpRequestResult<Bitmap> result;
            try {
                result = loader.loadOnlineImage(url, this);
            } catch (Exception e) {
                result = null;
            }
            if (result != null && result.isSuccessful()) {
                Bitmap bitmap = result.getResult();
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            }
        }).start();
    }
}
