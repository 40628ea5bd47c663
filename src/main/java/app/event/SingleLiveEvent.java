/*
 * Delivers each value passed to setValue to observers at most once: setValue raises a shared
 * pending flag, and every wrapped observer clears it atomically before forwarding. Only the first
 * observer to run after a set receives that value; later observers and re-deliveries see the flag
 * already cleared and get nothing.
 */
package app.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
   private final AtomicBoolean pending = new AtomicBoolean(false);

   @Override
   public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
      super.observe(owner, (Observer<T>) t -> {
         if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
         }
      });
   }

   @MainThread
   @Override public void setValue(@Nullable T t) {
      pending.set(true);
      super.setValue(t);
   }
}
