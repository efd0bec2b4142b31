// Stand-in for OkServer 2 (com.lzy.okserver.task.XExecutor): the task thread pool; higher priority runs first,
// and listeners hear on the main thread when no task is left.
package com.lzy.okserver.task;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class XExecutor extends ThreadPoolExecutor {
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }

    /** A task runnable ordered by priority, then by submission order. */
    public static class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private static final AtomicLong SEQ = new AtomicLong();
        final int priority;
        final long seq = SEQ.getAndIncrement();
        final Runnable runnable;

        public PriorityRunnable(int priority, Runnable runnable) {
            this.priority = priority;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            runnable.run();
        }

        @Override
        public int compareTo(PriorityRunnable o) {
            if (priority != o.priority) return priority > o.priority ? -1 : 1;
            return Long.compare(seq, o.seq);
        }
    }

    private final List<OnAllTaskEndListener> allTaskEndListeners = new ArrayList<>();

    public XExecutor() {
        super(3, 3, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    }

    @Override
    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize > getMaximumPoolSize()) {
            setMaximumPoolSize(corePoolSize);
            super.setCorePoolSize(corePoolSize);
        } else {
            super.setCorePoolSize(corePoolSize);
            setMaximumPoolSize(corePoolSize);
        }
    }

    public void execute(int priority, Runnable runnable) {
        execute(new PriorityRunnable(priority, runnable));
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        synchronized (allTaskEndListeners) {
            allTaskEndListeners.add(listener);
        }
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        synchronized (allTaskEndListeners) {
            allTaskEndListeners.remove(listener);
        }
    }

    /**
     * Only all-task-end listeners are told here; OkServer's XExecutor also posts each finished
     * task to its per-task end listeners.
     */
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (getActiveCount() <= 1 && getQueue().isEmpty()) {
            final List<OnAllTaskEndListener> listeners;
            synchronized (allTaskEndListeners) {
                listeners = new ArrayList<>(allTaskEndListeners);
            }
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener l : listeners) l.onAllTaskEnd();
                }
            });
        }
    }
}
