/*
 * Paints the wrapped drawable stretched to fill whatever area it is drawn into.
 * getIntrinsicSize_NH_jbRc reports the drawable's width and height as float bits packed into one
 * long, with NaN for a non-positive side. onDraw scales the canvas by target size over source size
 * on each axis and draws, restoring the canvas in a finally block so a throw during draw still
 * leaves it as before.
 */
package app.ui.composables;

import app.ui.composables.z_2;

import app.util.ValueUtils;

public final class DrawablePainter extends g2.d_2 {
	public final z7.p_2 drawable;

	public DrawablePainter(z7.p_2 drawable) {
		super();
		this.drawable = drawable;
	}

	@Override
	public long getIntrinsicSize_NH_jbRc() {
		int width = this.drawable.getWidth();
		float intrinsicWidth;
		if (width > 0) {
			intrinsicWidth = (float) width;
		} else {
			intrinsicWidth = Float.NaN;
		}

		int height = this.drawable.getHeight();
		float intrinsicHeight;
		if (height > 0) {
			intrinsicHeight = (float) height;
		} else {
			intrinsicHeight = Float.NaN;
		}

		// Width in the high 32 bits, height in the low 32 bits
		return b2.q_2.constructor_impl((long) Float.floatToRawIntBits(intrinsicWidth) << 32 | Float.floatToRawIntBits(intrinsicHeight) & 4294967295L);
	}

	@Override
	public void onDraw(e2.k_2 $this$onDraw) {
		int width = this.drawable.getWidth();
		float scaleY = 1.0F;
		float scaleX;
		if (width > 0) {
			// Example: a 200-pixel-wide area and a 100-pixel-wide source give scaleX 2; a
			// non-positive width leaves the axis at 1.
			scaleX = Float.intBitsToFloat((int) ($this$onDraw.getSize_NH_jbRc() >> 32)) / (float) width;
		} else {
			scaleX = 1.0F;
		}

		int height = this.drawable.getHeight();
		if (height > 0) {
			scaleY = Float.intBitsToFloat((int) ($this$onDraw.getSize_NH_jbRc() & 4294967295L)) / (float) height;
		}

		long pivot = b2.h_2.b.getZero_F1C5BW0();
		e2.b_2 drawContext = (e2.b_2) $this$onDraw.getDrawContext();
		long previousSize = drawContext.getSize_NH_jbRc();
		drawContext.getCanvas().save();

		try {
			// Stretch the image to fill the draw area
			((e2.d_2) drawContext.getTransform()).scale_0AR0LA0(scaleX, scaleY, pivot);
			this.drawable.draw(z_2.getNativeCanvas(((e2.b_2) $this$onDraw.getDrawContext()).getCanvas()));
		} finally {
			ValueUtils.restoreCanvasAndSize(drawContext, previousSize);
		}

	}
}
