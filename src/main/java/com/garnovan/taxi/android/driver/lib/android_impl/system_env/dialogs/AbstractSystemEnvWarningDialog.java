package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

/**
 * Base for full-screen warning dialogs that cannot be canceled. Subclasses pass the layout to
 * inflate and look up its views right after super() returns.
 */
public abstract class AbstractSystemEnvWarningDialog extends Dialog {

   protected Activity mActivity = null;
   protected IDriverPreferencies mPreferencies = null;

   /**
    * Static, so every instance shares the size measured by the most recently constructed dialog.
    */
   private static int mDisplayWidth = 0;
   private static int mDisplayHeight = 0;

   private AbstractSystemEnvWarningDialog(Context paramContext, int paramInt) {
      super(paramContext, paramInt);
   }

   private AbstractSystemEnvWarningDialog(Context paramContext, boolean paramBoolean, DialogInterface.OnCancelListener paramOnCancelListener) {
      super(paramContext, false, (DialogInterface.OnCancelListener) null);
   }

   public AbstractSystemEnvWarningDialog(Activity paramActivity, IDriverPreferencies preferencies, int paramInt) {
      this(paramActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
      setCancelable(false);
      mActivity = paramActivity;
      mPreferencies = preferencies;
      mDisplayWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
      mDisplayHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
      getWindow().setBackgroundDrawableResource(R.color.dialog_system_env_background_color);
      WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
      localLayoutParams.copyFrom(getWindow().getAttributes());
      // -1 is MATCH_PARENT, so the window fills the whole screen.
      localLayoutParams.width = -1;
      localLayoutParams.height = -1;
      getWindow().setAttributes(localLayoutParams);
      // Subclass constructors call findViewById as soon as this returns, so the content view must
      // be set here.
      setContentView(paramInt);
   }

   protected int getDisplayWidth() {
      return mDisplayWidth;
   }

   protected int getDisplayHeight() {
      return mDisplayHeight;
   }

   /**
    * A null uri sends the bare action. Any non-null uri sets the data to the store details link
    * for this app's package. The action starts in a new task.
    */
   protected void startActivity(String paramString, Uri paramUri) {
      Intent localIntent = new Intent(paramString);
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (paramUri != null) {
         localIntent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
      }
      startActivity(localIntent);
   }

   protected void startActivity(Intent paramIntent) {
      if (paramIntent != null) {
         mActivity.startActivity(paramIntent);
      }
   }
}
