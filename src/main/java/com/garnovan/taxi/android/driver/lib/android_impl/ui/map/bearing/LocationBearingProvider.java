/*
 * Polls the injected locator once per second on an Android Handler loop while started, and appends
 * each location's provider, speed and bearing as a colon-separated line to bearing.txt on external
 * storage. start() posts the first refresh message, and each handled refresh posts the next one.
 * stop() clears the flag, drops queued refreshes and resets the stored bearing to 0.0. The file
 * writer is opened once in the constructor and shared by every refresh.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.bearing;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.ILocator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

@Singleton
public class LocationBearingProvider implements BearingProvider{
  
  private boolean isStarted = false;
  /**
   * The what code that marks refresh messages; any other message falls through to the default
   * Handler handling.
   */
  private static final int REFRESH_MESSAGE = 5001;
  private static final int REFRESH_RATE = 1000; 
  private BearingToNorthProvider.ChangeEventListener mChangeEventListener;
  private double mBearing = 0.0;
  private Handler mBearingHandler = null;
  @Inject
  private ILocator mLocator = null;
  /**
   * Appending writer to the log file; it stays null if opening fails, and each write checks for
   * that.
   */
  private OutputStreamWriter out = null;

  @Inject
  public LocationBearingProvider(Handler pMessageHandler) {
    try{
      File file = new File(Environment.getExternalStorageDirectory()+"/bearing.txt");
      
      if(!file.exists())
        file.createNewFile();
      // The true flag opens the stream in append mode, so lines from earlier runs are kept.
      out = new OutputStreamWriter(new FileOutputStream(file,true));
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // The no-argument Handler binds to the looper of the constructing thread, so refreshes run on
    // that thread.
    mBearingHandler = new Handler(){
      @Override
      public void handleMessage(Message msg) {
        if(msg.what == REFRESH_MESSAGE){
          // Without a source bean or an Android location nothing is written, but the loop below
          // still reschedules; a written line looks like gps:12.5:90.0.
          if(mLocator.getLocSourceBean() != null && mLocator.getLocSourceBean().getAndroidLocation() != null) {
            System.out.println(mLocator.getLocSourceBean().getAndroidLocation().getBearing());
            StringBuilder builder = new StringBuilder();
            builder.append(mLocator.getLocSourceBean().getAndroidLocation().getProvider())
                .append(":"+mLocator.getLocSourceBean().getAndroidLocation().getSpeed())
                .append(":"+mLocator.getLocSourceBean().getAndroidLocation().getBearing()+"\n");
            try {
              if(out != null) {
                out.write(builder.toString());
                // Flushed after each line so the text reaches the file as soon as it is written.
                out.flush();
              }
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          // The message reschedules itself every REFRESH_RATE ms (1000) while started. stop() clears
          // the flag and removes any queued message, so the loop ends.
          if(isStarted){
            mBearingHandler.sendEmptyMessageDelayed(REFRESH_MESSAGE,REFRESH_RATE);
          }
        }else{
          super.handleMessage(msg);
        }
      }
    };
  }

  @Override
  public void start() {
    // The guard keeps repeated start() calls from queuing a second, parallel refresh loop.
    if(!isStarted){
      isStarted = true;
      mBearingHandler.sendEmptyMessage(REFRESH_MESSAGE);
    }
  }

  @Override
  public void stop() {
    if(isStarted){
      isStarted = false;
      mBearingHandler.removeMessages(REFRESH_MESSAGE);
      mBearing = 0.0;
    }
  }

  @Override
  public boolean isStarted() {
    return isStarted;
  }

  @Override
  public double getBearing() {
    return mBearing;
  }

  @Override
  public void setChangeEventListener(BearingToNorthProvider.ChangeEventListener pListener) {
    this.mChangeEventListener = pListener;
  }
}
