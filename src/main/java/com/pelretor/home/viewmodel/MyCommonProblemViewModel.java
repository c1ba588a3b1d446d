/*
 * View model with no state or commands; it only hands the Application to BaseViewModel.
 */
package com.pelretor.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyCommonProblemViewModel extends BaseViewModel {
    public MyCommonProblemViewModel(@NonNull Application application) {
        super(application);
    }
}
