/*
 * Draws one straight line that follows a finger on the view. A press sets both ends to the touch
 * point, a drag moves only the end point, and a lift resets all four coordinates to zero. Each
 * touch event triggers a redraw. The paint is rebuilt on every size change.
 */
package com.app.autoclicker.autotap.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class DiyView extends View {
    Paint paint;

    public DiyView(Context context) {
        this(context, (AttributeSet) null);
    }

    public DiyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DiyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    private float endX;
    private float endY;
    private float startX;
    private float startY;

    private void init() {
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setAntiAlias(true);
        // The stroke width is in pixels, so the line is 33 pixels thick on any screen density.
        this.paint.setStrokeWidth(33.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After a lift both ends are at 0,0, so the line has zero length.
        canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Codes 0, 2 and 1 are MotionEvent down, move and up. A cancel (3) or another finger's
        // events match none of them and leave the line as it was.
        if (motionEvent.getAction() == 0) {
            this.startX = x;
            this.startY = y;
            this.endX = x;
            this.endY = y;
        }
        if (motionEvent.getAction() == 2) {
            this.endX = x;
            this.endY = y;
        }
        if (motionEvent.getAction() == 1) {
            this.startX = 0.0f;
            this.startY = 0.0f;
            this.endX = 0.0f;
            this.endY = 0.0f;
        }
        // Returning true for the down event is what makes the view receive the later move and up
        // events of the same gesture.
        invalidate();
        return true;
    }

    public void print(String str) {
        Log.d("mft", str);
    }
}
