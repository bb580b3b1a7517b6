package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.InputStream;

/**
 * The app's watermark drawing: a text or image mark, sized as a fraction of the page width,
 * rotated, made transparent and placed at a relative position or repeated over the page.
 */
public final class WatermarkPainter {

    public static Bitmap draw(Context context, Bitmap page, WatermarkConfig config) {
        Bitmap out = page.isMutable() ? page : page.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        float markWidth = Math.max(1f, (float) config.size * width);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Bitmap image = null;
        float markHeight;
        if (config.imageUri != null) {
            try (InputStream in = context.getContentResolver().openInputStream(config.imageUri)) {
                image = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (image == null) {
                return out;
            }
            markHeight = Math.max(1f, markWidth * image.getHeight() / image.getWidth());
            paint.setAlpha(255 - config.transparency);
        } else if (config.text != null) {
            paint.setColor(config.textColor);
            paint.setAlpha(Color.alpha(config.textColor) * (255 - config.transparency) / 255);
            paint.setTextSize(100f);
            float measured = paint.measureText(config.text);
            paint.setTextSize(measured > 0 ? 100f * markWidth / measured : markWidth / config.text.length());
            markWidth = Math.max(1f, paint.measureText(config.text));
            markHeight = Math.max(1f, paint.descent() - paint.ascent());
        } else {
            return out;
        }
        Canvas canvas = new Canvas(out);
        float rotation = (float) config.rotation;
        if (config.repeat) {
            // Rows of marks with a gap of half a mark, every other row shifted by half a step.
            float stepX = markWidth * 1.5f;
            float stepY = markHeight * 2f;
            int row = 0;
            for (float y = markHeight / 2; y < height + markHeight; y += stepY, row++) {
                for (float x = (row % 2) * stepX / 2; x < width + markWidth; x += stepX) {
                    drawMark(canvas, paint, image, config.text, x, y, markWidth, markHeight, rotation);
                }
            }
        } else {
            float x = markWidth / 2 + (float) config.positionX * (width - markWidth);
            float y = markHeight / 2 + (float) config.positionY * (height - markHeight);
            drawMark(canvas, paint, image, config.text, x, y, markWidth, markHeight, rotation);
        }
        return out;
    }

    /** Draws one mark centred on (x, y), turned by rotation degrees around its centre. */
    private static void drawMark(Canvas canvas, Paint paint, Bitmap image, String text, float x, float y,
                             float markWidth, float markHeight, float rotation) {
        canvas.save();
        canvas.rotate(rotation, x, y);
        if (image != null) {
            canvas.drawBitmap(image, null, new RectF(x - markWidth / 2, y - markHeight / 2, x + markWidth / 2, y + markHeight / 2), paint);
        } else {
            canvas.drawText(text, x - markWidth / 2, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        canvas.restore();
    }
}
