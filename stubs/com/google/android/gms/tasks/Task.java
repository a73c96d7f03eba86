// Stand-in for a finished Play services task: its result, or the failure it ended with.
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (failure != null) {
            if (failureType.isInstance(failure)) {
                throw failureType.cast(failure);
            }
            // The Tasks API throws RuntimeExecutionException here, not IllegalStateException.
            throw new IllegalStateException(failure);
        }
        return result;
    }
}
