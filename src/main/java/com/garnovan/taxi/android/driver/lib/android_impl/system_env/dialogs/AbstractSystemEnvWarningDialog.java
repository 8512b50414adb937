/*
 * Base for full-screen, non-cancelable warning dialogs. The public constructor applies a
 * fullscreen light theme, a background color and a match-parent window, then inflates the
 * subclass's layout. Along the way it records the screen size in static fields, which subclasses
 * read through getDisplayWidth and getDisplayHeight to size their content. It also keeps the
 * owning activity so subclasses can launch intents through it.
 */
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

public abstract class AbstractSystemEnvWarningDialog extends Dialog {

   /**
    * Used to read the display size and package name, and to start intents, so it must be a live
    * activity.
    */
   protected Activity mActivity = null;
   protected IDriverPreferencies mPreferencies = null;

   /**
    * Static, so the width and height are shared by all instances. Each construction overwrites
    * them with the current activity's display size in pixels.
    */
   private static int mDisplayWidth = 0;
   private static int mDisplayHeight = 0;

   private AbstractSystemEnvWarningDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   private AbstractSystemEnvWarningDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
      super(context, false, (DialogInterface.OnCancelListener) null);
   }

   public AbstractSystemEnvWarningDialog(Activity activity, IDriverPreferencies preferencies, int layoutResId) {
      // Goes through the private theme constructor. Because setCancelable(false) is set, the back
      // key does not close any of these dialogs.
      this(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
      setCancelable(false);
      mActivity = activity;
      mPreferencies = preferencies;
      mDisplayWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
      mDisplayHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
      getWindow().setBackgroundDrawableResource(R.color.dialog_system_env_background_color);
      WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      // Copies the current window attributes first, so only the width and height change.
      layoutParams.copyFrom(getWindow().getAttributes());
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
      getWindow().setAttributes(layoutParams);
      // The layout is inflated last, so subclasses may call findViewById only after this
      // constructor returns.
      setContentView(layoutResId);
   }

   protected int getDisplayWidth() {
      return mDisplayWidth;
   }

   protected int getDisplayHeight() {
      return mDisplayHeight;
   }

   /**
    * A null uri leaves the intent without data, which the settings dialogs rely on. For a non-null
    * uri, the data set is the store details link built from this package name.
    */
   protected void startActivity(String action, Uri uri) {
      Intent intent = new Intent(action);
      // The intent gets FLAG_ACTIVITY_NEW_TASK, so the target starts in its own task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (uri != null) {
         intent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
      }
      startActivity(intent);
   }

   protected void startActivity(Intent intent) {
      // A null intent is ignored. ActivityNotFoundException from the launch reaches the caller.
      if (intent != null) {
         mActivity.startActivity(intent);
      }
   }
}
