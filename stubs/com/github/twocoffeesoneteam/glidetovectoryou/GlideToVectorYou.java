// Stand-in for the SVG image loader, which is not served: it reads the SVG off the main thread and
// hands parsing and drawing to androidsvg.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.URL;

public class GlideToVectorYou {
    /** Reads a file: or http(s): SVG; a failure is logged and leaves the view as it was. */
    public static void justLoadImage(final Activity activity, final Uri uri, final ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(uri.toString()).openStream()) {
                final PictureDrawable drawable = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
                activity.runOnUiThread(() -> {
                    // pictures are drawn in software
                    imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    imageView.setImageDrawable(drawable);
                });
            } catch (Exception e) {
                Log.e("GlideToVectorYou", "Cannot load " + uri, e);
            }
        }).start();
    }
}
