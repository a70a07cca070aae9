package service.pool;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


public final class ServiceBinder implements ServiceConnection {
   public static final ThreadPoolExecutor EXECUTOR;
   public boolean connected = false;
   // Holds the most recently connected binder
   public final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue(1);

   static {
      EXECUTOR = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(2048), runnable -> new Thread(runnable, "\u200bXI.kM.XI.XI.XI.XI"), new ThreadPoolExecutor.DiscardPolicy());
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      // The binder is handed off through the pool; if that pool's queue is full, the task is
      // discarded and the binder never reaches the queue.
      EXECUTOR.execute(new Runnable() {
         @Override
         public final void run() {
            try {
               System.currentTimeMillis();
               // The queue holds one item, so offer drops this binder while an earlier one is
               // still waiting to be taken.
               ServiceBinder.this.queue.offer(service);
            } catch (Throwable e) {
            }

         }
      });
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
     System.currentTimeMillis();
   }
}
