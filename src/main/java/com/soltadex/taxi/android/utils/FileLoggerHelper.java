/*
 * Sends application log messages to a file on device storage and, optionally, to the console.
 * installFileLoggerHelper records a thread-id baseline, installs a new instance with L and names
 * the calling thread. commonlog is reached from both log and warn. It builds a line tagged with a
 * thread id relative to that baseline and with a registered thread name, then appends the line to
 * the file. The static firstThreadId baseline is shared by all instances, while the threadNames
 * map belongs to each instance and is filled by registerThread.
 */
package com.soltadex.taxi.android.utils;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.utils.AbstractLoggerHelper;
import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class FileLoggerHelper extends AbstractLoggerHelper {

    /**
     * Holds -1 until installFileLoggerHelper runs; while it is -1, commonlog prints "xxx" instead
     * of a relative thread id.
     */
    public static int firstThreadId=-1;


    // ------------------------------------------------
    // Statics
    // ------------------------------------------------
    public static void installFileLoggerHelper()    {
        if(firstThreadId==-1)   {
            // The baseline is one below the installing thread's id, so that thread logs as 1. For
            // example, tid 4200 gives a baseline of 4199, and a thread with tid 4210 logs as "
            // 11". A later install keeps the first baseline.
            firstThreadId = android.os.Process.myTid()-1;
        }

        // A new helper instance is created on every call, so its threadNames map starts empty.
        L.installHelper( new FileLoggerHelper());
        L.registerThread("    ui");
        if(DevConstants.isDevTestBuild)
            L.log("started");
    }



    //-------------------------------------------------------------------
    public String logFileName_ = "taxi_driver.log";
    /**
     * Resolved lazily on the first write. Changing logFileName_ after that has no effect on where
     * lines go.
     */
    public String fileName_;


    // -------------------------------------------------------------------
    public FileLoggerHelper()   {
    }


    // -------------------------------------------------------------------
    Map<Integer, String> threadNames = new HashMap();

    // -------------------------------------------------------------------
    @Override
    public void log(String message, Throwable t)  {
        commonlog("log ",message,t);
    }

    // -------------------------------------------------------------------
    @Override
    public void warn(String message, Throwable t) {
        commonlog("warn",message,t);
    }

    // -------------------------------------------------------------------
    public synchronized void commonlog(String prefix, String message, Throwable t) {
        // Placeholder used when no baseline has been recorded yet.
        String threadInfo="xxx";
        if(firstThreadId!=-1)   {
            int myThreadId = android.os.Process.myTid();
            int tid = (myThreadId - firstThreadId);
            threadInfo = tid+"";


            // A thread whose id is below the baseline gets a negative number, so the raw tid and
            // the baseline are appended to make the line traceable.
            if(tid<0)   {
                threadInfo+=" ("+android.os.Process.myTid()+" / "+firstThreadId+")";
            }


            // Left-pads to at least three characters so the columns line up, e.g. "7" becomes "
            // 7"; longer values are left as they are.
            while(threadInfo.length()<3) {
                threadInfo=" "+threadInfo;
            }
        }

        // Threads that never called registerThread on this instance are shown as " N/A  ".
        String threadName = threadNames.get(android.os.Process.myTid());
        if(threadName == null)  {
            threadName = " N/A  ";
        }

        threadInfo+= "]["+threadName;

        String log = buildLogString(prefix, message, threadInfo, t);
        // commonlog is synchronized on the helper, so lines written from different threads are
        // appended one at a time and do not interleave.
        logToFile(log);
        if(DevConstants.fileLoggerLogAlsoToConsole)   {
            System.out.print(log);
        }

        // The stack trace goes to standard error through printStackTrace; logToFile does not write
        // it here.
        if(t!=null) {
            t.printStackTrace();
        }
    }

    // -------------------------------------------------------------------
    protected void logToFile(String line) {
        if(fileName_ == null)  {
            fileName_ = OmgApplication.getInstance().getContext().getExternalFilesDir(null)+"/"+logFileName_;
        }

        try {
            // Opened in append mode, so the file keeps growing across calls and app runs; it is
            // opened and closed again for every line.
            FileOutputStream fos = new FileOutputStream(fileName_, true);
            try {
                fos.write(line.getBytes());
            } finally {
                fos.close();
            }
        } catch (Throwable e) {
            // Any failure, including an unavailable context, falls back to printing the line so
            // the message is still emitted.
            System.out.println("[logToFile] "+line);
        }
    }

    // -------------------------------------------------------------------
    @Override
    public synchronized void registerThread(String name) {
        // Threads are keyed by their kernel thread id.
        int tid = android.os.Process.myTid();
        String oldName = threadNames.get(tid);
        // Naming the same thread twice is treated as an error. The monitor is reentrant, so the
        // warning does not deadlock even if L routes it back to this helper.
        if(oldName!=null)   {
            L.warn("(oldName != null) ["+oldName+" / "+name+"]");
            throw new RuntimeException("(oldName != null)");
        }

        threadNames.put(tid, name);
    }
}
