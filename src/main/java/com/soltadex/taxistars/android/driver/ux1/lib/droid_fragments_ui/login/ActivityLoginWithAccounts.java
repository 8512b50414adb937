/*
 * Runs the driver login flow as one activity that swaps three fragments in one container: a
 * saved-accounts list, a password prompt and an add/edit account form. The fragments call back
 * into onEditAccount and onAccountSelected. These store the chosen account and its slot in the
 * account and accountId fields, then either open the next fragment or start a LoginTask. The task
 * result goes to the driver state-machine commands. Through its StateMachineListener callbacks the
 * activity then reacts to transitions: leaving DRV_STATE_NA saves the username and car number to
 * preferences and to account slot 1 or 2, and a rejected login reopens the add/edit form.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnautorizedException;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ActivityUtils;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.IForceUISync;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.ILanguageChanged;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverAccountBean;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.ISystemSettingsListener;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.ApplicationOperatorNotSupportedDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.ApplicationUpdateDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.DriverLoginBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.LoginTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.HttpURLConnection;
import java.util.UUID;

import org.apache.mina.statemachine.State;

public class ActivityLoginWithAccounts extends FragmentActivity implements StateMachineListener, IForceUISync, ILanguageChanged, ISystemSettingsListener {

    /**
     * Replaced by setContentView on every create, language change and configuration change, so the
     * previous binding is dropped each time.
     */
    LoginScreenTestBinding binding = null;

    private DriverAccountBean account = null;
    /**
     * Saved-account slot of the current account. onTransitionEnd writes credentials back only when
     * it is 1 or 2, so the default -1 or any other value saves to no slot.
     */
    private int accountId = -1;

    //Models
    @Inject
    private IDriverPreferencies preferencies = null;

    //Commands
    @Inject
    private DriverStatesCommands commands = null;

    @Inject
    private DriverModel model = null;

    @Inject
    private Languages languagesManager = null;

    @Inject
    protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

    /**
     * Lets the anonymous Runnable in login's error handler pass this activity as the context of
     * error boxes and dialogs.
     */
    private ActivityLoginWithAccounts instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        //inject dependencies first
        GuiceIngector.injectMembers(this);

        //compile main view
        setContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language listener is held only while resumed; onPause clears it so languageChanged
        // does not rebuild a paused screen, though onTransitionEnd registers it again.
        languagesManager.setLanguageChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        languagesManager.setLanguageChangeListener(null);
    }

    //-------------------------------------------------------------
    //                   StateMachine
    //-------------------------------------------------------------
    @Override
    public void onTransitionError(State state, EasyTaxiRuntimeException e) {
        // An unauthorized error reopens the add/edit form with the stored account and slot so the
        // driver can correct the credentials.
        if (e instanceof EasyTaxiUnautorizedException) {
            placeAddEditAccount();
        } else if (e instanceof EasyTaxiServiceRequestFailed) {
            EasyTaxiServiceRequestFailed ee = (EasyTaxiServiceRequestFailed) e;
            if ("DRIVER_LOGIN".equals(ee.getRequestedService())) {
                // Only HTTP 409 from the DRIVER_LOGIN service reopens the form; other codes and
                // other services are ignored here.
                if (ee.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
                    placeAddEditAccount();
                }
            }
        }
    }

    @Override
    public void onEnteringState(State state) {
        //Nothing todo
    }

    @Override
    public void onLeavingState(State state) {
        //Nothing todo
    }

    @Override
    public void onTransitionEnd(State prevState, State nextState) {
        // Without a previous state there is nothing to compare, and the getId calls below would
        // throw.
        if (prevState == null) {
            return;
        }

        // A move out of DRV_STATE_NA into any other state stores the driver's username and car
        // number from the model; blank or whitespace-only values are not added.
        if (prevState.getId().equals("DRV_STATE_NA") && !nextState.getId().equals("DRV_STATE_NA")) {
            DriverBeanWraper driverBean = model != null ? model.getDriverBean() : null;
            String username = driverBean != null ? driverBean.getUsername() : null;
            String carNumber = driverBean != null ? driverBean.getCarNumber() : null;

            if (username != null && !"".equals(username.trim())) {
                preferencies.addUserID(username);
            }

            if (carNumber != null && !"".equals(carNumber.trim())) {
                preferencies.addCarNumber(carNumber);
            }

            // Both values must be non-empty to fill a slot, which also gets the driver name from
            // DriverDataHelper; an accountId other than 1 or 2 fills neither slot.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(carNumber)) {
                if (accountId == 2) {
                    preferencies.setDriverAccount2(DriverDataHelper.getDriverName(), username, carNumber);
                } else if (accountId == 1) {
                    preferencies.setDriverAccount1(DriverDataHelper.getDriverName(), username, carNumber);
                }
            }


            // Both transition directions register this activity as the language listener again,
            // even if onPause had cleared it.
            languagesManager.setLanguageChangeListener(this);
        } else if (!prevState.getId().equals("DRV_STATE_NA") && nextState.getId().equals("DRV_STATE_NA")) {
            languagesManager.setLanguageChangeListener(this);
        }
    }



    @Override
    public void languageChanged(LanguageBean language) {
        // A null language is ignored; any other value rebuilds the whole layout so bound text
        // shows the new language.
        if (language != null) {
            setContentView();
        }
    }


    @Override
    public void onBackPressed() {
        // Pops one fragment only while more than one entry is stacked; at the last entry Back does
        // nothing, because super.onBackPressed is never called.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Inflates the layout through data binding and binds click handlers, language manager,
     * preferences and system settings. onCreate, languageChanged and onConfigurationChanged all
     * call this, so every step runs again on each of them.
     */
    private void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.ux1_activity_login_with_accounts);
        binding.setHandlers(new ClickEvents());
        binding.setLanguageManager(languagesManager);
        binding.setPreferencies(preferencies);
        binding.setSystemSettings(SysEnvData.getInstance());

        // When the is_my_instance resource flag is set and the build is not a release, a login
        // with fixed credentials starts on every rebuild, including language and configuration
        // changes.
        if (getResources().getBoolean(R.bool.is_my_instance) && !TaxiDriverApplication.isRelease()) {
            login("test.driver@mail.example", "PASSWORD_PLACEHOLDER", "541", false);
        }

        // After a rebuild the container may still hold a fragment. An add/edit or password
        // fragment is detached and re-attached so its view is recreated in the new layout, keeping
        // the driver's step. Any other fragment, or an empty container, is replaced by a fresh
        // account list.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.accountHost);
        Log.i("ACC", "---------fragment" +f);
        if (f != null) {
            if (f instanceof AddEditAccountFragment || f instanceof LoginEnterPasswordFragment) {
                getSupportFragmentManager().beginTransaction().detach(f).attach(f).commit();

            } else {
                placeAccoundsListFragment();
            }
        } else {
            placeAccoundsListFragment();
        }
    }


    /**
     * Rebuilds the layout for the new configuration by the same path as a language change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        setContentView();
    }

    @Override
    public void forceUISync() {

    }

    /**
     * Stores the account and slot so the add/edit form opens pre-filled and onTransitionEnd later
     * knows which slot to save.
     */
    public void onEditAccount(DriverAccountBean account, int accountId) {
        this.account = account;
        this.accountId = accountId;
        placeAddEditAccount();
    }

    /**
     * A non-null account opens the password prompt; with null only the fields change and the
     * screen stays as it is.
     */
    public void onAccountSelected(DriverAccountBean account, int accountId, boolean isNew) {
        this.account = account;
        this.accountId = accountId;

        if (account != null) {
            placeEnterPassword();
        }
    }

    /**
     * Starts a login only when the password has a non-space character; the password is sent
     * untrimmed, and the username and car number come from the account.
     */
    public void onAccountSelected(DriverAccountBean account, int accountId, String password, boolean isNew) {
        this.account = account;
        this.accountId = accountId;

        if (account != null && password != null && !"".equals(password.trim())) {
            login(account.getUsername(), password, account.getCarNumber(), false);
        }
    }


    //-------------------------------------------------------------
    //                   Fragment methods
    //-------------------------------------------------------------
    protected <T extends Fragment> T createFragment(Class<T> fragmentClass, int holderId) {
        T result;

        // The injector builds the fragment; it is placed only when holderId is 0 or more, so -1
        // returns it unplaced.
        result = GuiceIngector.getInstance(fragmentClass);

        if (holderId > -1) {
            placeFragmentInHolder(result, holderId);
        }

        return result;
    }


    protected void placeFragmentInHolder(Fragment f, int holderId) {
        Log.i("ACC", "---------placeFragmentInHolder");
        if (holderId > -1 && f != null) {
            Log.i("ACC", "---------placeFragmentInHolder---if");
            // replace plus addToBackStack makes each placement one back-stack entry, which
            // onBackPressed counts. commit is asynchronous, so the fragment is not in the
            // container until the transaction runs.
            getSupportFragmentManager().beginTransaction().replace(holderId, f).addToBackStack(null).commit();
        }
    }

    //-------------------------------------------------------------
    //                   UI Flipping
    //-------------------------------------------------------------
    private void placeAccoundsListFragment() {
        // Each call makes a new instance through the injector and gives it this activity as
        // callback before placing it.
        LoginAccountsListFragment f = GuiceIngector.getInstance(LoginAccountsListFragment.class);
        f.setCallback(this);

        placeFragmentInHolder(f, R.id.accountHost);
    }

    private void placeAddEditAccount() {
        AddEditAccountFragment f = GuiceIngector.getInstance(AddEditAccountFragment.class);
        f.setCallback(this);
        // Passes the stored account and slot: null and -1 until a callback sets them, which gives
        // an empty form, or the last chosen account after an error.
        f.setAccount(account, accountId);

        placeFragmentInHolder(f, R.id.accountHost);
    }

    private void placeEnterPassword() {
        LoginEnterPasswordFragment f = GuiceIngector.getInstance(LoginEnterPasswordFragment.class);
        f.setCallback(this);
        f.setAccount(account, accountId, false);

        placeFragmentInHolder(f, R.id.accountHost);
    }



    private void login(final String user, final String pass, String car, final boolean isAutoLogin) {

        // Sends the credentials together with the app version, version code, language and
        // auto-login flag.
        GuiceIngector.getInstance(LoginTask.class)
            .setUser(user)
            .setPass(pass)
            .setCar(car)
            .setVersionName(TaxiDriverApplication.getInstance().getAppVersionName())
            .setVersionCode(TaxiDriverApplication.getInstance().getAppVersionCode())
            .setLanguage(preferencies.getAppLanguage())
            .setAutoLogin(isAutoLogin)
            .execute(new OnCallComplete<DriverLoginBean>() {

                @Override
                public void onComplete(DriverLoginBean result, UUID taskId) {
                    // On success the login result, the password and the auto-login flag go to
                    // commands.login.
                    commands.login(result, pass, isAutoLogin);
                }

                @Override
                public void onServerState(String serverState, DriverOrderBean order, UUID taskId) {
                    // A server-state report is forwarded to commands.syncWithServer together with
                    // its order.
                    commands.syncWithServer(serverState, order, false);
                }

                @Override
                public void onError(final Throwable exception, UUID taskId) {
                    // Errors are moved onto the UI thread before any error box or dialog is shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (exception instanceof EasyTaxiNetworkException) {
                                // Network errors are handled only when
                                // DriverDataHelper.isProcessNetworkError allows it; otherwise
                                // nothing is shown.
                                if (DriverDataHelper.isProcessNetworkError()) {
                                    mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) exception);
                                }
                            } else if (exception instanceof EasyTaxiUnautorizedException) {
                                ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized), instance);
                            } else if (exception instanceof EasyTaxiServiceRequestFailed) {
                                EasyTaxiServiceRequestFailed ee = (EasyTaxiServiceRequestFailed) exception;
                                // For DRIVER_LOGIN, codes 409, 406 and 410 each show their own
                                // error box. 503 opens the update dialog, 412 opens the
                                // operator-not-supported dialog and 500 goes to the network
                                // handler; any other code shows nothing.
                                if ("DRIVER_LOGIN".equals(ee.getRequestedService())) {
                                    if (ee.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
                                        ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_invalid_car_number), instance);
                                    } else if (ee.getResponseCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                                        ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_blocked_profile), instance);
                                    } else if (ee.getResponseCode() == HttpURLConnection.HTTP_GONE) {
                                        ActivityUtils.showErrorBox(preferencies.getString(R.string.exception_not_autorized_used_car_from_other_driver), instance);
                                    } else if (ee.getResponseCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                                        new ApplicationUpdateDialog(instance, preferencies).show();
                                    } else if (ee.getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
                                        new ApplicationOperatorNotSupportedDialog(instance, preferencies).show();
                                    } else if (ee.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                                        if (DriverDataHelper.isProcessNetworkError()) {
                                            mServiceRequestFailProcessor.processNetworkException();
                                        }
                                    }
                                } else {
                                    // Failures from other services go to the fail processor with
                                    // the exception, gated by the same isProcessNetworkError
                                    // check.
                                    if (DriverDataHelper.isProcessNetworkError()) {
                                        mServiceRequestFailProcessor.processException(ee);
                                    }
                                }
                            }
                        }
                    });
                }
            }, null);
    }

    /**
     * Mock-location, GPS and network-connection changes are ignored on this screen.
     */
    @Override
    public void onMockLocationChange(boolean status) {

    }

    @Override
    public void onGPSChange(boolean status) {
    }

    @Override
    public void onNetworkDataConnectionChange(boolean isOn) {

    }

}
