/*
 * Guice module that binds the library's plain-Java services: networking, ticker, timers, route
 * generation, a shared scheduled executor, a named Boolean flag and the task executor.
 */
package com.soltadex.core.lib.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Scopes;
import com.google.inject.name.Names;
import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api.ITimersManager;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api_impl.geo.routegenerators.RouteGenerator;
import com.soltadex.core.lib.api_impl.net.old.URLCommunicatorNoSSL;
import com.soltadex.core.lib.api_impl.tasks.IThreadExecutor;
import com.soltadex.core.lib.api_impl.tasks.PriorityThreadExecutor;
import com.soltadex.core.lib.api_impl.ticker.SingleThreadTicker;
import com.soltadex.core.lib.api_impl.timers.TimersManagement;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class GuiceAndroidLibBindsJavaImpl extends AbstractModule{

    @Override
    protected void configure() {
        bind(ICommunicator.class).to(URLCommunicatorNoSSL.class);
        // SingleThreadTicker and TimersManagement carry @Singleton, so these linked bindings also
        // yield one shared instance each.
        bind(ITicker.class).to(SingleThreadTicker.class);
        bind(ITimersManager.class).to(TimersManagement.class);
        bind(IRouteGenerator.class).to(RouteGenerator.class);
        // The pool is created once, when configure runs, and that same instance is injected
        // everywhere. With one thread, scheduled tasks run one at a time.
        bind(ScheduledExecutorService.class).toInstance(Executors.newScheduledThreadPool(1));
        // Injection points that ask for a Boolean named by this constant receive false.
        bind(Boolean.class)
            .annotatedWith(Names.named(GuiceAndroidLibNamedConstants.S2DM_SEND_HYSTORICAL_DRIVER_POSITION))
            .toInstance(false);

        // The scope applies to the interface binding, so every IThreadExecutor injection shares
        // one PriorityThreadExecutor.
        bind(IThreadExecutor.class).to(PriorityThreadExecutor.class).in(Scopes.SINGLETON);
    }
}
