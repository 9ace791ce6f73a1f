/*
 * Edit text limited to eight characters that draws its own row of outlined boxes, with each typed
 * character centred in its box.
 */
package com.example.walking_punch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code field drawn as a row of boxes, one character in each (eight, an invite code's length).
 */
public class CodeEditText extends AppCompatEditText {
    private static final int COUNT = 8;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Input past eight characters is refused, so the text never has more characters than there
        // are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        // With no background or cursor, only the boxes drawn in onDraw frame the text.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(0xFF0088FF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw does not call super, so the text is drawn only here, one character per box.
        float box = getWidth() / (float) COUNT;
        // An eighth of a box on each side: an 800 px wide view gives 100 px boxes with a 12.5 px
        // inset.
        float inset = box / 8;
        CharSequence text = getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of ascent+descent centres the glyphs vertically in the view.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < COUNT; i++) {
            canvas.drawRect(i * box + inset, inset, (i + 1) * box - inset, getHeight() - inset, boxPaint);
            if (text != null && i < text.length()) {
                canvas.drawText(text, i, i + 1, i * box + box / 2, baseline, textPaint);
            }
        }
    }
}
