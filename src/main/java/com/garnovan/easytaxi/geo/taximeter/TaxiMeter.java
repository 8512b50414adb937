package com.garnovan.easytaxi.geo.taximeter;

import com.garnovan.easytaxi.geo.taximeter.api.BaseAmountProvider;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.geo.taximeter.api.PricingExceptions;
import com.garnovan.easytaxi.geo.taximeter.impl.GPSProvider;
import com.garnovan.easytaxi.geo.taximeter.impl.LinearPriceFormula;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.easytaxi.tools.geo.TrackPoint;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Класът описва таксиметърна функционалност. Задържа информацията, необходима
 * за оценка на цената, която се пресмята с линейна формула от стойностите на
 * мерниците. Стойностите на мерниците идват от GPS данни или се задават на ръка.
 * 
 * Жизнен цикъл: default = N_A
 * 
 * 1) startTrip - стойността е "TRIP_TRAVELING", приемат се точки от
 * траекторията и таймерът обновява цената всяка секунда 2) endTrip - стойността
 * е "TRIP_ENDED", периодичното обновяване спира 3) finish - стойността е
 * "TRIP_FINISHED", таймерът се спира.
 */
public class TaxiMeter extends PriceCalculator {
	
	//
	//------------------------------
	// Константи, Enum-и
	//------------------------------
	//

	public static enum State {
		N_A, TRIP_TRAVELING, TRIP_ENDED, TRIP_FINISHED
	}
	
	//
	//------------------------------
	// Полета
	//------------------------------
	//
	
	/**
	 * Провайдър на GPS данни.
	 */
	private GPSProvider gpsProvider = new GPSProvider();
	private HashMap<String,CheckPoint> checkPoints = new HashMap<String, CheckPoint>();
	private TaxiMeterObserver observer;
	private State state = State.N_A;
	private Timer timer = new Timer();
	/**
	 * Периодична задача, която обновява GPS мерниците и уведомява наблюдателя за
	 * цената.
	 */
	private TimerTask tickTask = new TimerTask() {
		
		@Override
		public void run() {
			gpsProvider.tick();
			update(gpsProvider);
			observe();
		}
	};
	private int orderID;
	
	
	/**
	 * The GPS provider is registered before the first observe(). With a null observer, observe()
	 * does nothing.
	 */
	public TaxiMeter(TariffOrderBean tariff, TaxiMeterObserver observer, int orderId) {
		super(tariff, new LinearPriceFormula());
		this.addAmountProviders(new BaseAmountProvider<?>[] {
			gpsProvider
		});
		this.orderID = orderId;
        this.observer = observer;
		observe();
	}
	
	/**
	 * Зарежда поредица от байтове и създава обекта с част от данните, които са
	 * били задържани.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized TaxiMeter loadFrom(InputStream in) throws IOException, ClassNotFoundException {
		ObjectInputStream ois = null;
		TaxiMeter taxiMeter = null;
		boolean loaded = false;
		try {
			ois = new ObjectInputStream(in);
			// Задържат се данните за тарифата
			TariffOrderBean tariff = (TariffOrderBean)ois.readObject();
			int orderID = ois.readInt();
			// Reads must follow the exact order saveTo writes: tariff, order id, context,
			// checkpoints, state name, track, tick count. The observer is not stored, so it is
			// null here until setObserver is called.
			taxiMeter = new TaxiMeter(tariff, null, orderID);
			// Replaces the context seeded at the minimum amounts with the saved values.
			taxiMeter.mCtx = (MeasurableContext)ois.readObject();
			// Следват контролните точки
			taxiMeter.checkPoints = (HashMap<String,CheckPoint>)ois.readObject();
			// Следва състоянието
			taxiMeter.state = State.valueOf(ois.readUTF());
			if (taxiMeter.state == State.TRIP_TRAVELING) {
				// Restarts the one-second ticks for a trip that was in progress. tickTask reads
				// the gpsProvider field at each run, so it uses the provider assigned below.
				taxiMeter.startTrip();
			}
			// Следва състоянието на GPS-a
			LinkedList<TrackPoint> track = (LinkedList<TrackPoint>)ois.readObject();
			int tickCount = ois.readInt();
			taxiMeter.gpsProvider = new GPSProvider(track, tickCount);
			taxiMeter.addAmountProviders(new BaseAmountProvider<?>[] {
				taxiMeter.gpsProvider
			});
			loaded = true;
			return taxiMeter;
		} finally {
			if (!loaded && taxiMeter != null) {
				taxiMeter.timer.cancel();
			}
			try {
				in.close();
			} catch (Throwable t) {
			}
			try {
				ois.close();
			} catch (Throwable t) {
			}
		}
	}
	
	/**
	 * Наблюдаване на състоянието на таксиметъра. Наблюдателят се уведомява
	 * асинхронно чрез таймера, без да се блокира извикващият.
	 */
	private void observe() {
		if (observer != null) {
			// Runs on the timer thread after about 1 ms, never on the caller's thread. The price
			// is read when the task runs, not when it is scheduled. After finish() cancels the
			// timer, schedule throws IllegalStateException.
			timer.schedule(new TimerTask() {
				
				public void run() {
					observer.onPriceChange(tariff, mCtx, getPrice());
				}
			}, 1);
		}
	}
	
