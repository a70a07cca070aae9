package service.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.NamedThreadPoolExecutor;

public abstract class TaskExecutor {
   public static final ThreadPoolExecutor EXECUTOR;

   static {
      // One thread serves tasks until the 2048-slot queue fills; with three threads busy and the
      // queue full, extra tasks are silently dropped.
      EXECUTOR = new NamedThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(2048), new ThreadPoolExecutor.DiscardPolicy(), "\u200bXI.kM.XI.XI.XI.K0", true);
   }
}
