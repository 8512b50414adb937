/*
 * Receives incoming voice-message notices, filters them by sender and type, and keeps up to ten
 * downloaded messages sorted newest first. It also plays incoming and outgoing clips through a
 * single sound player. Each accepted notice becomes an InMessageHolder whose download callback
 * files the message in one of two places: straight into inMessages, or into waitingInMessages
 * while the manager is busy. The mWaitToFree handler polls until the manager is free, then merges
 * the parked messages in. Playback sets the shared PLAYING state, and the player callbacks move
 * the current holder to PLAYED and drive auto-play runs counted by autoPlayedCount.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.soltadex.core.lib.android_impl.voice.SPXSoundPlayerAndroid;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.CCInfoBean;
import com.garnovan.easytaxi.spx.SPXSoundListener;
import com.garnovan.easytaxi.tools.Capabilities;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerPlayerListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IOnInMessageDownloadComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.OutMessageHolder;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

abstract class AbstractIncomingMessageManager extends AbstractMessageManager
{

	/**
	 * Built on the handler's thread by the constructor's posted runnable, so it is null until that
	 * runnable has run.
	 */
	private SPXSoundPlayerAndroid							player					= null;
	/**
	 * Visible message cache, kept at no more than ten entries and sorted newest first. Its monitor
	 * also guards waitingInMessages in the download callbacks and in the refresh handler.
	 */
	private List<InMessageHolder>							inMessages				= Collections.synchronizedList(new ArrayList<InMessageHolder>(
																															MAX_CACHED_MESSAGES));
	/**
	 * Messages downloaded while the manager was busy, capped at ten with the latest insertion at
	 * index 0. The MESSAGE_REFRESH handler merges them into inMessages.
	 */
	private List<InMessageHolder>							waitingInMessages		= Collections.synchronizedList(new ArrayList<InMessageHolder>(
																															MAX_CACHED_MESSAGES));
	private List<IMessageManagerPlayerListener>				mPlayerListeners		= Collections.synchronizedList(new ArrayList<IMessageManagerPlayerListener>());
	/**
	 * The incoming holder tied to the current playback, so player callbacks can update its
	 * progress and state. It stays null for outgoing clips and is cleared in onEnd.
	 */
	private InMessageHolder									inMessagePlayed			= null;
	/**
	 * Handler on the mHandler thread that re-posts MESSAGE_REFRESH every REFRESH_TIMEOUT_MILLIS
	 * while the manager is busy, and merges the parked messages once it is free.
	 */
	private Handler											mWaitToFree				= null;
	/**
	 * How many more waiting messages the current auto-play run may still start. It is set in
	 * autoPlayNewInMessages and decremented at each start.
	 */
	private int												autoPlayedCount			= 0;

	// orders messages newest first
	private Comparator<com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder>	comparator				= new Comparator<com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder>() {

																												@Override
																												public int compare(
																													InMessageHolder messageHolder,
																													InMessageHolder messageHolder1)
																												{
																													// A larger getTime() sorts earlier: times 200 and
																													// 100 compare as -1, so 200 comes first. Equal times
																													// return 0 and keep their relative order, because
																													// Collections.sort is stable.
																													if (messageHolder.getTime() > messageHolder1.getTime())
																													{
																														return -1;
																													}
																													else if (messageHolder.getTime() < messageHolder1.getTime())
																													{
																														return 1;
																													}

																													return 0;
																												}
																											};

	/**
	 * Bridges player events to the current holder and to the player listeners. onEnd also decides
	 * whether an auto-play run continues or finishes.
	 */
	private SPXSoundListener												playerListener			= new SPXSoundListener() {
																												@Override
																												public void onStart()
																												{
																													// During an auto-play run the state is left as
																													// AUTO_PLAY_NEW_IN_MESSAGES and listeners get no
																													// onPlayStart, so isUsed stays true for the whole
																													// run.
																													if (AbstractIncomingMessageManager.this.getState() != MessageManagerStates.AUTO_PLAY_NEW_IN_MESSAGES)
																													{
																														AbstractIncomingMessageManager.this.setState(MessageManagerStates.PLAYING);
																														if (AbstractIncomingMessageManager.this.inMessagePlayed != null)
																														{
																															AbstractIncomingMessageManager.this.inMessagePlayed.setState(InMessageHolder.EnumMessageState.PLAYING);
																														}
																														for (IMessageManagerPlayerListener listener : AbstractIncomingMessageManager.this.mPlayerListeners)
																														{
																															listener.onPlayStart();
																														}
																													}
																												}

																												@Override
																												public void onProgress(
																													int iPosition,
																													int iMax)
																												{
																													// Progress reaches a holder only for incoming clips,
																													// while listeners receive it for outgoing clips as
																													// well.
																													if (AbstractIncomingMessageManager.this.inMessagePlayed != null)
																													{
																														AbstractIncomingMessageManager.this.inMessagePlayed.setPlayedData(iPosition,
																															iMax);
																													}

																													for (IMessageManagerPlayerListener listener : AbstractIncomingMessageManager.this.mPlayerListeners)
																													{
																														listener.onPlayProgress(
																															iPosition,
																															iMax);
																													}
																												}

																												@Override
																												public void onEnd()
																												{
																													// Acknowledges the finished incoming message and
																													// marks it PLAYED, which takes it out of the
																													// DOWNLOADED set used for unlistened checks.
																													if (AbstractIncomingMessageManager.this.inMessagePlayed != null)
																													{
																														AbstractIncomingMessageManager.this.inMessagePlayed.acknowledge();
																														AbstractIncomingMessageManager.this.inMessagePlayed.setState(InMessageHolder.EnumMessageState.PLAYED);
																													}
																													AbstractIncomingMessageManager.this.inMessagePlayed = null;

																													if (AbstractIncomingMessageManager.this.getState() == MessageManagerStates.AUTO_PLAY_NEW_IN_MESSAGES)
																													{
																														// Budget left but nothing waiting: the run ends
																														// early, listeners get onPlayEnd and the state
																														// returns to IDLE.
																														if (AbstractIncomingMessageManager.this.autoPlayedCount > 0
																															&& AbstractIncomingMessageManager.this.getWaitingForAutoPlayCount() <= 0)
																														{
																															for (InMessageHolder inMessage : AbstractIncomingMessageManager.this.getInMessages())
																															{
																																if (inMessage.isWaitForAutoPlaying())
																																{
																																	inMessage.markAsAutoPlayed();
																																}
																															}

																															for (IMessageManagerPlayerListener listener : AbstractIncomingMessageManager.this.mPlayerListeners)
																															{
																																listener.onPlayEnd();
																															}

																															AbstractIncomingMessageManager.this.setState(MessageManagerStates.IDLE);
																														}
																														else if (AbstractIncomingMessageManager.this.autoPlayedCount <= 0)
																														{
																															for (InMessageHolder inMessage : AbstractIncomingMessageManager.this.getInMessages())
																															{
																																if (inMessage.isWaitForAutoPlaying())
																																{
																																	inMessage.markAsAutoPlayed();
																																}
																															}

																															for (IMessageManagerPlayerListener listener : AbstractIncomingMessageManager.this.mPlayerListeners)
																															{
																																listener.onPlayEnd();
																															}

																															AbstractIncomingMessageManager.this.setState(MessageManagerStates.IDLE);
																														}
																														else
																														{
																															// Budget and waiting messages both remain: the
																															// callback's thread pauses 1.5 s, then starts the
																															// first waiting message in newest-first order and
																															// spends one unit of budget.
																															try
																															{
																																Thread.sleep(1500);
																																for (InMessageHolder inMessage : AbstractIncomingMessageManager.this.getInMessages())
																																{
																																	if (inMessage.isWaitForAutoPlaying())
																																	{
																																		AbstractIncomingMessageManager.this.playIncoming(inMessage);
																																		AbstractIncomingMessageManager.this.autoPlayedCount--;
																																		break;
																																	}
																																}
																															}
																															catch (InterruptedException e)
																															{
																																// If the pause is interrupted, the run ends the same
																																// way as when the budget is spent.
																																e.printStackTrace();

																																for (InMessageHolder inMessage : AbstractIncomingMessageManager.this.getInMessages())
																																{
																																	if (inMessage.isWaitForAutoPlaying())
																																	{
																																		inMessage.markAsAutoPlayed();
																																	}
																																}

																																for (IMessageManagerPlayerListener listener : AbstractIncomingMessageManager.this.mPlayerListeners)
																																{
																																	listener.onPlayEnd();
																																}

																																AbstractIncomingMessageManager.this.setState(MessageManagerStates.IDLE);
																															}
																														}
																													}
																													else
																													{
																														// Outside auto-play, the end of any playback marks
																														// every message waiting for auto-play as
																														// auto-played, notifies onPlayEnd and returns the
																														// state to IDLE.
																														for (InMessageHolder inMessage : AbstractIncomingMessageManager.this.getInMessages())
																														{
																															if (inMessage.isWaitForAutoPlaying())
																															{
																																inMessage.markAsAutoPlayed();
																															}
																														}

																														for (IMessageManagerPlayerListener listener : AbstractIncomingMessageManager.this.mPlayerListeners)
																														{
																															listener.onPlayEnd();
																														}

																														AbstractIncomingMessageManager.this.setState(MessageManagerStates.IDLE);
																													}
																												}
																											};

	/**
	 * Posts setup at the front of the handler's queue, so the player and mWaitToFree are built on
	 * that handler's thread ahead of other queued work. The no-argument Handler constructor binds
	 * mWaitToFree to that thread's looper.
	 */
	public AbstractIncomingMessageManager(
		Context context,
		DriverModel model,
		Handler mHandler,
		DriverServiceProxy proxy,
		ISound isound)
	{
		super(context, model, mHandler, proxy, isound);

		mHandler.postAtFrontOfQueue(new Runnable() {

			@Override
			public void run()
			{
				// setListener routes every player event to playerListener, which is how playback
				// reaches the message holders and player listeners.
				AbstractIncomingMessageManager.this.player = new SPXSoundPlayerAndroid(AbstractIncomingMessageManager.this.mContext);
				AbstractIncomingMessageManager.this.player.setListener(AbstractIncomingMessageManager.this.playerListener);

				AbstractIncomingMessageManager.this.mWaitToFree = new Handler() {
					@Override
					public void handleMessage(Message msg)
					{
						// Any other message falls through to the default Handler handling.
						if (msg.what == MESSAGE_REFRESH)
						{
							// While still busy it re-polls after REFRESH_TIMEOUT_MILLIS, and the
							// parked messages stay parked.
							if (AbstractIncomingMessageManager.this.isUsed())
							{
								AbstractIncomingMessageManager.this.mWaitToFree.sendEmptyMessageDelayed(
									MESSAGE_REFRESH,
									AbstractMessageManager.REFRESH_TIMEOUT_MILLIS);
							}
							else
							{
								// Locks inMessages, the same monitor the download callbacks use,
								// so no download result is filed mid-merge.
								synchronized (AbstractIncomingMessageManager.this.inMessages)
								{
									if (AbstractIncomingMessageManager.this.waitingInMessages.size() > 0)
									{
										Collections.sort(
											AbstractIncomingMessageManager.this.waitingInMessages,
											AbstractIncomingMessageManager.this.comparator);
										Collections.sort(
											AbstractIncomingMessageManager.this.inMessages,
											AbstractIncomingMessageManager.this.comparator);

										// add the most recent messages
										if (AbstractIncomingMessageManager.this.waitingInMessages.size() >= 10)
										{
											// Ten parked messages already fill the cache, so they
											// replace inMessages outright and the older cached
											// ones are dropped.
											AbstractIncomingMessageManager.this.inMessages.clear();
											AbstractIncomingMessageManager.this.inMessages.addAll(AbstractIncomingMessageManager.this.waitingInMessages.subList(
												0,
												10));

											AbstractIncomingMessageManager.this.waitingInMessages.clear();
										}
										else
										{
											// With fewer than ten parked, it merges both lists,
											// sorts them and keeps the ten newest. For example, 7
											// cached plus 5 parked gives 12 and drops the 2
											// oldest, while 3 plus 4 keeps all 7.
											List<InMessageHolder> temp = new ArrayList<InMessageHolder>();
											temp.addAll(AbstractIncomingMessageManager.this.inMessages);
											temp.addAll(AbstractIncomingMessageManager.this.waitingInMessages);

											Collections.sort(temp, AbstractIncomingMessageManager.this.comparator);

											AbstractIncomingMessageManager.this.inMessages.clear();

											AbstractIncomingMessageManager.this.inMessages.addAll(temp.subList(
												0,
												temp.size() < 10 ? temp.size() : 10));

											AbstractIncomingMessageManager.this.waitingInMessages.clear();
										}

										// Re-sorts, then tells change listeners once per merge
										// rather than once per message.
										Collections.sort(
											AbstractIncomingMessageManager.this.inMessages,
											AbstractIncomingMessageManager.this.comparator);
										for (IMessageManagerChangeListener listener : AbstractIncomingMessageManager.this.mChangeListeners)
										{
											listener.onMessangeManagerNewMessage();
										}
									}
								}
							}
						}
						else
						{
							super.handleMessage(msg);
						}
					}
				};

			}
		});
	}

	@Override
	protected void clearMessages()
	{
		synchronized (this.inMessages)
		{
			this.inMessages.clear();
		}

		this.waitingInMessages.clear();
	}

	/**
	 * Starts an incoming clip only when the manager is not recording, playing or auto-playing;
	 * otherwise the call does nothing. The holder is recorded first so the player callbacks can
	 * update it.
	 */
	public void playIncoming(InMessageHolder message)
	{
		synchronized (MUTEX)
		{
			if (!isUsed())
			{
				this.inMessagePlayed = message;
				playMessage(message.getVoiceData());
			}
		}
	}

	/**
	 * Plays an outgoing clip under the same busy rule. It leaves inMessagePlayed unset, so the
	 * callbacks update no holder.
	 */
	public void playOutgouing(OutMessageHolder message)
	{
		synchronized (MUTEX)
		{
			if (!isUsed())
			{
				playMessage(message.getVoiceData());
			}
		}
	}

	/**
	 * Starts playback only if the shared state accepts PLAYING. The clip is loaded and started on
	 * a new thread, so player setup does not run on the calling thread that holds MUTEX.
	 */
	private void playMessage(final byte[] message)
	{
		synchronized (MUTEX)
		{
			if (setState(MessageManagerStates.PLAYING))
			{
				new Thread(new Runnable() {

					@Override
					public void run()
					{
						AbstractIncomingMessageManager.this.player.setClip(
							message,
							message.length);
						AbstractIncomingMessageManager.this.player.setPlayPrologue(true);
						AbstractIncomingMessageManager.this.player.start();
					}
				}).start();
			}
		}
	}

	/**
	 * Stops the player under MUTEX; no state is changed here.
	 */
	public void stopPlaying()
	{
		synchronized (MUTEX)
		{
			this.player.stop();
		}
	}

	public void removePlayerListeners(IMessageManagerPlayerListener listener)
	{
		this.mPlayerListeners.remove(listener);
	}

	/**
	 * Ignores a listener that is already registered, so each listener is notified once per event.
	 */
	public void addPlayerListeners(IMessageManagerPlayerListener listener)
	{
		if (!this.mPlayerListeners.contains(listener))
		{
			this.mPlayerListeners.add(listener);
		}
	}

	/**
	 * A message counts as unlistened while its state is DOWNLOADED. The check walks a snapshot, so
	 * it takes no lock.
	 */
	public boolean hasIncomingUnlistenedMessages()
	{
		for (InMessageHolder inMessage : this.getInMessages())
		{
			if (inMessage.getState() == InMessageHolder.EnumMessageState.DOWNLOADED)
			{
				return true;
			}

		}

		return false;
	}

	/**
	 * Returns a new list of DOWNLOADED messages sorted newest first; changing it does not affect
	 * the cache.
	 */
	public List<InMessageHolder> getAllUnlistenedMessages()
	{
		synchronized (this.inMessages)
		{
			List<InMessageHolder> messageList = new ArrayList<InMessageHolder>();
			for (InMessageHolder inMessage : this.inMessages)
			{
				if (inMessage.getState() == InMessageHolder.EnumMessageState.DOWNLOADED)
				{
					messageList.add(inMessage);
				}
			}

			Collections.sort(
				messageList,
				this.comparator);
			return messageList;
		}
	}

	/**
	 * Drops the notice if any argument is null or it fails isMessageAcceptable. Otherwise it
	 * builds an InMessageHolder whose callback files the downloaded message.
	 */
	public void addIncommingS2DMMessage(
		Integer voiceMessageID,
		String sender,
		Integer recordType)
	{
		if (voiceMessageID == null || sender == null || recordType == null)
		{
			return;
		}

		if (!isMessageAcceptable(
			voiceMessageID.intValue(),
			sender,
			recordType.intValue()))
		{
			return;
		}

		/*
		 * create message wrapper
		 */
		new InMessageHolder(
			voiceMessageID.intValue(),
			sender,
			recordType.intValue(),
			this.mProxy, new IOnInMessageDownloadComplete() {

				@Override
				public void onSuccess(InMessageHolder message)
				{
					synchronized (AbstractIncomingMessageManager.this.inMessages)
					{
						if (message != null)
						{
							// move this in the list
							if (AbstractIncomingMessageManager.this.isUsed())
							{
								// Busy: parks the message, dropping the entry at index 9 when ten
								// are already parked, and asks mWaitToFree to merge it later.
								if (AbstractIncomingMessageManager.this.waitingInMessages.size() == 10)
								{
									AbstractIncomingMessageManager.this.waitingInMessages.remove(9);
								}
								AbstractIncomingMessageManager.this.waitingInMessages.add(
									0,
									message);
								AbstractIncomingMessageManager.this.mWaitToFree.sendEmptyMessageAtTime(
									MESSAGE_REFRESH,
									REFRESH_TIMEOUT_MILLIS);
							}
							else
							{
								// Idle: inserts directly, dropping index 9 (the oldest, since the
								// list is kept newest first) when the cache is full. It then
								// re-sorts by time and notifies change listeners.
								if (AbstractIncomingMessageManager.this.inMessages.size() == 10)
								{
									AbstractIncomingMessageManager.this.inMessages.remove(9);
								}
								AbstractIncomingMessageManager.this.inMessages.add(
									0,
									message);
								Collections.sort(
									AbstractIncomingMessageManager.this.inMessages,
									AbstractIncomingMessageManager.this.comparator);
								for (IMessageManagerChangeListener listener : AbstractIncomingMessageManager.this.mChangeListeners)
								{
									listener.onMessangeManagerNewMessage();
								}
							}
						}
					}
				}

				// Download failures are ignored and nothing is added.
				@Override
				public void onError(InMessageHolder message)
				{
				}
			});
	}

	/**
	 * Accepts a notice whose data is a comma-separated id, sender and record type; e.g.
	 * "42,someone,3" gives id 42, sender "someone" and type 3. Fields after the third are ignored,
	 * and fewer than three drop the notice.
	 */
	public void addIncommingS2DMMessage(com.garnovan.easytaxi.s2dm.Message s2dmMessage)
	{
		if (s2dmMessage == null)
		{
			return;
		}

		try
		{
			if (s2dmMessage.getData() != null)
			{
				String[] messageData = s2dmMessage.getData().split(",");
				if (messageData != null && messageData.length >= 3)
				{
					// A non-numeric id or type throws NumberFormatException, a subclass of
					// IllegalArgumentException that is caught below and logged.
					int voiceMessageID = Integer.parseInt(messageData[0]);
					String sender = messageData[1];
					int recordType = Integer.parseInt(messageData[2]);

					if (!isMessageAcceptable(
						voiceMessageID,
						sender,
						recordType))
					{
						return;
					}

					/*
					 * create message wrapper
					 */
					new InMessageHolder(
						voiceMessageID,
						sender,
						recordType,
						this.mProxy, new IOnInMessageDownloadComplete()
						{

							@Override
							public void onSuccess(InMessageHolder message)
							{
								// Same filing as the other overload: park while busy, otherwise
								// insert, cap at ten, sort and notify.
								synchronized (AbstractIncomingMessageManager.this.inMessages)
								{
									if (message != null)
									{
										// move this in the list
										if (AbstractIncomingMessageManager.this.isUsed())
										{
											if (AbstractIncomingMessageManager.this.waitingInMessages.size() == 10)
											{
												AbstractIncomingMessageManager.this.waitingInMessages.remove(9);
											}
											AbstractIncomingMessageManager.this.waitingInMessages.add(
												0,
												message);
											AbstractIncomingMessageManager.this.mWaitToFree.sendEmptyMessageAtTime(
												MESSAGE_REFRESH,
												REFRESH_TIMEOUT_MILLIS);
										}
										else
										{
											if (AbstractIncomingMessageManager.this.inMessages.size() == 10)
											{
												AbstractIncomingMessageManager.this.inMessages.remove(9);
											}
											AbstractIncomingMessageManager.this.inMessages.add(
												0,
												message);
											Collections.sort(
												AbstractIncomingMessageManager.this.inMessages,
												AbstractIncomingMessageManager.this.comparator);
											for (IMessageManagerChangeListener listener : AbstractIncomingMessageManager.this.mChangeListeners)
											{
												listener.onMessangeManagerNewMessage();
											}
										}
									}
								}
							}

							@Override
							public void onError(InMessageHolder message)
							{
							}
						});
				}
			}
		}
		catch (IllegalArgumentException e)
		{
			GuiceIngector.getLogger().logExceptions(e);
		}
	}

	/**
	 * Accepts only a positive id, record type 3 and a non-blank sender. Once trimmed, the sender
	 * must equal a registered CC destination email, or the current order's email when that order
	 * has the CLI_VOICE capability.
	 */
	private boolean isMessageAcceptable(
		int voiceMessageID,
		String sender,
		int recordType)
	{
		if (voiceMessageID <= 0)
		{
			return false;
		}

		if (recordType != 3)
		{
			return false;
		}

		if (sender == null || "".equals(sender.trim()))
		{
			return false;
		}

		/*
		 * check registered CC's for this message
		 */
		List<CCInfoBean> ccs = DriverDataHelper.getAllCCDestinations();
		if (ccs != null && ccs.size() > 0)
		{
			for (CCInfoBean ccBean : ccs)
			{
				// Only the sender is trimmed here, so the CC email must already match exactly.
				if (sender.trim().equals(ccBean.getEmail()))
				{
					return true;
				}
			}
		}

		CurrentOrder order = this.mModel.getOrderBean();
		String orderSender = OrderHelper.getEmail(order);

		// The order check needs a non-null order with CLI_VOICE and a non-null order email; both
		// sides are trimmed before comparing.
		if (order != null && order.hasCapability(Capabilities.CLI_VOICE.name())
			&& (orderSender != null && sender.trim().equals(orderSender.trim())))
		{
			return true;
		}

		return false;
	}

	/**
	 * True only when a CC email is set and equals the sender exactly, with no trimming.
	 */
	public boolean isInMessageFromCC(InMessageHolder message)
	{
		return hasCC() && this.ccEmail.equals(message.getSender());
	}

	/**
	 * Returns a copy taken under the list lock, so callers can iterate it while download callbacks
	 * change the cache.
	 */
	public List<InMessageHolder> getInMessages()
	{
		synchronized (this.inMessages)
		{
			return new ArrayList<InMessageHolder>(this.inMessages);
		}
	}

	/**
	 * Runs only from IDLE and only when some message waits for auto-play. A positive count enters
	 * the auto-play state, stores the budget and starts the first waiting message, spending one
	 * unit (count 3 leaves 2 for onEnd). A zero or negative count marks every waiting message as
	 * auto-played without playing any.
	 */
	public void autoPlayNewInMessages(int count)
	{
		if (getState() != MessageManagerStates.IDLE)
		{
			return;
		}

		if (getWaitingForAutoPlayCount() <= 0)
		{
			return;
		}

		if (count > 0)
		{
			setState(MessageManagerStates.AUTO_PLAY_NEW_IN_MESSAGES);
			this.autoPlayedCount = count;

			for (InMessageHolder inMessage : this.getInMessages())
			{
				if (inMessage.isWaitForAutoPlaying())
				{
					this.playIncoming(inMessage);
					this.autoPlayedCount--;
					break;
				}
			}
		}
		else
		{
			for (InMessageHolder inMessage : this.getInMessages())
			{
				if (inMessage.isWaitForAutoPlaying())
				{
					inMessage.markAsAutoPlayed();
				}
			}
		}
	}

	/**
	 * Counts waiting-for-auto-play messages in a snapshot of the cache. onEnd and
	 * autoPlayNewInMessages use it to decide whether a run may start or go on.
	 */
	private int getWaitingForAutoPlayCount()
	{
		int count = 0;
		for (InMessageHolder inMessage : this.getInMessages())
		{
			if (inMessage.isWaitForAutoPlaying())
			{
				count++;
			}
		}

		return count;
	}

	/**
	 * Only clears both message lists; unlike init, it leaves the stored ids and the state
	 * unchanged.
	 */
	public void clearAndInit()
	{
		clearMessages();
	}
}
