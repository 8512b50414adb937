/*
 * Provides the shared request path for service proxies. Every overload ends in the five-argument
 * execute, which sends a ServerRequest through the injected communicator and returns the parsed
 * response. Calls slower than the threshold are logged as metering data, and failures are logged
 * with elapsed time and then rethrown.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.service_proxy;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.net.RequestMethod;
import com.soltadex.core.lib.api_impl.net.old.ServerRequest;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;

abstract class AbstractServiceProxy {

    /**
     * The threshold is in milliseconds, so metering is logged only for calls longer than ten
     * seconds.
     */
    protected static final long LOGGABLE_SDERVICE_REQUEST_TIMEOUT = 10000;

    protected ICommunicator communicator = null;

    protected IConfigProvider configProvider = null;

    protected static final String URL_ENCODING = "UTF-8";

    AbstractServiceProxy(ICommunicator communicator, IConfigProvider configProvider) {
        this.communicator = communicator;
        this.configProvider = configProvider;
    }

    protected <T> T executeGet(String url, Class<T> returnClass, String messageOnError) {
        return execute(url, RequestMethod.GET, returnClass, messageOnError);
    }

    /**
     * Without a request argument, the request body is sent as null.
     */
    protected <T> T execute(String url, RequestMethod method, Class<T> returnClass, String messageOnError) {
        return execute(url, method, null, returnClass, messageOnError);
    }

    protected <T> T execute(String url, RequestMethod method, Object request, Class<T> returnClass, String messageOnError) {
        // try to execute and hand metering data to logger
        long start = System.currentTimeMillis();

        try {
            ServerRequest<Object> req = new ServerRequest<Object>(communicator, url, method, request);
            T t = req.perform(returnClass);

            // metering
            long end = System.currentTimeMillis();
            // Logging happens only when the elapsed time strictly exceeds the threshold; for
            // example, start 0 and end 10001 logs, while end 10000 does not.
            if (start + LOGGABLE_SDERVICE_REQUEST_TIMEOUT < end) {
                GuiceIngector.getLogger().logCommnicationMetering(String.format("url: %s time: %s", url, "" + (System.currentTimeMillis() - start)));
            }
            return t;
        } catch (EasyTaxiServiceRequestFailed e) {
            // The rethrown exception keeps the response code but replaces the message with the
            // caller's messageOnError. The original exception is not attached to it.
            String msg = messageOnError;
            EasyTaxiServiceRequestFailed ex
                    = new EasyTaxiServiceRequestFailed(e.getResponseCode(), msg);

            GuiceIngector.getLogger().logCommunicationFail(String.format("url: %s time: %s", url, "" + (System.currentTimeMillis() - start)), ex);
            throw ex;
        } catch (EasyTaxiRuntimeException ex) {
            GuiceIngector.getLogger().logCommunicationFail(String.format("url: %s time: %s", url, "" + (System.currentTimeMillis() - start)), ex);
            throw ex;
        }
    }
}
