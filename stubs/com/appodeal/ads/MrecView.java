// Stand-in for Appodeal (MrecView): an empty FrameLayout.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MrecView extends FrameLayout {
    public MrecView(Context context) {
        super(context);
    }

    public MrecView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
