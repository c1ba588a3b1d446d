/*
 * Stand-in for MVVMHabit's bus.event.SingleLiveEvent (me.goldze.mvvmhabit), which no registry
 * serves (see the README): a MutableLiveData for one-off events. The app only sets values on it.
 */
package me.goldze.mvvmhabit.bus.event;

import androidx.lifecycle.MutableLiveData;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
}
