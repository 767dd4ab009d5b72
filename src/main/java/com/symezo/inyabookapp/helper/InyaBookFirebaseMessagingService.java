/*
 * Handles incoming push messages and token refreshes. onMessageReceived copies the data payload
 * into a MsgModel and, for cancellation and fulfilment titles, passes the order ID to deleteNoti.
 * It then stores the message, shows a system notification and posts a sticky NotiEvent carrying
 * the order ID, in that order. A refreshed token is only posted on the default EventBus as a
 * NewFcmTokenEvent. msg_body is static state that sendNotification overwrites on each message.
 */
package com.symezo.inyabookapp.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.NotificationListActivity;
import com.symezo.inyabookapp.events.AppEvent;
import com.symezo.inyabookapp.model.MsgModel;
import com.symezo.inyabookapp.persistance.AppDB;

import org.greenrobot.eventbus.EventBus;

public class InyaBookFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Order-ID-and-read-flag text from the last sendNotification, shared by every instance; it is
     * empty until the first message arrives.
     */
    public static String msg_body="";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        MsgModel msgModel=new MsgModel();
        // A missing orderID falls back to 100; a non-numeric one makes parseInt throw
        // NumberFormatException, and nothing below runs.
        if(remoteMessage.getData().get("orderID")!=null)
            msgModel.setOrderID(Integer.parseInt(remoteMessage.getData().get("orderID")));
        else
            msgModel.setOrderID(100);
        msgModel.setBody(remoteMessage.getData().get("body"));
        msgModel.setTitle(remoteMessage.getData().get("title"));

        // The payload must carry a title, because equals is called on it directly; titles match
        // only exactly, case included.
        if (msgModel.getTitle().equals("Order Cancellation") ||
                msgModel.getTitle().equals("Wish Order Cancellation")) {
            // Runs before persistToDB below, so the incoming message is inserted only after
            // deleteNoti has run for its order ID.
            AppDB.getInstance(this).MsgDao().deleteNoti(msgModel.getOrderID());
        } else if (msgModel.getTitle().equals("Order Fulfilled")) {
            AppDB.getInstance(this).MsgDao().deleteNoti(msgModel.getOrderID());
        }

        msgModel.setType(remoteMessage.getData().get("type"));
        msgModel.setVoucherCode(remoteMessage.getData().get("voucherCode"));
        msgModel.setAccessTime(remoteMessage.getData().get("accessTime"));

        // These optional fields are set only when present, so the model keeps its own defaults
        // otherwise.
        if(remoteMessage.getData().get("bodyEng")!=null)
            msgModel.setBodyEng(remoteMessage.getData().get("bodyEng"));
        if(remoteMessage.getData().get("phoneNumber")!=null)
            msgModel.setPhoneNumber(remoteMessage.getData().get("phoneNumber"));
        if(remoteMessage.getData().get("trackingLink")!=null)
            msgModel.setTrackingLink(remoteMessage.getData().get("trackingLink"));

        // Every new message starts unread, and this 0 is also the second part of msg_body.
        msgModel.setIsRead(0);
        persistToDB(msgModel);
        sendNotification(msgModel);
        // The event is sticky, so a subscriber that registers later still receives the most recent
        // NotiEvent.
        EventBus.getDefault().postSticky(new AppEvent.NotiEvent(msgModel.getOrderID()));
    }

    @Override
    public void onNewToken(String token) {
        Log.d("FCM message", "Refreshed token");

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        // A plain post reaches only the subscribers registered at that moment; if there are none,
        // the token is not kept anywhere.
        EventBus.getDefault().post(new AppEvent.NewFcmTokenEvent(token));
    }

    private void persistToDB(MsgModel msgModel) {
        AppDB.getInstance(InyaBookFirebaseMessagingService.this).MsgDao().insertMsg(msgModel);
    }

    private void sendNotification(MsgModel msgModel) {
        msg_body=FcmTypeConverter.getFcmString(msgModel);
        Log.e("FCM message:sendnoti:  ",msg_body);
        Intent intent = NotificationListActivity.getNotificationDetailActivityIntent(InyaBookFirebaseMessagingService.this);
        // Needed because the activity is started from a service, which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // and replaces its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);


        String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";
        // Android 8.0 and later do not show notifications without a channel; creating the same
        // channel ID again keeps the settings the user already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        // The two branches differ only in setColor, which this newer branch adds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setColor(getResources().getColor(R.color.colorWhite))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSound(defaultSoundUri)
                    .setContentTitle(msgModel.getTitle())
                    .setContentText(msgModel.getBody())
                    .setContentIntent(pendingIntent);
        } else {
            notificationBuilder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSound(defaultSoundUri)
                    .setContentTitle(msgModel.getTitle())
                    .setContentText(msgModel.getBody())
                    .setContentIntent(pendingIntent);

        }

        if (mNotificationManager != null) {
            // The fixed ID 1 makes each new notification replace the previous one instead of
            // stacking.
            mNotificationManager.notify(1, notificationBuilder.build());
        }
    }
}
