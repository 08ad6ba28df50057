// Stand-in for the OtpView widget (com.mukesh, not served here): an edit text shown as one box per digit, each
// with a line under it; it takes as many digits as it has boxes (app:itemCount, 4 unless set).
package com.mukesh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final int itemCount;
    private final float itemSize;
    private final float itemSpacing;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemCount = attrs != null ? Math.max(1, attrs.getAttributeIntValue(APP_NS, "itemCount", 4)) : 4;
        itemSize = 48 * density;
        itemSpacing = 8 * density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(getCurrentTextColor());
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(itemCount)});
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(itemCount * itemSize + (itemCount - 1) * itemSpacing) + getPaddingLeft()
                + getPaddingRight();
        int height = Math.round(itemSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Editable text = getText();
        float top = getPaddingTop();
        float baseline = top + itemSize / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < itemCount; i++) {
            float left = getPaddingLeft() + i * (itemSize + itemSpacing);
            canvas.drawLine(left, top + itemSize, left + itemSize, top + itemSize, linePaint);
            if (text != null && i < text.length()) {
                canvas.drawText(text, i, i + 1, left + itemSize / 2f, baseline, textPaint);
            }
        }
    }
}
