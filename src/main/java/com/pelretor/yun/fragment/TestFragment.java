/*
 * Fragment whose sole override hands the test_1 layout resource to its base class.
 */
package com.pelretor.yun.fragment;

import com.pelretor.yun.R;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;

public class TestFragment extends BaseImmersionFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.test_1;
    }

}
