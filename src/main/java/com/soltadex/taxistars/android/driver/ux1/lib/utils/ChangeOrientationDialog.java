/*
 * Full-screen confirmation dialog that asks the driver whether to change the screen orientation,
 * built on the shared two-button payment layout. The caller supplies the listener for the confirm
 * button, and the dialog handles the cancel button itself by dismissing. All texts come from the
 * injected preferences, so the member injection done in the constructor has to happen before
 * onCreate runs.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class ChangeOrientationDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Attached as-is to the first (confirm) button. The dialog does not dismiss itself on confirm,
     * so closing it after confirming is left to this listener.
     */
    private View.OnClickListener confirmChangeOrientationListener = null;

    @Inject
    private IDriverPreferencies mPreferencies = null;

    public ChangeOrientationDialog(Context context,
                                   int theme,
                                   View.OnClickListener confirmChangeOrientationListener) {
        super(context, theme);
        this.confirmChangeOrientationListener = confirmChangeOrientationListener;
        // Fills the @Inject field mPreferencies, which onCreate reads. The call runs after the
        // listener is stored, so everything is set before show triggers onCreate.
        GuiceIngector.injectMembers(this);
    }

    public ChangeOrientationDialog(Context context,
                                   View.OnClickListener confirmChangeOrientationListener) {
        // Defaults to a light, title-less, full-screen theme.
        this(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen, confirmChangeOrientationListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starting from a copy of the current window attributes keeps every other setting and only
        // stretches the window to fill the screen both ways.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);

        setContentView(R.layout.ux1_payment_dialog_header_message_two_buttons);

        ((TextView) findViewById(R.id.txtPaymentDialogHeaderMessageTwoButtonsHeader)).setText("");
        ((TextView) findViewById(R.id.txtPaymentDialogHeaderMessageTwoButtonsMessage)).setText(mPreferencies.getString(R.string.changeScreenOrientationMessage));

        ((Button) findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton1)).setText(mPreferencies.getString(R.string.changeScreenOrientationConfirm));
        ((Button) findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton2)).setText(mPreferencies.getString(R.string.changeScreenOrientationCancel));

        // The confirm button gets the caller's listener rather than this object, so onClick here
        // only ever receives clicks from the cancel button.
        findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton1).setOnClickListener(confirmChangeOrientationListener);
        findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton2).setOnClickListener(this);



    }

    public void onClick(View v) {
        // The id is checked because this object is registered only on the second button; any other
        // view id is ignored.
        if (v.getId() == R.id.btnPaymentDialogHeaderMessageTwoButtonsButton2) {
            this.dismiss();
        }
    }
}
