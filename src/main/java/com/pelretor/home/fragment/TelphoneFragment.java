/*
 * Fragment that only shows R.layout.fragment_telphone through mvvmhabit's BaseFragment, using a
 * plain BaseViewModel with no screen logic of its own.
 */
package com.pelretor.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelretor.home.R;
import com.pelretor.home.databinding.FragmentTelphoneBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class TelphoneFragment extends BaseFragment<FragmentTelphoneBinding, BaseViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_telphone;
    }

    @Override
    public int initVariableId() {
        // Zero is returned in place of a BR variable id, so the layout is given no view model
        // variable name.
        return 0;
    }
}
