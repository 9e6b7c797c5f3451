// Stand-in for com.heng.captcha's SlidePuzzleCaptchaView (not served): the code only inflates it (DialogImageVerifyBinding) and calls none of its members.
package com.heng.captcha.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidePuzzleCaptchaView extends FrameLayout {
    public SlidePuzzleCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
