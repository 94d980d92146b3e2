/*
 * Stand-in for androidx.room:room-rxjava2 (RxRoom), which no registry reached here serves: the one
 * member the content DAOs call, a Single that runs the query each time it is subscribed.
 */
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
