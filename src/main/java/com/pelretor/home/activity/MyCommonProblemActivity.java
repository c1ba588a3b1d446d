/*
 * Screen for the common problems page. It gives BaseActivity its layout id and a fixed title
 * string, and in initParam it adds a ProblemFragment and then a TelphoneFragment to its fragments
 * list.
 */
package com.pelretor.home.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelretor.base.activity.BaseActivity;
import com.pelretor.home.R;
import com.pelretor.home.databinding.ActivityMyCommonProblemBinding;
import com.pelretor.home.fragment.ProblemFragment;
import com.pelretor.home.fragment.TelphoneFragment;
import com.pelretor.home.viewmodel.MyCommonProblemViewModel;

import java.util.ArrayList;

public class MyCommonProblemActivity extends BaseActivity<ActivityMyCommonProblemBinding, MyCommonProblemViewModel> {

    private ArrayList<Fragment>fragments= new ArrayList<>();
    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_my_common_problem;
    }

    @Override
    public void initParam() {
        super.initParam();
        fragments.add(new ProblemFragment());
        fragments.add(new TelphoneFragment());
    }

    @Override
    public String getTitleText() {
        return "常见问题";
    }

    /**
     * Returns 0, the id that this module's binding variable table names "_all".
     */
    @Override
    public int getVariableId() {
        return 0;
    }


}
