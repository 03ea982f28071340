package com.welvador.netvelocitylite.customgauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge that draws its value (0 to 100) as an arc over a 270 degree track: the value in the
 * primary colour, the rest of the track in a pale shade of the secondary colour.
 */
public class CustomGauge extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int primaryColor = Color.GRAY;
    private int secondaryColor = Color.LTGRAY;
    private double value;

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setSecondaryColor(int color) {
        secondaryColor = color;
        invalidate();
    }

    public void setValue(double value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(secondaryColor);
        paint.setAlpha(70);
        canvas.drawArc(bounds, 135, 270, false, paint);
        paint.setColor(primaryColor);
        canvas.drawArc(bounds, 135, (float) (270 * value / 100), false, paint);
    }
}
