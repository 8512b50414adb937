/*
 * Keeps the untruncated text in fullText and rebuilds the displayed text lazily in onDraw whenever
 * isStale has been set by a text change or a new line limit. resetText measures candidate strings
 * with StaticLayout instances built from the view's paint, inner width and stored line spacing. It
 * then sets the result through setText, guarded by programmaticChange. Listeners are told only
 * when the ellipsized state flips.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that truncates its text at a word boundary to fit maxLines,
 * appending "...", and always reports itself as focused.
 */
public class ScrollingTextView extends AppCompatTextView
{
    private static final String ELLIPSIS = "...";

    public static interface EllipsizeListener
    {
        void ellipsizeStateChanged(boolean ellipsized);
    }

    /**
     * Notified in insertion order; nulls are rejected by addEllipsizeListener, and the same
     * listener can be added more than once.
     */
    private final List<EllipsizeListener> ellipsizeListeners = new ArrayList();
    private boolean isEllipsized;
    /**
     * Set when the text or the line limit changes; onDraw redoes truncation only while it is true.
     */
    private boolean isStale;
    /**
     * True only during resetText's own setText call.
     */
    private boolean programmaticChange;
    private String fullText;
    /**
     * Until setMaxLines is called, getMaxLines gives -1, no line limit; resetText then shows the
     * full text unchanged.
     */
    private int maxLines;
    /**
     * Distinguishes an explicit limit from no limit, since maxLines alone starts at 0.
     */
    private boolean maxLinesSet;
    /**
     * Kept, together with the padding below, so that StaticLayout measures with the same spacing
     * the view draws with.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineAdditionalVerticalPadding = 0.0f;

    public ScrollingTextView(Context context)
    {
        super(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void addEllipsizeListener(EllipsizeListener listener)
    {
        if (listener == null)
        {
            throw new NullPointerException();
        }
        this.ellipsizeListeners.add(listener);
    }

    public void removeEllipsizeListener(EllipsizeListener listener)
    {
        this.ellipsizeListeners.remove(listener);
    }

    public boolean isEllipsized()
    {
        return this.isEllipsized;
    }

    @Override
    public void setMaxLines(int maxLines)
    {
        // The base class limit is also set, and the view is marked stale so the next draw
        // truncates again.
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.maxLinesSet = true;
        this.isStale  = true;
    }

    @Override
    public int getMaxLines()
    {
        return this.maxLinesSet ? this.maxLines : -1;
    }



    @Override
    public void setLineSpacing(float add, float mult)
    {
        // Stored before delegating so that createWorkingLayout measures with the same spacing.
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier         = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    // Keeps the full text from being overwritten by the processed
    // (possibly truncated) text.
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        Log.d("ScrollingTextView", "ScrollingTextView onTextChanged: " + programmaticChange);

        if (!this.programmaticChange)
        {
            this.fullText = text.toString();
            this.isStale = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (this.isStale)
        {
            // Turns off the base class ellipsizing through super, because the public setEllipsize
            // of this class ignores every call.
            super.setEllipsize(null);
            resetText();
        }
        super.onDraw(canvas);
    }

    /**
     * Cuts the full text back word by word until it fits maxLines
     * together with a trailing "...", then shows it and notifies listeners
     * if the ellipsized state changed.
     */
    private void resetText()
    {
        int maxLines = getMaxLines();
        String workingText = this.fullText;
        boolean ellipsized = false;
        if (maxLines != -1)
        {
            Layout layout = createWorkingLayout(workingText);
            // Example: with maxLines 2 and a text that lays out in 4 lines, the text is cut at the
            // end offset of line index 1, which is the end of the second line.
            if (layout.getLineCount() > maxLines)
            {
                workingText = this.fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                // Drops one trailing word per pass until the text plus the ellipsis fits; once no
                // space is left, the loop stops even if the text still overflows.
                while (createWorkingLayout(workingText + "...").getLineCount() > maxLines)
                {
                    int lastSpace = workingText.lastIndexOf(' ');
                    if (lastSpace == -1)
                    {
                        break;
                    }
                    workingText = workingText.substring(0, lastSpace);
                }
                workingText = workingText + ELLIPSIS;
                ellipsized = true;
            }
        }
        // An unchanged result does not go through setText again.
        if (!workingText.equals(getText()))
        {
            // The flag is raised around setText and reset in finally, so onTextChanged ignores
            // this change even if setText throws.
            this.programmaticChange = true;
            try
            {
                setText(workingText);
            }
            finally
            {
                this.programmaticChange = false;
            }
        }
        // Cleared after setText, so the text change made here does not leave the view marked
        // stale.
        this.isStale = false;
        if (ellipsized != this.isEllipsized)
        {
            this.isEllipsized = ellipsized;
            for (EllipsizeListener listener : this.ellipsizeListeners)
            {
                listener.ellipsizeStateChanged(ellipsized);
            }
        }
    }



    private Layout createWorkingLayout(String workingText)
    {
        // Measures with the view's text paint and its width minus horizontal padding, with
        // includepad off.
        return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
            Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineAdditionalVerticalPadding, false);
    }


    public void setEllipsize(TextUtils.TruncateAt where)
    {
        // Ellipsize is ignored here.
    }

    @Override protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        // Passes true to the base class regardless of the real focus change.
        super.onFocusChanged(true, direction, previouslyFocusedRect);
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        // Reports window focus as gained in every case.
        super.onWindowFocusChanged(true);
    }


    @Override
    public boolean isFocused() { return true; }



}
