/*
 * Base class for driver state handlers that holds the shared services they work with: the service
 * proxy, ticker, server communication service, communicator, config, locator, image and sound
 * helpers, route generator, geocoder and preferences. The constructor stores all of these at once.
 * The model and the command interface are attached later through chained setters, so a handler
 * can't use them until setModel and setCommands have been called. Until then, both fields are
 * null.
 */
package com.garnovan.taxi.android.driver.lib.sm.handlers;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;

public abstract class AbstractDriverStateHandler {

    protected DriverModel model = null;
    protected DriverServiceProxy proxy = null;
    protected ITicker ticker = null;
    protected TSCommunicationService mTSCommService = null;

    protected ICommunicator communicator = null;
    protected IConfigProvider configProvider = null;
    protected ILocator locator = null;
    protected IImageCommunicator imageCommunicator = null;
    protected ISound soundPlayer = null;
    /**
     * Lets a handler send further commands to the state machine. It stays null until setCommands
     * is called.
     */
    protected DriverStatesCommands commands = null;
    protected IRouteGenerator routeGenerator = null;
    protected IDriverPreferencies preferencies = null;

    /**
     * Geocoder chain that takes the internal address format and returns an array of the same
     * format.
     */
    protected GeocoderChain<OMGInternalAddressFormat,OMGInternalAddressFormat[]> geoTool = null;


    /**
     * Each argument is stored as given, with no null check, so a null service only causes a
     * failure when a subclass first uses it.
     */
    public AbstractDriverStateHandler(DriverServiceProxy proxy,
                                      ITicker ticker,
                                      TSCommunicationService mTSCommService,
                                      ICommunicator communicator,
                                      IConfigProvider configProvider,
                                      ILocator locator,
                                      IImageCommunicator imageCommunicator,
                                      ISound soundPlayer,
                                      IRouteGenerator routeGenerator,
                                      GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> geoTool,
                                      IDriverPreferencies preferencies){

        this.proxy = proxy;
        this.ticker = ticker;
        this.mTSCommService = mTSCommService;
        this.communicator = communicator;
        this.configProvider = configProvider;
        this.locator = locator;
        this.imageCommunicator = imageCommunicator;
        this.soundPlayer = soundPlayer;
        this.routeGenerator = routeGenerator;
        this.geoTool = geoTool;
        this.preferencies = preferencies;


    }

    /**
     * Returns this so the two setters can be chained, as in
     * handler.setModel(model).setCommands(commands).
     */
    public AbstractDriverStateHandler setModel(DriverModel model){
        this.model = model;
        return this;
    }
    public AbstractDriverStateHandler setCommands(DriverStatesCommands commands){
        this.commands = commands;
        return this;
    }

}