	/**
	 * Задаване на точка от траекторията. Има ефект само по време на пътуване.
	 */
	public void addTrackPoint(TrackPoint trackPoint) {
		// Points outside a trip in progress are dropped.
		if (state == State.TRIP_TRAVELING) {
			addSensorData(trackPoint);
			observe();
		}
	}
	
	/**
	 * Сейв чекпоинта в който е таксиметъра и връща информцията за него като го
	 * сложи в хашмапата
	 */
	public CheckPoint createCheckPoint(String pointerName) {
		// The checkpoint gets a copy of the amounts, so later track points don't change them.
		MeasurableContext ctxAtCheckPoint = new MeasurableContext();
		ctxAtCheckPoint.getCtx().putAll(mCtx.getCtx());
		CheckPoint cp = new CheckPoint(pointerName, getPrice(), ctxAtCheckPoint);
		// A checkpoint with an existing name replaces the earlier one.
		checkPoints.put(pointerName, cp);
		return cp;
	}

    /**
     * Край на пътуването - спира периодичното обновяване.
     */
    public void endTrip() {
            state = State.TRIP_ENDED;
            // Cancels only the periodic task. The timer stays alive so observer notifications
            // still work.
            tickTask.cancel();
    }

    /**
     * Финализиране - спира таймера на таксиметъра.
     */
    public void finish() {
            state = State.TRIP_FINISHED;
            // Stops the timer thread.
            timer.cancel();
    }
	
	/**
	 * Взима обекта на точката от маршрута.
	 * 
	 * @param pointerName
	 */
	public CheckPoint getCheckPoint(String pointerName) { return checkPoints.get(pointerName); }

	/**
	 * Връща наблюдателя
	 */
	public TaxiMeterObserver getObserver() { return this.observer; }

	/**
	 * Връща ID поръчката
	 */
	public int getOrderID() { return orderID; }

	/**
	 * Текущ статус на таксиметъра в рамките на хода на пътуването.
	 */
	public State getState() { return state; }

	/**
	 * Принудително предаване на контекста към контролера.
	 */
	public void refreshObserver() {
		observe();
	}

    /**
     * Записва текущото състояние на таксиметъра в поток.
     */
    public synchronized void saveTo(OutputStream out) throws IOException {
            // Write order must match loadFrom. Every written object must be Serializable, or
            // writeObject throws NotSerializableException.
            ObjectOutputStream oos = null;
            try {
                    oos = new ObjectOutputStream(out);
                    // Задържат се данните за тарифата
                    oos.writeObject(tariff);
                    oos.writeInt(orderID);
                    oos.writeObject(mCtx);
                    // Следват контролните точки
                    oos.writeObject(checkPoints);
                    // Следва състоянието
                    oos.writeUTF(state.name());
                    // Следва състоянието на GPS-a
                    oos.writeObject(gpsProvider.getTrack());
                    oos.writeInt(gpsProvider.getTickCount());
                    oos.flush();
                    out.flush();
            } finally {
                    try {
                            oos.close();
                    } catch (Throwable t) {
                    }
                    try {
                            // The stream passed in is always closed, also when writing fails.
                            out.close();
                    } catch (Throwable t) {
                    }
            }
    }

	/**
	 * Задава стойност на мерник на таксиметъра. Има ефект само по време на
	 * пътуване или след края му.
	 */
	public void setAmount(String measurableName, double amount) throws PricingExceptions.InvalidMeasurableName,
			PricingExceptions.AmountProviderConflict, PricingExceptions.AmountMinMaxConflict {
		// Ignored before the trip starts and after finish.
		if ((state == State.TRIP_TRAVELING) || (state == State.TRIP_ENDED)) {
			updateAmount(measurableName, amount);
			observe();
		}
	}

	/**
	 * Задава наблюдателя и го уведомява за текущата цена.
	 * 
	 * @param observer
	 */
	public void setObserver(TaxiMeterObserver observer) {
		this.observer = observer;
		observe();
	}

	/**
	 * Стартиране на пътуването - пуска периодичното обновяване на таксиметъра.
	 */
	public void startTrip() {
		// Can run only once per instance: a TimerTask cannot be scheduled a second time, even
		// after endTrip cancels it. The first tick comes after 1 s. Fixed-rate scheduling makes up
		// for ticks that were delayed.
		state = State.TRIP_TRAVELING;
		//1000 ms = 1 sec
		timer.scheduleAtFixedRate(tickTask, 1000, 1000);
	}
}
