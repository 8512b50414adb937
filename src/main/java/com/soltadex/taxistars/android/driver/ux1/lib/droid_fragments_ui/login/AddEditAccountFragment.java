/*
 * Shows a form where the driver enters or edits a driver ID and car number, with autocomplete
 * suggestions from the ID and car-number lists in preferences. The activity calls setAccount and
 * setCallback before placing the fragment. onViewInflated then fills the fields from the account
 * or clears them. Sign in checks both fields, normalizes the car number, updates or creates the
 * account and hands it to the activity's onAccountSelected, which opens the password prompt. The
 * back button defers to the activity's onBackPressed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ILocalizationKeys;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverAccountBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class AddEditAccountFragment extends BaseTSFragment implements View.OnClickListener, View.OnFocusChangeListener {
    //UI
    private AutoCompleteTextView loginAutoCompleteTextViewDriverIDInput = null;
    private AutoCompleteTextView loginAutoCompleteTextViewDriverCarNumber = null;
    private Button loginButtonSignin = null;
    private ImageButton btnBack = null;
    private ArrayAdapter<String> driverIDAdapter = null;
    private ArrayAdapter<String> carNumberAdapter = null;
    /**
     * If setCallback is never called, Sign in still validates the fields but passes the account
     * nowhere.
     */
    private ActivityLoginWithAccounts callback = null;

    //other
    private DriverAccountBean account = null;
    /**
     * Slot number passed back to the activity unchanged.
     */
    private int accountId = -1;


    // Cyrillic letters in car numbers mapped to their Latin look-alikes
    private String[][] carNumberCharReplace = new String[][]{
            {"\u0410","A"},
            {"\u0412","B"},
            {"\u0421","C"},
            {"\u0415","E"},
            {"\u041d", "H"},
            {"\u041c", "M"},
            {"\u0420", "P"},
            {"\u041a", "K"},
            {"\u041e", "O"},
            {"\u0422", "T"},
            {"\u0425", "X"},
            {"\u0423", "Y"}
    } ;

    /**
     * Android needs a public no-argument constructor to re-create fragments; both constructors set
     * the same layout.
     */
    public AddEditAccountFragment() {
        super();
        init();
    }

    @Inject
    public AddEditAccountFragment(IDriverPreferencies preferencies, DriverModel model,DriverStatesCommands commands) {
        super(preferencies, model,  commands);
        init();
    }


    private void init() {
        mLayoutID = R.layout.ux1_login_edit_profile;
    }


    @Override
    protected void onViewInflated() {
        this.loginAutoCompleteTextViewDriverIDInput = (AutoCompleteTextView)view.findViewById(R.id.loginAutoCompleteTextViewDriverIDInput);
        this.loginAutoCompleteTextViewDriverCarNumber = (AutoCompleteTextView)view.findViewById(R.id.loginAutoCompleteTextViewDriverCarNumber);

        loginAutoCompleteTextViewDriverIDInput.setOnFocusChangeListener(this);
        loginAutoCompleteTextViewDriverCarNumber.setOnFocusChangeListener(this);

        // A null account gives empty fields for a new entry; otherwise the fields show the
        // account's current values.
        if (account != null) {
            loginAutoCompleteTextViewDriverIDInput.setText(account.getUsername());
            loginAutoCompleteTextViewDriverCarNumber.setText(account.getCarNumber());
        } else {
            loginAutoCompleteTextViewDriverIDInput.setText("");
            loginAutoCompleteTextViewDriverCarNumber.setText("");
        }


        this.initAutoCompleteAdapters();

        loginAutoCompleteTextViewDriverIDInput.requestFocus();
        this.btnBack = (ImageButton)view.findViewById(R.id.btnBack);
        this.btnBack.setOnClickListener(this);

        this.loginButtonSignin = (Button)view.findViewById(R.id.loginButtonSignin);
        this.loginButtonSignin.setOnClickListener(this);

        // Focus is requested at once and again after one second, when the keyboard is also shown;
        // showKeyboard does nothing if the fragment has no activity by then.
        loginAutoCompleteTextViewDriverIDInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginAutoCompleteTextViewDriverIDInput.requestFocus();
                showKeyboard(loginAutoCompleteTextViewDriverIDInput);
            }
        }, 1000);
    }


    private void initAutoCompleteAdapters() {
        // If reading either list throws, both adapters fall back to empty arrays, so the fields
        // still work without suggestions.
        try {
            this.driverIDAdapter = new ArrayAdapter<String>(this.mContext, R.layout.ux1_autocompetetextview_item, this.mPreferencies.getUserIDs());
            this.carNumberAdapter = new ArrayAdapter<String>(this.mContext, R.layout.ux1_autocompetetextview_item, this.mPreferencies.getCarNumbers());
        } catch(Exception e) {
            this.driverIDAdapter = new ArrayAdapter<String>(this.mContext, R.layout.ux1_autocompetetextview_item, new String [] {});
            this.carNumberAdapter = new ArrayAdapter<String>(this.mContext, R.layout.ux1_autocompetetextview_item, new String [] {});
        }

        this.loginAutoCompleteTextViewDriverIDInput.setAdapter(driverIDAdapter);
        this.loginAutoCompleteTextViewDriverCarNumber.setAdapter(carNumberAdapter);
    }

    public void setAccount(DriverAccountBean account, int accountId) {
        this.account = account;
        this.accountId = accountId;
    }

    public void setCallback(ActivityLoginWithAccounts callback) {
        this.callback = callback;
    }

    private void hideKeyboard(View view) {
        Activity a = getActivity();

        if (a != null) {
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the view's window token, so any view in the window works; nothing happens if
            // the fragment has no activity.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.loginButtonSignin) {
            hideKeyboard(loginAutoCompleteTextViewDriverIDInput);

            // Both inputs are trimmed. An empty driver ID is reported first, then an empty car
            // number, each with a short toast and no callback.
            String user = loginAutoCompleteTextViewDriverIDInput.getText().toString().trim();
            String car = loginAutoCompleteTextViewDriverCarNumber.getText().toString().trim();

            if (user.equals("")) {
                Toast.makeText(this.mContext, mPreferencies.getString(ILocalizationKeys.LOGIN_ERROR_MESSAGE_EMPTY_USERNAME), Toast.LENGTH_SHORT).show();
                return;
            }

            if (car.equals("")) {
                Toast.makeText(this.mContext, mPreferencies.getString(ILocalizationKeys.LOGIN_ERROR_MESSAGE_EMPTY_CAR), Toast.LENGTH_SHORT).show();
                return;
            }

            String carFix = formatCarNumber(car);

            // An existing account is changed in place, so the object the activity already holds
            // sees the new values; a new one gets null as its first constructor argument.
            if (account == null) {
                account = new DriverAccountBean(null, user, carFix);
            } else {
                account.setCarNumber(carFix);
                account.setUsername(user);
            }

            if (callback != null) {
                // Returning the account opens the password prompt in the activity, because the
                // account is never null here.
                callback.onAccountSelected(account, accountId, true);
            }
        } else if (v == btnBack) {
            hideKeyboard(loginAutoCompleteTextViewDriverIDInput);

            if (callback != null) {
                // The activity pops one fragment only if more than one is stacked, so Back on the
                // only entry does nothing.
                callback.onBackPressed();
            }
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            EditText field = (EditText)v;

            // Focusing a field puts the cursor after its last character, for example after
            // position 6 in A123BC.
            field.setSelection(field.getText().length());
        }
    }

    private String formatCarNumber(String carNumber) {
        // Whitespace is removed and the text upper-cased before the table is applied, so
        // lower-case input is matched too: "a 123 bc" becomes "A123BC".
        String carFix = carNumber.replaceAll("\\s+","").toUpperCase();

        for (int i = 0; i < this.carNumberCharReplace.length; i++) {
            // Replacements run in table order; each maps one character to one character, so the
            // length does not change.
            carFix = carFix.replace(carNumberCharReplace[i][0], carNumberCharReplace[i][1]);
        }

        return carFix;
    }

    private void showKeyboard(View view) {
        Activity a = getActivity();

        if (a != null) {
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }
}
