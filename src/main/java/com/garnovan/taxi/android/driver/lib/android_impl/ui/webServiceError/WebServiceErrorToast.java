/*
 * Builds a short toast that fills the screen with an error message from a custom layout, parsing
 * the text as HTML. Static factories build it from a string or a string resource.
 * makeAndShowErrorToast hands the build-and-show step to OmgApplication's executeOnUIThread.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.garnovan.taxi.android.driver.lib.R;

public final class WebServiceErrorToast extends Toast {

	private View																			                																mView																				= null;

	private static final int                                                mDuration        																= 						Toast.LENGTH_SHORT;
	private TextView 																																txtErrorMessage																	= 						null;
	private Context 																																ctx																							= 						null;

	  /**
	   * Inflates web_service_error_toast as the toast's own view, and Gravity.FILL with zero
	   * offsets stretches it over the screen. txtErrorMessage is found here because both
	   * setErrorMessage overloads write to it.
	   */
	  public WebServiceErrorToast(Context context) {
	      super(context);
	      ctx = context;
	      LayoutInflater inflater = LayoutInflater.from(context);
	      mView = inflater.inflate(R.layout.web_service_error_toast, null);
	      setView(mView);
	      setGravity(Gravity.FILL, 0, 0);
	      txtErrorMessage = (TextView) mView.findViewById(R.id.txtErrorMessage);
	      setDuration(mDuration);
	  }
	   
	  public WebServiceErrorToast setErrorMessage(String errorMessage) {
		  // The text is parsed as HTML, so markup in localized strings renders and angle brackets
		  // are read as tags. Returns this so a factory can chain it after construction.
		  txtErrorMessage.setText(Html.fromHtml(errorMessage));
		  return this;
	  }

	  public WebServiceErrorToast setErrorMessage(int messageResID) {
		  return setErrorMessage(ctx.getResources().getString(messageResID));
	  }

	  public final static WebServiceErrorToast makeErrorToast(Context context, String message) {
		  return new WebServiceErrorToast(context)
				  				.setErrorMessage(message);
	  }
	  public final static WebServiceErrorToast makeErrorToast(Context context, int messageResID) {
		  return new WebServiceErrorToast(context).setErrorMessage(messageResID);
	  }
	  public final static void makeAndShowErrorToast(final Context context,final String message) {
      // Construction and show both happen inside the posted runnable, so the toast and its
      // inflated view are created on the UI thread.
      OmgApplication.getInstance().executeOnUIThread(new Runnable() {
        @Override
        public void run() {
          makeErrorToast(context, message).show();
        }
      });
	  }
	  public final static void makeAndShowErrorToast(final Context context,final int messageResID) {
      OmgApplication.getInstance().executeOnUIThread(new Runnable() {
        @Override
        public void run() {
          makeErrorToast(context, messageResID).show();
        }
      });
	  }
}
