/*
 * Drives a voice-message button on order map screens. While the message manager reports unlistened
 * messages, the button's background pulses between a normal and a dark color; otherwise it stays
 * at the normal color. setVoiceButton styles the button, configures the animator and registers
 * this fragment with the message manager. After that, new-message callbacks, state callbacks and
 * the animation's end each rerun initVoiceButton, which does its checks and view changes inside a
 * Runnable handed to executeOnUIThread. onDestroyView unregisters the fragment and stops the
 * animator.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.map;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.widget.ImageButton;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

import java.util.List;

public abstract class BaseVoiceOrderMapFragment extends BaseTSFragment implements IMessageManagerChangeListener
{
    @Inject
    private MessagesManager mMessageManager = null;

    /**
     * One evaluator and one animator serve the fragment's whole life, so initVoiceButton can test
     * whether the pulse is already running.
     */
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    private ValueAnimator animator = new ValueAnimator();

    private ImageButton voiceButton = null;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        mMessageManager.removeChangeListeners(this);

        // Stops the pulse and drops its listeners so they no longer hold the button.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
    }

    @Override
    public void onMessangeManagerNewMessage()
    {
        initVoiceButton();
    }

    @Override
    public void onStateChanged(MessageManagerStates state)
    {
        initVoiceButton();
    }

    public void setVoiceButton(ImageButton button)
    {
        voiceButton = button;

        if(null== voiceButton)
            return;

        //Set normal color.
        voiceButton.setBackgroundResource(R.color.ux1_voice_button_background);
        //Set voice icon image
        voiceButton.setImageResource(R.drawable.ux1_icon_message);

        // getDimension returns pixels as a float, and the cast truncates it, so 12.75 becomes 12.
        int paddings = (int) OmgApplication.getInstance().getResources().getDimension(R.dimen.map_order_voice_button_padding);

        voiceButton.setPadding(paddings,paddings,paddings,paddings);

        Resources resources = OmgApplication.getInstance().getResources();

        // ArgbEvaluator treats these ints as colors and blends them per channel. With REVERSE and
        // INFINITE, the pulse runs from normal to dark in 1000 ms, then back, and repeats.
        animator.setIntValues(resources.getColor(R.color.ux1_voice_button_background),
                resources.getColor(R.color.ux1_voice_button_background_dark));

        animator.setEvaluator(evaluator);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                int color = (int) animator.getAnimatedValue();

                voiceButton.setBackgroundColor(color);
            }
        });

        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Cancelling an Android ValueAnimator also calls onAnimationEnd. A cancel from
                // initVoiceButton therefore posts one more check of the messages against the
                // stopped animator.
                initVoiceButton();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });

        mMessageManager.addChangeListeners(this);
        initVoiceButton();
    }

    private void initVoiceButton()
    {
        if(null == voiceButton)
            return;

        OmgApplication.getInstance().executeOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                List messages = mMessageManager.getAllUnlistenedMessages();
                voiceButton.setImageResource(R.drawable.ux1_icon_message);

                // A null or empty list counts as nothing to hear. The isStarted guards keep
                // repeated callbacks from restarting a pulse that is already running.
                if(null!=messages && messages.size()>0)
                {
                    if(!animator.isStarted())
                        animator.start();

                }else {

                    if(animator.isStarted())
                        animator.cancel();

                    // The background must be reset after a cancel, because the last animated frame
                    // left a color that may lie between normal and dark.
                    voiceButton.setBackgroundResource(R.color.ux1_voice_button_background);
                }
            }
        });

    }
}
