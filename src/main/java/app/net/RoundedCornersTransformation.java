/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle inset by margin on each
 * side, leaving the margin and the corners transparent. key encodes both values, so Picasso caches
 * each radius and margin pair separately.
 */
package app.net;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class RoundedCornersTransformation implements Transformation {
    public final int radius;
    public final int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // A CLAMP shader with no matrix keeps each source pixel at its own position, so the inset
        // rectangle crops the image rather than scaling it; a 100x80 source with margin 5 keeps
        // the area from (5,5) to (95,75).
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        final Bitmap output = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(margin, margin,
                source.getWidth() - margin,
                source.getHeight() - margin), radius, radius, paint);

        // Once the new bitmap replaces the source, the source is recycled, as Picasso requires
        // when a transformation returns a different instance.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        return "rounded(" + radius + "," + margin + ")";
    }
}
