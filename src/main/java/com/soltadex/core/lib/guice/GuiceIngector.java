package com.soltadex.core.lib.guice;

import android.view.ViewGroup;

import com.google.inject.Binding;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.soltadex.core.lib.android_impl.logger.OMGMFakeLogger;
import com.soltadex.core.lib.android_impl.logger.OMGMLogger;
import com.soltadex.core.lib.android_impl.ui.BaseFragment;

import java.util.Arrays;

/**
 * Holds one process-wide Guice injector; the static helpers throw IllegalStateException until
 * createInjector has run.
 */
public class GuiceIngector {

    private static final GuiceIngector instance = new GuiceIngector();
    private Injector injector = null;
    private static OMGMLogger mLogger = null;

    public static GuiceIngector getInstance() {
        return instance;
    }

    public Injector createInjector(com.google.inject.Module... modules) {
        if (modules == null || modules.length == 0) {
            throw new IllegalStateException("Missing modules");
        }
        // Only the first call builds the injector; later calls ignore their modules and return the
        // existing one.
        if (injector == null) {
            injector = Guice.createInjector(Arrays.asList(modules));
        }
        return injector;
    }

    public Injector getInjector() {
        if (injector == null) {
            throw new IllegalStateException("Inject not created");
        }
        return injector;
    }

    public static <T> T getInstance(Class<T> clas) {
        return getInstance().getInjector().getInstance(clas);
    }

    public static <T> T getInstance(Key<T> key) {
        return getInstance().getInjector().getInstance(key);
    }

    public static void injectMembers(Object object) {
        getInstance().getInjector().injectMembers(object);
    }

    /**
     * Creates the fragment instance and sets its host view.
     * @param clas fragment class
     * @param hostView host view of the fragment
     * @return T extends BaseFragment
     */
    public static <T extends BaseFragment> T getFragmentInstance(Class<T> clas, ViewGroup hostView) {
        // The fragment comes from the injector, so its bindings and scopes apply; the host is set
        // after injection.
        T instance = getInstance(clas);
        ((BaseFragment)instance).setHost(hostView);
        return instance;
    }

    /**
     * Creates the fragment instance without setting its host view.
     * @param clas fragment class
     * @return T extends BaseFragment
     */
    public static <T extends BaseFragment> T getFragmentInstance(Class<T> clas) {
        return getInstance(clas);
    }

    /**
     *
     * @return the bound OMGMLogger, or a fake logger when none is bound
     */
    public static OMGMLogger getLogger() {
        // Resolved once and cached in a static, so a logger bound later is not picked up.
        // getExistingBinding lets an unbound OMGMLogger fall back to the fake logger instead of
        // being built just-in-time. Before the injector exists this throws IllegalStateException.
        if (mLogger == null) {
            //check if a logger is bound
            Binding<OMGMLogger> loggerBinding = GuiceIngector.getInstance().getInjector().getExistingBinding(Key.get(OMGMLogger.class));
            if (loggerBinding != null) {
                mLogger = getInstance(OMGMLogger.class);
            } else {
                mLogger = new OMGMFakeLogger();
            }
        }
        return mLogger;
    }
}
