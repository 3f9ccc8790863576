/*
 * Runs scheduled work on the thread that asks for it, not on a pool. Direct scheduling runs a task
 * at once, after sleeping out any delay first. A worker puts each task in a priority queue ordered
 * by due time, then by arrival number. The first thread to enqueue drains that queue, while
 * enqueues made from inside a running task only add to it, so tasks run one after another instead
 * of nesting. SleepingRunnable wraps each worker task so it waits for its due time and does
 * nothing once the worker is disposed.
 */
package scheduling;

import hg.Scheduler;

import disposables.Disposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import lg.EmptyDisposable;

import yg.SchedulerHooks;

/** Scheduler that queues and executes tasks on the current thread in one of the work methods. */
public final class TrampolineScheduler extends Scheduler {

  private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

  TrampolineScheduler() {}

  public static TrampolineScheduler getInstance() {
    return INSTANCE;
  }

  @Override
  public Worker createWorker() {
    return new TrampolineWorker();
  }

  @Override
  public Disposable scheduleDirect(Runnable run) {
    // Whatever the hook returns runs right here, so this call returns only after the task has
    // finished; the returned disposable has nothing left to cancel.
    SchedulerHooks.onSchedule(run).run();
    return EmptyDisposable.INSTANCE;
  }

  @Override
  public Disposable scheduleDirectDelayed(Runnable run, long delay, TimeUnit unit) {
    try {
      // Blocks the caller for the whole delay; a delay of zero or less does not sleep. On
      // interrupt the task is skipped, the interrupt flag is set again, and the error goes to the
      // hook.
      unit.sleep(delay);
      SchedulerHooks.onSchedule(run).run();
    } catch (InterruptedException ex) {
      Thread.currentThread().interrupt();
      SchedulerHooks.onError(ex);
    }
    return EmptyDisposable.INSTANCE;
  }

  static final class SleepingRunnable implements Runnable {

    private final Runnable action;

    private final TrampolineWorker worker;

    private final long execTime;

    SleepingRunnable(Runnable action, TrampolineWorker worker, long execTime) {
      this.action = action;
      this.worker = worker;
      this.execTime = execTime;
    }

    @Override
    public void run() {
      if (worker.disposed) {
        return;
      }

      long t = worker.now(TimeUnit.MILLISECONDS);

      // Example: due at 1000 ms with now at 940 ms, the thread sleeps 60 ms; if now is already
      // past 1000, the task runs at once.
      if (execTime > t) {
        try {
          Thread.sleep(execTime - t);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          SchedulerHooks.onError(e);
          return;
        }
      }

      // Checked again because dispose may have been called during the sleep.
      if (!worker.disposed) {
        action.run();
      }
    }
  }

  static final class TimedRunnable implements Comparable<TimedRunnable> {
    final Runnable run;

    final long execTime;

    final int count;

    volatile boolean disposed;

    TimedRunnable(Runnable run, Long execTime, int count) {
      this.run = run;
      this.execTime = execTime;
      this.count = count;
    }

    @Override
    public int compareTo(TimedRunnable o) {
      // On equal due times the lower count wins, so tasks due in the same millisecond run in the
      // order they were enqueued.
      int r = Long.compare(execTime, o.execTime);
      if (r == 0) {
        return Integer.compare(count, o.count);
      }
      return r;
    }
  }

  static final class TrampolineWorker extends Worker {
    final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();

    /**
     * Number of enqueues not yet matched by the drain loop; while it is nonzero, some thread on
     * this worker is draining.
     */
    private final AtomicInteger wip = new AtomicInteger();

    final AtomicInteger counter = new AtomicInteger();

    volatile boolean disposed;

    @Override
    public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
      // Example: now 5000 ms with a delay of 2 seconds gives 7000. A later due time still lets the
      // task be polled early, and its SleepingRunnable then blocks the draining thread until that
      // time.
      long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delayTime);
      return enqueue(new SleepingRunnable(action, this, execTime), execTime);
    }

    Disposable enqueue(Runnable action, long execTime) {
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      // The rising counter breaks ties between tasks with equal due times.
      TimedRunnable timedRunnable = new TimedRunnable(action, execTime, counter.incrementAndGet());

      queue.add(timedRunnable);

      // Only the first caller drains the queue; nested calls just add their task to it.
      if (wip.getAndIncrement() == 0) {
        int missed = 1;

        for (; ; ) {
          if (disposed) {
            // Pending tasks are dropped and wip stays nonzero, but later enqueues stop at the
            // disposed check before they reach it.
            queue.clear();
            return EmptyDisposable.INSTANCE;
          }

          TimedRunnable polled = queue.poll();
          if (polled == null) {
            // Example: the loop starts with missed 1 and a nested enqueue raises wip to 2;
            // subtracting 1 leaves 1, so the loop polls and runs that task, and the next empty
            // poll brings wip to 0.
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
              break;
            }
          } else if (!polled.disposed) {
            // Runs on this thread; if the task enqueues again, wip is nonzero, so the new task is
            // only added and is picked up by this same loop.
            polled.run.run();
          }
        }

        return EmptyDisposable.INSTANCE;
      }

      // Only nested callers get here, with their task still waiting; disposing marks it and takes
      // it out of the queue.
      return Disposable.fromRunnable(new DisposeTask(timedRunnable));
    }

    final class DisposeTask implements Runnable {
      final TimedRunnable task;

      DisposeTask(TimedRunnable task) {
        this.task = task;
      }

      @Override
      public void run() {
        // The flag is set first so the drain loop still skips the task if it was polled before
        // remove could take it out.
        task.disposed = true;
        queue.remove(task);
      }
    }

    @Override
    public void dispose() {
      // Blocks new enqueues and makes a running drain loop clear the queue on its next pass;
      // SleepingRunnable checks this flag before and after it sleeps.
      disposed = true;
    }
  }
}
