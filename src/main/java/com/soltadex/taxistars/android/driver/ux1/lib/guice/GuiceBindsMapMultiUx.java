/*
 * Guice module for the driver app. It installs the shared library modules, binds the app's
 * implementations, and provides the driver state machine, its command proxy and model, exception
 * handling, the activity context and map styling. getStateMachine is the hub: it builds the Apache
 * MINA state machine once and stores the machine, context, model and proxy in fields. The model
 * and decoupled-machine providers read those fields and take DriverStatesCommands as a parameter,
 * so Guice runs getStateMachine first. The class loader, threading flag and start state given to
 * the constructor take effect only inside getStateMachine.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.guice;

import android.content.Context;
import android.os.Handler;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Scopes;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.IPreferencies;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.s2dm.S2DMListener;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.soltadex.core.lib.guice.GuiceAndroidLibBindsAndroidImpl;
import com.soltadex.core.lib.guice.GuiceAndroidLibBindsJavaImpl;
import com.soltadex.core.lib.statemachine.ClearableStateContext;
import com.soltadex.core.lib.statemachine.CopuledThreadStateMachine;
import com.soltadex.core.lib.statemachine.CopuledThreadStateMachineFactory;
import com.soltadex.core.lib.statemachine.DecopuledThreadStateMachine;
import com.soltadex.core.lib.statemachine.DecopuledThreadStateMachineFactory;
import com.soltadex.core.lib.statemachine.QueuedEvent;
import com.soltadex.taxistars.android.driver.ux1.lib.ActivityDispatcherMultiUX;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker.DateFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker.EnumDateFragmentStates;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.topup.bg.easypay.PresenterPaymentMethodEasyPay;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.ProgressDialogManager;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.taxi.android.driver.lib.android_impl.ApplicationUtils;
import com.garnovan.taxi.android.driver.lib.android_impl.ExceptionHandler;
import com.garnovan.taxi.android.driver.lib.android_impl.s2dm_dispatcher.MessageDispatcher;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.IMapManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.mapbox.MapManager;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.IPresenterEasyPayTopUp;
import com.garnovan.taxi.android.driver.lib.guice.GuiceDriverBaseLibBaseBindsJavaImlp;
import com.garnovan.taxi.android.driver.lib.guice.GuiceDriverBaseLibBindsAndroidImpl;
import com.garnovan.taxi.android.driver.lib.guice.GuiceDriverConfig;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.garnovan.taxi.android.driver.lib.sm.handlers.DriverStateHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.mina.statemachine.StateMachine;
import org.apache.mina.statemachine.StateMachineProxyBuilder;
import org.apache.mina.statemachine.annotation.Transition;
import org.apache.mina.statemachine.context.SingletonStateContextLookup;
import org.apache.mina.statemachine.context.StateContext;

public class GuiceBindsMapMultiUx extends AbstractModule {
	private StateMachine stateMachine;
	private ClassLoader classLoader = null;
	/**
	 * Chooses DecopuledThreadStateMachineFactory when true and CopuledThreadStateMachineFactory
	 * when false, at the point where getStateMachine builds the machine.
	 */
	private boolean decopuledThread = true;
	private StateContext stateContext = null;
	private DriverModel model = null;
	private String startState = "";
	/**
	 * Cached command proxy; it is non-null once getStateMachine has run, and from then on later
	 * calls return it without rebuilding.
	 */
	private DriverStatesCommands smc = null;

	public GuiceBindsMapMultiUx(ClassLoader classLoader, boolean decopuledThread, String startState){
		this.classLoader = classLoader;
		this.decopuledThread = decopuledThread;
		this.startState = startState;
	}

	@Override
	protected void configure() {
		install(new GuiceAndroidLibBindsJavaImpl());
		install(new GuiceAndroidLibBindsAndroidImpl());
		install(new GuiceDriverBaseLibBaseBindsJavaImlp());
		install(new GuiceDriverBaseLibBindsAndroidImpl());
		install(new GuiceDriverConfig());

		// Only IMapManager gets a scope here, so one MapManager instance is shared; the other
		// three bindings name no scope in this module.
		bind(IProgressDialogManager.class).to(ProgressDialogManager.class);
		bind(IPresenterEasyPayTopUp.class).to(PresenterPaymentMethodEasyPay.class);
		bind(S2DMListener.class).to(MessageDispatcher.class);
		bind(IMapManager.class).to(MapManager.class).in(Scopes.SINGLETON);
	}

	/**
	 * Builds the state machine and its command proxy once, and wires the model into the handler.
	 *
	 * @param driverStateHandler the handler driving the state machine
	 * @return the state machine command proxy
	 */
	@Provides
	@Singleton
	DriverStatesCommands getStateMachine(DriverStateHandler driverStateHandler, IPreferencies iTaxiSharedPref, IProgressDialogManager progressDialogManager) {

		// The early return keeps a second call from building a second machine and model that would
		// differ from the ones already handed out.
		if (smc != null) {
			return smc;
		}

		// handlers stays empty, so driverStateHandler is the only handler the factory receives.
		List handlers = new ArrayList();

		// state machine
		if (decopuledThread) {
			stateMachine = (DecopuledThreadStateMachine) DecopuledThreadStateMachineFactory.getInstance(Transition.class).create(startState, driverStateHandler, handlers.toArray());
		} else {
			stateMachine = (CopuledThreadStateMachine) CopuledThreadStateMachineFactory.getInstance(Transition.class).create(startState, driverStateHandler, handlers.toArray());
		}

		// proxy builder
		StateMachineProxyBuilder stateMachineProxyBuilder = new StateMachineProxyBuilder();

		// SingletonStateContextLookup hands back one StateContext for every event, so all commands
		// share a single context made by ClearableStateContext.Factory.
		SingletonStateContextLookup singletonStateContextLookup = new SingletonStateContextLookup(new ClearableStateContext.Factory());
		stateMachineProxyBuilder.setStateContextLookup(singletonStateContextLookup);
		// The proxy for DriverStatesCommands is created with the class loader given to the
		// constructor.
		stateMachineProxyBuilder.setClassLoader(classLoader);
		// Events carry the SingleInQueue and OnlyInEmptyQueue rules of the command interface.
		stateMachineProxyBuilder.setEventFactory(new QueuedEvent.Factory());

		// add proxy
		smc = stateMachineProxyBuilder.create(DriverStatesCommands.class, stateMachine);
		// With a singleton lookup the event arguments are ignored, so lookup(null) returns the
		// same context the proxy uses, and the model is built on that context and proxy.
		stateContext = singletonStateContextLookup.lookup(null);
		model = new DriverModel(this.stateContext, this.smc);

		// set model to handler for changing model states
		driverStateHandler.setCommands(smc).setModel(model);

		return smc;
	}

	@Provides
	@Singleton
	DriverModel getModel(DriverStatesCommands statesCommands) {
		// The statesCommands parameter is unused in the body, but it makes Guice call
		// getStateMachine first, and that call is what fills the model field; without it this
		// could return null.
		return model;
	}

	@Provides
	@Singleton
	DecopuledThreadStateMachine getDThreadStateMachine(DriverStatesCommands statesCommands, ExceptionHandler taxiStarsExceptionHandler) {
		((DecopuledThreadStateMachine) stateMachine).setDriverStateMachineExceptionHandler(taxiStarsExceptionHandler);
		// Like getModel, this depends on DriverStatesCommands so that stateMachine is built before
		// it is read. It reads the machine as DecopuledThreadStateMachine, the type built when
		// decopuledThread is true.
		return (DecopuledThreadStateMachine) stateMachine;
	}


	/**
	 * Gets the exception handler.
	 *
	 * @param iTaxiSharedPref the driver preferences
	 * @param uiErrorHandler  the ui error handler
	 * @return the exception handler
	 */
	@Provides
	@Singleton
	TaxiStarsExceptionHandler getTaxiStarsExceptionHandler(IDriverPreferencies iTaxiSharedPref, Handler uiErrorHandler) {
		// Because this is a singleton, the handler keeps the activity context that was current
		// when it was first created.
		return new TaxiStarsExceptionHandler(iTaxiSharedPref, ActivityDispatcherMultiUX.getActivityContext(), uiErrorHandler);
	}

	/**
	 * Gets the context activity.
	 *
	 * @return the context activity
	 */
	@Provides
	@Named("ACTIVITY_CONTEXT")
	public Context getActivityContext() {
		// No scope is given, so each injection asks ActivityDispatcherMultiUX again and gets the
		// activity context current at that moment.
		return ActivityDispatcherMultiUX.getActivityContext();
	}
	
	/**
	 * Gets the application utils.
	 *
	 * @return the application utils
	 */
	@Provides
	public ApplicationUtils getApplicationUtils() {
		// Unscoped, so the dispatcher instance is fetched again on each injection.
		return ActivityDispatcherMultiUX.getInstance();
	}

	@Provides
	@Named("WEEK_TYPE")
	public DateFragment getDateFragmentWeek( DateFragment fragment){

		// Both named providers take an injected DateFragment and only set its state, so WEEK_TYPE
		// and MONTH_TYPE differ only in WEEK_STATE versus MONTH_STATE.
		fragment.setDateFragmentState(EnumDateFragmentStates.WEEK_STATE);

		return fragment;

	}

	@Provides
	@Named("MONTH_TYPE")
	public DateFragment getDateFragmentMonth( DateFragment fragment){

		fragment.setDateFragmentState(EnumDateFragmentStates.MONTH_STATE);

		return fragment;

	}

	@Provides
	@Singleton
	@Named("SYSTEM_MESSAGE_INACTIVE_STATES")
	public Set<String> getSystemMessaagesInactiveStates(){

		// A singleton set built once and handed to every injection point that asks for
		// SYSTEM_MESSAGE_INACTIVE_STATES.
		Set<String> states = new HashSet<>();

		states.add("DRV_STATE_INIT");
		states.add("DRV_STATE_NA");

		return states;

	}

	@Provides
	@Singleton
	public DriverMapExpansion getDriverMapExpansion(IMapManager mapManager, Context activityContext, IDriverPreferencies driverPreferencies,
													ILocator locator, DriverModel driverModel, Handler uiHandler,
													GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> mGeocoder){

		DriverMapExpansion driverMapExpansion = new DriverMapExpansion(mapManager, activityContext, driverPreferencies,
																						locator, driverModel, uiHandler, mGeocoder);

		// icons and route colors per map provider id
		driverMapExpansion.setIcon(1, "MARKER_DRIVER_POSITION", R.drawable.ux1_taxionmap);
		driverMapExpansion.setIcon(1, "MARKER_ORDER_START", R.drawable.ux1_pick_client_icon);
		driverMapExpansion.setIcon(1, "MARKER_ORDER_END", R.drawable.ux1_end_point_icon);

		driverMapExpansion.setColor(1, "ROUTE_ORDER", activityContext.getResources().getColor(R.color.mapRouteColor));
		driverMapExpansion.setColor(1, "ROUTE_ORDER_ARRIVAL", activityContext.getResources().getColor(R.color.mapRouteCliColor));

		driverMapExpansion.setIcon(0, "MARKER_DRIVER_POSITION", R.drawable.taxionmap);
		driverMapExpansion.setIcon(0, "MARKER_ORDER_START", R.drawable.icon_to_a);
		driverMapExpansion.setIcon(0, "MARKER_ORDER_END", R.drawable.icon_to_b);

		driverMapExpansion.setColor(0, "ROUTE_ORDER", activityContext.getResources().getColor(R.color.mapRouteColor));
		driverMapExpansion.setColor(0, "ROUTE_ORDER_ARRIVAL", activityContext.getResources().getColor(R.color.mapRouteCliColor));

		return driverMapExpansion;
	}
}
