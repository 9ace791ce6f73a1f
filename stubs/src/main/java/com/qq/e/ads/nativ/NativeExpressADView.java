/*
 * Stand-in for the Tencent ad SDK (the QQ union): a blank native express ad view.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(120);
    }

    public void render() {
        requestLayout();
    }

    public void destroy() {
    }
}
