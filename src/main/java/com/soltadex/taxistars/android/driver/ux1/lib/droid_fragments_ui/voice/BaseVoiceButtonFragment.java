/*
 * Shows a voice button that pulses between two colors and shows a count while the shared
 * MessagesManager reports unlistened messages, and otherwise returns to its layout background.
 * onViewCreated finds the button, sets up the animator and registers this fragment with the
 * manager. The manager's new-message and state callbacks, the animator's end callback and clicks
 * all lead to initVoiceButton, which re-reads the message list and sets the animation, background
 * and text to match. onDestroyView removes the registration and stops the animator. Subclasses
 * supply only the layout, which needs a view with id voice_button_id for any of this to run.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.voice;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

import java.util.List;

public abstract class BaseVoiceButtonFragment  extends  BaseTSFragment implements IMessageManagerChangeListener, View.OnClickListener {

	/**
	 * Resolved through GuiceIngector in the constructor; it is used for registration in
	 * onViewCreated and onDestroyView, and for reading the message list.
	 */
	private MessagesManager mMessageManager = null;

	public BaseVoiceButtonFragment  () {
		super();
		mMessageManager = GuiceIngector.getInstance(MessagesManager.class);
	}
	
	private ArgbEvaluator evaluator = new ArgbEvaluator();

	private ValueAnimator animator = new ValueAnimator();

	private View voiceButton = null;

	/**
	 * The background the layout gave the button, saved before setBackgroundColor starts
	 * overwriting it, so it can be restored when no messages remain.
	 */
	private Drawable background = null;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mMessageManager.removeChangeListeners(this);
		// Listeners are removed before cancel, so stopping the animator neither recolors the
		// button nor runs the end callback that calls initVoiceButton.
		animator.removeAllUpdateListeners();
		animator.removeAllListeners();
		animator.cancel();
	}


	@Override
	public void onMessangeManagerNewMessage() {
		initVoiceButton();
	}

	@Override
	protected void onViewInflated() {
	}

	@Override
	public void onStateChanged(MessageManagerStates state) {
		initVoiceButton();
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {

		super.onViewCreated(rootView, savedInstanceState);

		if(rootView == null){
			return;
		}

		voiceButton = rootView.findViewById(R.id.voice_button_id);

		if(voiceButton == null){
			return;
		}

		voiceButton.setOnClickListener(this);
		voiceButton.setVisibility(View.VISIBLE);

		background = voiceButton.getBackground();

		Resources res = OmgApplication.getInstance().getResources();
		// Colors run from the normal to the dark background over 1000 ms, then REVERSE runs them
		// back, so one light-dark-light pulse takes 2 s and repeats without limit. ArgbEvaluator
		// blends each ARGB channel.
		animator.setIntValues(res.getColor(R.color.ux1_voice_button_background)
				, res.getColor(R.color.ux1_voice_button_background_dark));
		animator.setEvaluator(evaluator);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(1000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(final ValueAnimator animator) {
				int color = (Integer) animator.getAnimatedValue();
				voiceButton.setBackgroundColor(color);
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				initVoiceButton();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

		mMessageManager.addChangeListeners(this);

		initVoiceButton();
	}

	private void initVoiceButton(){

		if(voiceButton == null){
			return;
		}

		OmgApplication.getInstance().executeOnUIThread(new Runnable() {
			@Override
			public void run() {

				List messages = mMessageManager.getAllUnlistenedMessages();
				
				// A null list and an empty list both count as no messages, and only the size is
				// read. For example, 3 messages give the text " ( 3 )".
				if(messages != null && messages.size() > 0){
					
					// The isStarted guard keeps repeated calls from restarting the pulse at its
					// first color.
					if(!animator.isStarted()){
						animator.start();
					}
					
					if(voiceButton instanceof TextView){
						((TextView)voiceButton).setText(" ( "+messages.size()+" )");
					}
					
				} else {

					if(animator.isStarted()){
						animator.cancel();
					}
					
					// setBackground exists only from API 16 (Jelly Bean); older devices use
					// setBackgroundDrawable.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						voiceButton.setBackground(background);
					} else {
						voiceButton.setBackgroundDrawable(background);
					}

					if(voiceButton instanceof TextView){
						((TextView)voiceButton).setText("");
					}

				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if(v == voiceButton){

			initVoiceButton();
			
			sendEventToParent("EVENT_VOICE_SHOW");
		}
	}
}
