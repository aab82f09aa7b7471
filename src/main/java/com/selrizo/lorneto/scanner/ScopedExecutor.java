/*
 * Forwards tasks to a wrapped executor until shutdown is called; after that, new tasks are dropped
 * silently.
 */
package com.selrizo.lorneto.scanner;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** A wrapper for an executor that can be shut down. */
public class ScopedExecutor implements Executor {

  public final Executor delegate;
  public final AtomicBoolean shutdownFlag = new AtomicBoolean();

  public ScopedExecutor(@NonNull Executor executor) {
    delegate = executor;
  }

  @Override
  public void execute(@NonNull Runnable runnable) {
    if (shutdownFlag.get()) {
      return;
    }
    // The flag is checked again when the task runs, so tasks queued before shutdown but not yet
    // started are skipped.
    delegate.execute(() -> runIfActive(runnable));
  }

  public void shutdown() {
    shutdownFlag.set(true);
  }

  public final void runIfActive(Runnable runnable) {
    if (shutdownFlag.get()) {
      return;
    }
    runnable.run();
  }
}
