/*
 * A text view that always reports itself as focused. This keeps TextView behaviour that depends on
 * focus, such as marquee scrolling, running even while another view holds focus. Focus and
 * window-focus losses never reach the superclass, and any new size is written back into its layout
 * params.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {    

    public ScrollTextView(Context context) {
        super(context);
    }
    
    
    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    
    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains are passed up, so the superclass never handles losing focus.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }
    
    
    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }
    
    
    @Override
    public boolean isFocused() {
        // Always true, regardless of the real focus state.
        return true;
    }
    
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
            // The new pixel size is stored as fixed width and height. After the first size change,
            // the view keeps those exact dimensions instead of MATCH_PARENT or WRAP_CONTENT.
            ViewGroup.LayoutParams lp = getLayoutParams();
             
            lp.width = w;
            lp.height = h;
            
            setLayoutParams(lp);
    }    
}
