package com.soltadex.taxistars.android.driver.ux1.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.UploadFCMTokenTask;

import java.util.UUID;

/**
 * Receives FCM messages and token refreshes. Every incoming message is re-broadcast inside this
 * app with the TS_MESSAGE action.
 */
public class TaxistarsFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "TSFMService";
    /**
     * Action of every re-broadcast intent. Receivers must filter on this exact string.
     */
    public static final String TS_MESSAGE = "TS_MESSAGE";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Only messages whose data map is non-empty reach this call. Notification-only
            // messages skip it but are still re-broadcast below.
            scheduleJob();
        }

        // Re-broadcast the message, with its notification title and body as extras.
        Intent messageIntent = remoteMessage.toIntent();
        if(messageIntent != null) {
            messageIntent.setAction(TS_MESSAGE);
            // Restricting the intent to this package keeps the payload away from other apps that
            // register for TS_MESSAGE.
            messageIntent.setPackage(getPackageName());
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // The title and body extras exist only when the message has a notification part.
            // Receivers get null from getStringExtra otherwise.
            if(notification!=null) {
                messageIntent.putExtra("title", notification.getTitle());
                messageIntent.putExtra("body", notification.getBody());
            }
            sendBroadcast(messageIntent);
        }

    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        // Upload the new token to the server.
         sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Uploads the FCM token through the driver service.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Both callbacks are empty, so the upload's outcome is not reported anywhere from this
        // service.
        ITaskOnComplete<Void> callback = new ITaskOnComplete<Void>() {
            @Override
            public void onComplete(Void result, UUID taskUUID) {

            }

            @Override
            public void onError(Throwable error, UUID taskUUID) {

            }

        };

        // The proxy is looked up through GuiceIngector on each token refresh, not cached in this
        // service.
        UploadFCMTokenTask task = new UploadFCMTokenTask(token,GuiceIngector.getInstance(DriverServiceProxy.class),callback,null);
        task.execute(2);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, String title) {
        Intent intent = new Intent(this, ActivityDispatcherMultiUX.class);
        // If the dispatcher activity is already in the task, the activities above it are finished
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(com.garnovan.taxi.android.driver.lib.R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(com.garnovan.taxi.android.driver.lib.R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed. It does not change the
            // importance that channel already has.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
