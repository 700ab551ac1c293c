package com.dralerix.melteno.template;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.dralerix.melteno.common.GameHandlerInterface;
import com.dralerix.melteno.common.PubShareService;
import com.g6677.game.spread.SpreadDialog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tinypiece.android.common.support.UISupport;
import com.tp.android.princesspjparty.MaternityDoctor;
import com.tp.android.princesspjparty.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // String.valueOf turns a missing "action" key into the text "null", so the equals checks
        // below never see a null and an absent action matches no branch.
        String actionvalue = String.valueOf(remoteMessage.getData().get("action"));
        // A "store" message with only a data payload has no title or body to show, and is dropped.
        if (actionvalue.equals("store") && remoteMessage.getNotification() != null) {
            final PubShareService pubService = PubShareService.getInstance();
            // The handler is cast to Activity below, so whatever was registered with
            // PubShareService must be an Activity; with no handler the message is dropped.
            final GameHandlerInterface act = pubService.getGameHandler();

            Runnable r = new Runnable() {

                @Override
                public void run() {

                    String alertTitle = String.valueOf(remoteMessage.getNotification().getTitle());
                    String alertMessage = String.valueOf(remoteMessage.getNotification().getBody());

                    // A missing "icon" key becomes the text "null" rather than null, and that text
                    // is what reaches setAppIcon. Without a "url" key, OK only closes the dialog.
                    final String urlvalue = remoteMessage.getData().get("url");
                    String iconvalue = String.valueOf(remoteMessage.getData().get("icon"));

                    final SpreadDialog dialog = new SpreadDialog((Activity) act);
                    dialog.setAppName(alertTitle);
                    dialog.setDescText(alertMessage);
                    dialog.setAppIcon(iconvalue);
                    dialog.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Both buttons hide the system UI before dismissing, so immersive mode
                            // comes back whichever one the user taps.
                            UISupport.getInstance().hideSystemUI();
                            dialog.dismiss();

                            if (urlvalue != null) {
                                Uri uri = Uri.parse(urlvalue);
                                ((Activity) act).startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        }
                    });

                    dialog.setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UISupport.getInstance().hideSystemUI();
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            };

            // The dialog is built inside a Runnable handed to the game handler, because FCM calls
            // this method off the main thread and the dialog must be shown from the handler's
            // thread.
            if (act != null) {
                act.loadHandlerPostMethod(r);
            }
        }
        // The "message" and "download" actions are recognised but take no action.
        if (actionvalue.equals("message")) {

        }

        if (actionvalue.equals("download")) {

        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        // CLEAR_TOP brings an existing MaternityDoctor instance to the front instead of stacking a
        // new copy on top of it.
        Intent intent = new Intent(this, MaternityDoctor.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, so a second tap on the same
        // notification does nothing.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("FCM Message")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID of 0 means each new notification replaces the one before.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
