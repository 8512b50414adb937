/*
 * Shows the splash layout and prepares the driver state machine for use. onCreate injects the
 * dependencies and then initializes the state commands. If a non-blank stack dump is stored in the
 * app's private files and the network is available, it starts an upload of the dump and deletes
 * the file. Back presses are swallowed, and the state-machine and UI-sync callbacks do nothing.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.app.Activity;
import android.os.Bundle;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityManager;
import com.soltadex.core.lib.api.net.reachability_manager.NetworkStatus;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.UploadTraceDumpTask;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.mina.statemachine.State;

public class ActivitySplash extends Activity implements StateMachineListener,
                                                        IForceUISync {

    // ---------------------------------------------------------
    // Injected
    // ---------------------------------------------------------
    @Inject protected DriverStatesCommands commands = null;
    /**
     * All injected fields stay null until injectMembers runs in onCreate, so none of them can be
     * used before that point.
     */
    @Inject protected DriverModel model = null;
    @Inject protected IDriverPreferencies preferencies = null;
    @Inject protected ICommunicator communicator = null;
    @Inject protected IConfigProvider configProvider = null;
    @Inject protected DriverServiceProxy proxy = null;
    @Inject protected IReachabilityManager reachabilityManager = null;


    // =========================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init UI
        setContentView(R.layout.ux1_activity_splash);
        // Must run before commands.init(); otherwise commands is still null and the call throws.
        GuiceIngector.injectMembers(this);
        commands.init();

        // Upload a stored stack dump, if any, and remove it afterwards
        String stackDump= readFile("stack.dump");
        // readFile returns "" rather than null when the file is missing, so the blank check is
        // what filters that case. When the network is unavailable, the dump is kept for a later
        // launch.
        if ((stackDump!=null)&&(!stackDump.trim().equals("")) &&
            reachabilityManager.getNetworkStatus() == NetworkStatus.AVAILABLE) {

            // The dump text is wrapped in a SingleValueBean and sent through the injected service
            // proxy.
            UploadTraceDumpTask uploadTraceDumpTask = new UploadTraceDumpTask(new SingleValueBean(stackDump), proxy, null, null);
            uploadTraceDumpTask.execute();
            // The file is deleted as soon as the task has been started, without waiting for the
            // upload's outcome.
            deleteFile("stack.dump");
        }
    }

    // =========================================================
    @Override
    protected void onPause() {
        // This and the following lifecycle overrides only delegate to the superclass.
        super.onPause();
    }

    // =========================================================
    @Override
    protected void onResume() {
        super.onResume();
    }

    // =========================================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // =========================================================
    @Override
    protected void onStart() {
        super.onStart();
    }

    // =========================================================
    @Override
    protected void onStop() {
        super.onStop();
    }

    // =========================================================
    @Override
    public void onBackPressed() {
        // We must prevent closing of this activity
    }

    // =========================================================
    @Override
    public void onEnteringState(State state) {
        // Do nothing here
    }

    // =========================================================
    @Override
    public void onLeavingState(State state) {
    }

    // =========================================================
    @Override
    public void onTransitionEnd(State oldState, State newState) {
        // We don't check it now
    }

    // =========================================================
    @Override
    public void onTransitionError(State oldState, EasyTaxiRuntimeException exception) {
        // We don't check it now
    }

    // =========================================================
    public String readFile(String fileName) {
        // Reads the file line by line and adds '\n' after every line, including the last, so
        // "a\r\nb" comes back as "a\nb\n". Any exception, such as a missing file, is swallowed and
        // the text read so far is returned, which is "" if nothing was read.
        StringBuffer content = new StringBuffer();
        try {
            // openFileInput reads from the app's private internal storage, the same area that
            // deleteFile removes from.
            BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput(fileName)));
            String line;
            for (;;)
                if ((line = reader.readLine()) != null)
                    content.append(line).append('\n');
                else
                    break;
            reader.close();
        } catch (Exception e1) {
        }
        return content.toString();
    }

    /**
     * No UI state needs resyncing on this screen.
     */
    @Override
    public void forceUISync() {
    }
}
