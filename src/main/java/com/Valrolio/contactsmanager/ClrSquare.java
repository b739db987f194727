/*
 * Draws the square by multiplying a vertical white-to-black gradient with a horizontal
 * white-to-hue one. setHue stores the hue and requests a redraw, and onDraw rebuilds both shaders
 * from the measured size.
 */
package com.Valrolio.contactsmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker's square for one hue: saturation grows from left to right and brightness
 * falls from top to bottom.
 */
public class ClrSquare extends View {

    private final Paint paint = new Paint();
    /**
     * This is the HSV input to HSVToColor. Only index 0, the hue, ever changes, so the right edge
     * is the hue at full saturation and value.
     */
    private final float[] color = {1f, 1f, 1f};

    public ClrSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setHue(float hue) {
        this.color[0] = hue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Shader brightness = new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0f, 0f, getMeasuredWidth(), 0f, Color.WHITE, Color.HSVToColor(this.color), Shader.TileMode.CLAMP);
        // Worked for hue 0: the top right is white times red, so red. The bottom row is black
        // times anything, so black.
        this.paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), this.paint);
    }
}
