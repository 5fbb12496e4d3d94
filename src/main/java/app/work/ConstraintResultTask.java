package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.future.ResultFuture;

/**
 * Runnable that settles a ConstraintTrackingWorker's outcome using the ResultFuture handed in at
 * construction.
 */
public final class ConstraintResultTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture result;

    public ConstraintResultTask(ConstraintTrackingWorker constraintTrackingWorker, ResultFuture result) {
        this.worker = constraintTrackingWorker;
        this.result = result;
    }

    @Override
    public final void run() {
        // The flag check and the hand-off below run under the same lock, so the flag cannot change
        // between the test and the call.
        synchronized (this.worker.m) {
            ConstraintTrackingWorker worker = this.worker;
            if (worker.n) {
                worker.o.i(new ListenableWorker.a_2.b_2());
            } else {
                worker.o.k(this.result);
            }
        }
    }
}
