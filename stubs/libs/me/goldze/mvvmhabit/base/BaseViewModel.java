/*
 * Stand-in for MVVMHabit's base.BaseViewModel (me.goldze.mvvmhabit), which no registry serves (see
 * the README): the AndroidViewModel the app's view models extend.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
