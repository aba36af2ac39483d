/*
 * Draws a circular progress ring: a full track circle in one colour, with a clockwise arc in
 * another colour covering mProgress percent from twelve o'clock. Colours and the starting value
 * come from XML attributes or default to grey, green and 0; setProgress changes the value and
 * redraws. onMeasure fixes a square size and the stroke-inset rectangle that onDraw reuses for the
 * arc.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.drarivel.dianxin.party.datong.R;

public class EarlProgressView extends View {

    private int mTrackColor;
    private int mProgressColor;
    private int mProgress;

    private Paint mPaint = new Paint();
    private RectF mRect = new RectF();

    private int mSize;


    public EarlProgressView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public EarlProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EarlProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            mTrackColor = Color.GRAY;
            mProgressColor = Color.GREEN;
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EarlProgressView, defStyleAttr, 0);
            try {
                mTrackColor = a.getColor(R.styleable.EarlProgressView_circleColor, Color.GRAY);
                mProgressColor = a.getColor(R.styleable.EarlProgressView_progressColor, Color.GREEN);
                // Only read when attributes exist; a view created in code starts at 0 from the
                // field default.
                mProgress = a.getInteger(R.styleable.EarlProgressView_progressValue, 0);
            } finally {
                a.recycle();
            }
        }

        // The 2 dp stroke is converted to pixels; the drawing geometry below is inset by half of
        // it.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mPaint.setStrokeWidth(strokeWidth);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Redraws only when the value actually changes.
        if (mProgress != progress) {
            mProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are read, not the measure modes, so the view takes the smaller offered
        // side, e.g. 100 × 80 gives an 80 × 80 square.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int size = Math.min(widthSize, heightSize);

        setMeasuredDimension(size, size);

        float offset = mPaint.getStrokeWidth() / 2;

        mSize = size;
        // Insetting by half the stroke keeps the arc's line inside the view bounds instead of
        // clipped at the edges.
        mRect.set(offset, offset, size - offset, size - offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float center = mSize / 2.0f;
        // Same inset as mRect, so the track circle and the progress arc overlap exactly.
        float radius = (mSize - mPaint.getStrokeWidth()) / 2;

        mPaint.setColor(mTrackColor);
        canvas.drawCircle(center, center, radius, mPaint);

        mPaint.setColor(mProgressColor);
        // mProgress * 360 is integer multiplication before the float division, e.g. 25 gives 9000
        // / 100 = 90 degrees.
        float sweepAngle = (mProgress * 360 / 100f);
        // -90 starts the sweep at the top, and a positive sweep goes clockwise.
        canvas.drawArc(mRect, -90, sweepAngle, false, mPaint);
    }

}
