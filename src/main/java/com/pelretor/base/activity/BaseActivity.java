package com.pelretor.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pelretor.base.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The data-binding screens' base: it inflates the layout getLayoutId names through its binding,
 * gets the view model (the class given as VM), sets it as the variable getVariableId names, and
 * fills the included my_title_bar: getTitleText as its title, its back icon closing the screen.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract int getVariableId();

    public abstract String getTitleText();

    public void initParam() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        viewModel = new ViewModelProvider(this).get(viewModelClass());
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        ((TextView) findViewById(R.id.titleText)).setText(getTitleText());
        findViewById(R.id.backIcon).setOnClickListener(v -> finish());
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Type type = getClass().getGenericSuperclass();
        return (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
    }
}
