package com.bratetra.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Turns a picture into a round one: the centre square of the picture, cut to a circle.
 */
public final class BitmapTransformer {

	/**
	 * The result is as wide as the smaller side of the source; outside the circle it is
	 * transparent.
	 */
	public static Bitmap transform(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		// The offsets centre the square: a 300x200 source gives size 200, x 50 and y 0.
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;
		Bitmap square = Bitmap.createBitmap(source, x, y, size, size);

		Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		// Centre and radius are both size/2, so the circle touches all four edges, e.g. 100 for
		// size 200.
		float radius = size / 2f;
		canvas.drawCircle(radius, radius, radius, paint);
		return result;
	}
}
