package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts: callers register, unregister and match receivers on these maps under the
 * receivers lock, queue a PendingBroadcast and send message 1; the handler then delivers it on the
 * main thread.
 */
public final class LocalBroadcaster {
    /**
     * LOCK guards only the creation of the singleton. The maps and the queue are guarded by the
     * receivers map.
     */
    private static final Object LOCK = new Object();
    private static LocalBroadcaster instance;

    public final Context appContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverEntry>> actions = new HashMap<>();
    public final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();
    public final Handler handler;

    private LocalBroadcaster(Context context) {
        this.appContext = context;
        // Bound to the main looper, so delivery always runs on the main thread, whatever thread
        // sent message 1.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    deliverPendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static LocalBroadcaster getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Holds the application context, so the singleton never keeps the first caller's
                // activity alive.
                instance = new LocalBroadcaster(context.getApplicationContext());
            }
            return instance;
        }
    }

    // Takes the queue under the lock, then calls each receiver that was not unregistered meanwhile.
    void deliverPendingBroadcasts() {
        // Loops because onReceive may queue more broadcasts. Those are taken on the next pass,
        // until the queue is empty.
        while (true) {
            PendingBroadcast[] broadcasts;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                // The queue is copied and cleared under the lock, and receivers run outside it.
                // Other threads can then register or send while onReceive runs.
                broadcasts = pendingBroadcasts.toArray(new PendingBroadcast[0]);
                pendingBroadcasts.clear();
            }
            for (PendingBroadcast broadcast : broadcasts) {
                for (ReceiverEntry entry : broadcast.receivers) {
                    // dead is read at delivery time, so unregistering after a broadcast is queued
                    // still stops the call.
                    if (!entry.dead) {
                        entry.receiver.onReceive(appContext, broadcast.intent);
                    }
                }
            }
        }
    }

    /** One registration: a receiver with its filter; dead once unregistered. */
    public static final class ReceiverEntry {
        public final BroadcastReceiver receiver;
        public final IntentFilter filter;
        public boolean broadcasting;
        public boolean dead;

        public ReceiverEntry(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    /** An intent waiting for delivery with the entries it matched. */
    public static final class PendingBroadcast {
        public final Intent intent;
        public final ArrayList<ReceiverEntry> receivers;

        public PendingBroadcast(Intent intent, ArrayList<ReceiverEntry> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
