package com.solvoto.book.vm;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of the feature modules' ViewModels (book, school, user, video and message name it from their own vm
 * package; the others reach this class through a type alias). Its coroutine scope runs on the main thread,
 * because the blocks it launches set LiveData values, and it is cancelled when the ViewModel is cleared, so no
 * answer reaches a closed screen. One failed block does not cancel the others.
 */
public class BaseViewModel extends ViewModel {

    private final CoroutineScope coroutineScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getMain()));

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    @Override
    protected void onCleared() {
        CoroutineScopeKt.cancel(coroutineScope, (java.util.concurrent.CancellationException) null);
    }
}
