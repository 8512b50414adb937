/*
 * Runs a change-password form with fields for the current password, a new one and its
 * confirmation, each paired with a status icon. When the current-password field loses focus, its
 * text is compared with the password held in the model's driver bean; a match sets the field's
 * icon to accepted, and a mismatch opens a wrong-password dialog. The confirm button reruns that
 * comparison, then checks that both new fields are filled and equal. Each failed check opens a
 * dialog whose dismissal callback clears and refocuses the field at fault and brings the keyboard
 * back. Once every check passes, ResetPasswordTask runs under a progress dialog, and on success
 * its result string is stored as the bean's password.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.DialogsUX1;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogType;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.ResetPasswordTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;

import java.util.UUID;

/**
 * Handles clicks for the back and confirm buttons; the fields are handled by the focus and editor
 * listeners set in onViewInflated.
 */
public class DFMenuProfileChangePasswordFragment extends BaseTSWithINternalStatesFragment
        implements View.OnClickListener {

    private EditText edtOldPassword = null;
    private EditText edtNewPassword = null;
    private EditText edtNewPasswordConfirm = null;
    /**
     * Status icons are reset to the fail image on resume and after each error; only the
     * old-password icon is ever set to the yes image, when the text matches.
     */
    private ImageView imgOldPassword = null;
    private ImageView imgNewPassword = null;
    private ImageView imgNewPasswordConfirm = null;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the fragment; used
     * for focus, text and keyboard work, while the injected mHandler carries the task callbacks'
     * UI work.
     */
    private Handler handler = new Handler();
    /**
     * True while the focus check may run. It is set false just before the wrong-password dialog
     * opens, and set true again only inside the runnables posted by onResume and the error
     * handlers, so focus leaving for the dialog cannot open a second one.
     */
    private boolean isFocusCheckAwolled = true;

    /**
     * The injected fields are filled in by the injector and stay null until it has run on this
     * fragment.
     */
    @Inject
    private DialogsUX1 mDialogs = null;
    @Inject
    private DriverServiceProxy mProxy = null;
    @Inject
    private Handler mHandler = null;
    @Inject
    private TaxiStarsExceptionHandler mExceptionHandler = null;
    @Inject
    private ICommunicator mCommunicator = null;
    @Inject
    private TSCommunicationService mTSCommService = null;
    @Inject
    private IProgressDialogManager mProgressDialogManager = null;

    private Context mContext = null;

    // Constructors -----------------------------------------------------------

    public DFMenuProfileChangePasswordFragment() {
        super("STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD");
        mLayoutID = R.layout.ux1_menu_profile_change_password_fragment;
    }

    public DFMenuProfileChangePasswordFragment(IDriverPreferencies preferencies, DriverModel model,
                                               DriverStatesCommands commands) {
        super(preferencies, model, commands, "STATE_VISUAL_MENU_PROFILE_CHANGE_PASSWORD");
        mLayoutID = R.layout.ux1_menu_profile_change_password_fragment;
    }

    // Init ------------------------------------------------------------------

    @Override
    protected void onViewInflated() {

        // --------------------------------------------------------------
        // Find password controls and set focus listeners

        edtOldPassword = (EditText)
                view.findViewById(R.id.edtMenuProfileChangePasswordPassword);
        edtNewPassword = (EditText)
                view.findViewById(R.id.edtMenuProfileChangePasswordNewPassword);
        edtNewPasswordConfirm = (EditText)
                view.findViewById(R.id.edtMenuProfileChangePasswordConfirmNewPassword);

        // One listener serves all three fields, but it only acts when the view id is the
        // old-password field.
        edtOldPassword.setOnFocusChangeListener(edtFocusListener);
        edtNewPassword.setOnFocusChangeListener(edtFocusListener);
        edtNewPasswordConfirm.setOnFocusChangeListener(edtFocusListener);

        imgOldPassword = (ImageView)
                view.findViewById(R.id.imgMenuProfileChangePasswordPassword);
        imgNewPassword = (ImageView)
                view.findViewById(R.id.imgMenuProfileChangePasswordNewPassword);
        imgNewPasswordConfirm = (ImageView)
                view.findViewById(R.id.imgMenuProfileChangePasswordConfirmNewPassword);

        // --------------------------------------------------------------
        // Set buttons

        view.findViewById(R.id.dualButtonButton1)
                .setTag("loc=menuProfileChangePasswordButtonBack");
        view.findViewById(R.id.dualButtonButton2)
                .setTag("loc=menuProfileChangePasswordButtonConfirm");

        view.findViewById(R.id.dualButtonButton1)
                .setOnClickListener(this);
        view.findViewById(R.id.dualButtonButton2)
                .setOnClickListener(this);

        // Done on the confirm field is passed to the focus listener as a loss of focus; returning
        // false leaves the event unconsumed, so the IME's own Done handling still runs.
        edtNewPasswordConfirm
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (v.getId() == R.id.edtMenuProfileChangePasswordConfirmNewPassword &&
                                actionId == EditorInfo.IME_ACTION_DONE) {

                            edtFocusListener.onFocusChange(v, false);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when leaving the screen so that it does not stay open over whatever
        // is shown next.
        hideKeyboard(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // -------------------------------------------------------------
        // Clear password fields and reset status icons

        edtOldPassword.setText("");
        edtNewPassword.setText("");
        edtNewPasswordConfirm.setText("");

        imgOldPassword.setImageResource(R.drawable.ux1_icon_status_fail_change_password);
        imgNewPassword.setImageResource(R.drawable.ux1_icon_status_fail_change_password);
        imgNewPasswordConfirm.setImageResource(R.drawable.ux1_icon_status_fail_change_password);

        // -------------------------------------------------------------
        // Show keyboard

        handler.post(new Runnable() {
            @Override
            public void run() {

                showKeyboard(edtOldPassword);
                edtOldPassword.requestFocus();

                isFocusCheckAwolled = true;
            }
        });
    }

    // Change password implementation -----------------------------------------

    private boolean isPasswordCorrect() {

        // Exact, case-sensitive match against the bean's password, with no trimming, so a trailing
        // space makes it fail.
        String oldPSW = edtOldPassword.getText().toString();
        String prefsPSW = mModel.getDriverBean().getPassword();

        if (!prefsPSW.equals(oldPSW)) {
            return false;
        }
        return true;
    }

    /**
     * Kept as fields so that the runnable posted at the end of isChangePasswordFormDataOK can read
     * them after the method returns; each call first resets them to null.
     */
    EditText errorView = null;
    ImageView referedImageView = null;

    /**
     * Checks run in order and stop at the first failure: old password matches, new password not
     * blank, confirmation not blank, then new equals confirmation. For example, a correct old
     * password, new "abc" and confirmation "abd" fail only the last check and mark the
     * confirmation field. Blank checks trim, but the equality check does not, so " a" and "a"
     * differ.
     */
    private boolean isChangePasswordFormDataOK() {

        errorView = null;
        referedImageView = null;

        // Check, if old password is correct
        if (!isPasswordCorrect()) {
            errorView = edtOldPassword;
            referedImageView = imgOldPassword;

            mDialogs.showDialog(mContext,
                    DialogType.MENU_PROFILE_CHANGE_PASSWORD_WRONG_PASSWORD,
                    errorView, callbacks);

        }
        // Check if new password is non empty
        else if (edtNewPassword.getText().toString().trim().equals("")) {
            errorView = edtNewPassword;
            referedImageView = imgNewPassword;

            mDialogs.showDialog(mContext,
                    DialogType.MENU_PROFILE_CHANGE_PASSWORD_NEW_PASSWORD_EMPTY,
                    errorView, callbacks);

        }
        // Check if new password confirm field is non empty
        else if (edtNewPasswordConfirm.getText().toString().trim().equals("")) {
            errorView = edtNewPasswordConfirm;
            referedImageView = imgNewPasswordConfirm;

            mDialogs.showDialog(mContext,
                    DialogType.MENU_PROFILE_CHANGE_PASSWORD_NEW_PASSWORD_CONFIRM_EMPTY,
                    errorView, callbacks);

        }
        // Check if new password and new confirmed password are equals
        else if (!edtNewPassword.getText().toString()
                .equals(edtNewPasswordConfirm.getText().toString())) {
            errorView = edtNewPasswordConfirm;
            referedImageView = imgNewPasswordConfirm;

            mDialogs.showDialog(mContext,
                    DialogType.MENU_PROFILE_CHANGE_PASSWORD_NEW_PASSWORD_NOT_EQUAL,
                    errorView, callbacks);
        } else {
            return true;
        }

        // Put error textview on clear status
        if (errorView != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    errorView.setText("");
                    errorView.requestFocus();
                    referedImageView
                            .setImageResource(R.drawable.ux1_icon_status_fail_change_password);
                }
            });
        }

        return false;
    }

    private void hideKeyboard(View view) {

        InputMethodManager inputManager = (InputMethodManager) OmgApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flag 0 hides the keyboard however it was opened, using the view's application window
        // token.
        inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    private void showKeyboard(View view) {
        // toggleSoftInput flips the keyboard rather than forcing it open. It is posted so that it
        // runs after any focus request already queued on the same handler.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Show keyboard
                InputMethodManager imm = (InputMethodManager) OmgApplication.getInstance()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
    }

    /**
     * Runs when a validation dialog closes. The view given to showDialog decides which field is
     * reset, and a null view is ignored. Mismatch errors from the confirm button pass the
     * confirmation field, so they land in newPasswordConfirmError.
     */
    private IDialogCallbacks callbacks = new IDialogCallbacks() {

        @Override
        public void dismissed(View view) {
            if (view == null) return;

            if (view.getId() == R.id.edtMenuProfileChangePasswordPassword) {
                oldPasswordError();
            } else if (view.getId() == R.id.edtMenuProfileChangePasswordNewPassword) {
                newPasswordError();
            } else if (view.getId() == R.id.edtMenuProfileChangePasswordConfirmNewPassword) {
                newPasswordConfirmError();
            }
        }
    };

    /**
     * Old password didn't match, clear old password field, set keyboard to visible and set old password freeze to false
     */
    private void oldPasswordError() {

        handler.post(new Runnable() {

            @Override
            public void run() {
                edtOldPassword.setText("");
                edtOldPassword.requestFocus();
                imgOldPassword.setImageResource(R.drawable.ux1_icon_status_fail_change_password);

                // Set after requestFocus, because focus changes raised by that call reach the
                // listener at once and must not start a fresh check.
                isFocusCheckAwolled = true;
            }
        });
        // Posted after the runnable above on the same handler, so the keyboard toggles only once
        // the field is cleared and focused.
        showKeyboard(edtOldPassword);
    }

    /**
     * Show keyboard and clear new password fields, set freeze to false.
     */
    private void newPasswordError() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Both new-password icons go back to fail, but only the new-password field is
                // cleared; the confirmation keeps its text.
                edtNewPassword.setText("");
                edtNewPassword.requestFocus();
                imgNewPassword.setImageResource(R.drawable.ux1_icon_status_fail_change_password);
                imgNewPasswordConfirm
                        .setImageResource(R.drawable.ux1_icon_status_fail_change_password);

                isFocusCheckAwolled = true;
            }
        });
        showKeyboard(edtNewPassword);
    }

    /**
     * Show keyboard and clear new password confirm field, set freeze to false.
     */
    private void newPasswordConfirmError() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                edtNewPasswordConfirm.setText("");
                edtNewPasswordConfirm.requestFocus();
                imgNewPasswordConfirm.setImageResource(R.drawable.ux1_icon_status_fail_change_password);

                isFocusCheckAwolled = true;
            }
        });
        showKeyboard(edtNewPasswordConfirm);
    }

    /**
     * Acts only on the old-password field, only when it loses focus, only while the flag is true,
     * and only when its trimmed text is not empty. A blank field leaves the icon as it was.
     */
    private View.OnFocusChangeListener edtFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Validate old password
            if (!hasFocus && isFocusCheckAwolled) {

                if (v.getId() == R.id.edtMenuProfileChangePasswordPassword) {

                    if(!edtOldPassword.getText().toString().trim().equals("")){
                        if (!isPasswordCorrect()) {
                            hideKeyboard(edtOldPassword);

                            // Turned off before showDialog so that focus leaving the field for the
                            // dialog cannot trigger this check again; the dismiss callback's
                            // runnable turns it back on.
                            isFocusCheckAwolled = false;

                            mDialogs.showDialog(mContext,
                                    DialogType.MENU_PROFILE_CHANGE_PASSWORD_WRONG_PASSWORD,
                                    edtOldPassword, callbacks);

                        } else {
                            imgOldPassword.setImageResource(R.drawable.ux1_icon_status_yes_change_password);
                        }
                    }
                }
            }
        }
    };

    // Listeners --------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Back only sends the hide event; any typed text stays until the next onResume clears it.
        if (v.getId() == R.id.dualButtonButton1) {
            // ----------------------------------------------------------
            // Go back

            hideFragment();

        } else if (v.getId() == R.id.dualButtonButton2) {
            // ----------------------------------------------------------
            // Check input & change password

            if (isChangePasswordFormDataOK()) {
                // Sends the untrimmed new password, the same string that was compared with the
                // confirmation.
                changePassword(edtNewPassword.getText().toString());
            }
        }
    }

    // Services ---------------------------------------------------------------

    private void changePassword(final String pswNew) {

        // Progress opens before the task starts and is closed in both callbacks through
        // dismissProgress.
        mProgressDialogManager.showProgress(4);

        // Every UI effect in these callbacks goes through mHandler.post, so dialogs and progress
        // changes run on that handler's thread whichever thread calls back.
        new ResetPasswordTask(mProxy, pswNew, new ITaskOnComplete<String>() {

            @Override
            public void onError(final Throwable error, UUID uuid) {

                error.printStackTrace(System.out);
                dismissProgress();

                // EasyTaxiServiceRequestFailed gets the dedicated password-change error dialog;
                // any other throwable goes to the shared exception handler's error box.
                if (error instanceof EasyTaxiServiceRequestFailed) {
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            mDialogs.showDialog(
                                    mContext,
                                    DialogType.MENU_PROFILE_CHANGE_PASSWORD_ERROR, null, null);
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            mExceptionHandler.showErrorBox(error);
                        }
                    });
                }
            }

            @Override
            public void onComplete(String result, UUID uuid) {

                dismissProgress();

                // Keep the stored driver password in sync with the task result
                DriverBeanWraper driver = mModel.getDriverBean();

                // A null driver bean skips the update, but the success dialog is still shown.
                if (driver != null) {
                    driver.setPassword(result);
                }

                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The result dialogs pass no view and no callbacks, so closing them resets
                        // no field.
                        mDialogs.showDialog(mContext,
                                DialogType.MENU_PROFILE_CHANGE_PASSWORD_SUCCESFULL, null, null);
                    }
                });
            }
        }, null).execute();
    }

    // Fragment life cycle ----------------------------------------------------

    private void hideFragment() {
        // Counterpart of the show event that the profile screen's change-password button sends to
        // the same parent.
        sendEventToParent("EVENT_MENU_CHANGE_PASSWORD_HIDE");
    }

    private void dismissProgress() {
        // Posted to mHandler like the result dialogs. Both callbacks call this before posting
        // their dialog, so in post order the progress closes first.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                mProgressDialogManager.dismissProgress();
            }
        });
    }

    @Override
    protected void onStateChanged(String state) {
    }
}
