package service.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


public abstract class TaskExecutor {
   public static final ThreadPoolExecutor EXECUTOR;

   static {
      // One thread serves tasks until the 2048-slot queue fills; with three threads busy and the
      // queue full, extra tasks are silently dropped.
      EXECUTOR = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(2048), runnable -> new Thread(runnable, "\u200bXI.kM.XI.XI.XI.K0"), new ThreadPoolExecutor.DiscardPolicy());
   }
}
