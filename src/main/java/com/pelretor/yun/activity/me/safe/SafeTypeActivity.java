/*
 * A form screen: the user marks one of three rlx rows and one of four rjd rows, picks a label for
 * tv_jglx and for tv_djjc from list dialogs, picks a date on safe_date and types into text fields.
 * Every bound tap goes to onViewClicked, which records choices in selectedType and selectedStage
 * and shows the matching marker through updateLxVisibility or updateJdVisibility. initView must
 * run first, since it reads the incoming ids, hides all markers and creates datePicker. The next
 * button checks that a type, a stage and a person name are present, then opens
 * SafeTypeChildrenActivity with the type code and both ids.
 */
package com.pelretor.yun.activity.me.safe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.ListPickerDialog;
import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.utils.DateFormatUtils;
import com.pelretor.yun.widget.ClearEditText;
import com.pelretor.yun.widget.CustomDatePicker;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class SafeTypeActivity extends BaseActivity {
    /**
     * Bound fields have no access modifier so SafeTypeActivity_ViewBinding, in the same package,
     * can assign and null them directly; making one private would break that class.
     */
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * Tapping one of these three rows makes its lx image the only visible one and sets
     * selectedType to the code chosen in onViewClicked.
     */
    @BindView(R.id.rlx1)
    RelativeLayout rlx1;

    @BindView(R.id.rlx2)
    RelativeLayout rlx2;

    @BindView(R.id.rlx3)
    RelativeLayout rlx3;

    /**
     * Tapping one of the four rjd rows makes the jd image with the same number the only visible
     * one and sets selectedStage to 1, whichever row it was.
     */
    @BindView(R.id.rjd1)
    RelativeLayout rjd1;
    @BindView(R.id.rjd2)
    RelativeLayout rjd2;
    @BindView(R.id.rjd3)
    RelativeLayout rjd3;
    @BindView(R.id.rjd4)
    RelativeLayout rjd4;

    /**
     * Marker images for the rlx rows; updateLxVisibility keeps at most one of them visible.
     */
    @BindView(R.id.lx1)
    ImageView lx1;

    @BindView(R.id.lx2)
    ImageView lx2;

    @BindView(R.id.lx3)
    ImageView lx3;

    /**
     * Marker images for the rjd rows; updateJdVisibility keeps at most one of them visible.
     */
    @BindView(R.id.jd1)
    ImageView jd1;
    @BindView(R.id.jd2)
    ImageView jd2;
    @BindView(R.id.jd3)
    ImageView jd3;
    @BindView(R.id.jd4)
    ImageView jd4;

    /**
     * Tapping this row toggles ll_safe between shown and gone and swaps the arrow image on
     * safe_jiantou to match.
     */
    @BindView(R.id.safe_ll_iv)
    LinearLayout safe_ll_iv;
    @BindView(R.id.safe_jiantou)
    ImageView safe_jiantou;
    /**
     * Tracks whether ll_safe is shown; starting false means the first tap on safe_ll_iv takes the
     * show branch and sets the up-arrow image.
     */
    private boolean safeListExpanded = false;

    @BindView(R.id.safe_jsgm)
    ClearEditText safe_jsgm;
    @BindView(R.id.safe_htje)
    ClearEditText safe_htje;
    @BindView(R.id.safe_zds)
    ClearEditText safe_zds;
    @BindView(R.id.safe_zcs)
    ClearEditText safe_zcs;
    @BindView(R.id.safe_beizhu)
    ClearEditText safe_beizhu;
    /**
     * Its text is read on every click in onViewClicked and must be non-empty before the next
     * screen opens.
     */
    @BindView(R.id.safe_person)
    ClearEditText safe_person;

    /**
     * These rows open the structure and foundation list dialogs; the chosen label is written into
     * tv_jglx or tv_djjc.
     */
    @BindView(R.id.safe_jglx)
    RelativeLayout safe_jglx;
    @BindView(R.id.safe_djjc)
    RelativeLayout safe_djjc;

    @BindView(R.id.tv_jglx)
    TextView tv_jglx;
    @BindView(R.id.tv_djjc)
    TextView tv_djjc;


    @BindView(R.id.ll_safe)
    LinearLayout ll_safe;
    /**
     * Shows the chosen date as text; that text is passed to datePicker.show each time the button
     * is tapped.
     */
    @BindView(R.id.safe_date)
    Button safe_date;
    /**
     * Null until initDatePicker runs from initView, so the safe_date click relies on initView
     * having run.
     */
    private CustomDatePicker datePicker;

    @BindView(R.id.safe_next)
    TextView safe_next;

    /**
     * Both ids come from the launching intent's ID and XCSGID extras, default 0 when absent, and
     * are forwarded unchanged under the same keys to SafeTypeChildrenActivity.
     */
    private int projectId;
    private int xcsgId;
    // 0 = nothing chosen; the first option maps to 3, the last to 1
    private int selectedType = 0;
    // only a flag that some stage was chosen
    private int selectedStage = 0;

    /**
     * Builds a fresh dialog on each call; the listener is attached before the four labels are set,
     * and onPopItemClick looks the tapped label up by position in that same list.
     */
    private void showFoundationPicker() {
        ListPickerDialog mListPickerDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog popwin) {
                popwin.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog popwin, int posi) {
                // Each case writes back the label it matched and sets the text color to the white
                // resource; a label outside the four cases leaves tv_djjc unchanged, though the
                // dialog is still dismissed.
                String name = popwin.getItem(posi);
                switch (name) {
                    case "\u5929\u7136\u5730\u57fa\u57fa\u7840":
                        tv_djjc.setText("\u5929\u7136\u5730\u57fa\u57fa\u7840");
                        tv_djjc.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u4eba\u5de5\u5730\u57fa\u57fa\u7840":
                        tv_djjc.setText("\u4eba\u5de5\u5730\u57fa\u57fa\u7840");
                        tv_djjc.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u6869\u57fa\u7840":
                        tv_djjc.setText("\u6869\u57fa\u7840");
                        tv_djjc.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u5176\u5b83\u57fa\u7840":
                        tv_djjc.setText("\u5176\u5b83\u57fa\u7840");
                        tv_djjc.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
                popwin.dismiss();
            }
        });
        // Order here sets the positions passed to onPopItemClick; a label added here also needs a
        // matching case above, or picking it changes nothing.
        ArrayList<String> items = new ArrayList<>();
        items.add("\u5929\u7136\u5730\u57fa\u57fa\u7840");
        items.add("\u4eba\u5de5\u5730\u57fa\u57fa\u7840");
        items.add("\u6869\u57fa\u7840");
        items.add("\u5176\u5b83\u57fa\u7840");
        mListPickerDialog.setItems(items).show();
    }

    /**
     * Same pattern as showFoundationPicker, with ten labels written into tv_jglx.
     */
    private void showStructurePicker() {
        ListPickerDialog mListPickerDialog = new ListPickerDialog(this, new ListPickerListener() {
            @Override
            public void onCancleClick(ListPickerDialog popwin) {
                popwin.dismiss();
            }

            @Override
            public void onPopItemClick(ListPickerDialog popwin, int posi) {
                String name = popwin.getItem(posi);
                switch (name) {
                    case "\u7816\u6df7\u7ed3\u6784":
                        tv_jglx.setText("\u7816\u6df7\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u6846\u67b6\u7ed3\u6784":
                        tv_jglx.setText("\u6846\u67b6\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u6846\u526a\u7ed3\u6784":
                        tv_jglx.setText("\u6846\u526a\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u526a\u529b\u5899\u7ed3\u6784":
                        tv_jglx.setText("\u526a\u529b\u5899\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u94a2\u7ed3\u6784":
                        tv_jglx.setText("\u94a2\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u88c5\u914d\u5f0f\u7ed3\u6784":
                        tv_jglx.setText("\u88c5\u914d\u5f0f\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u5e95\u6846\u7ed3\u6784":
                        tv_jglx.setText("\u5e95\u6846\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u6846\u7b52\u7ed3\u6784":
                        tv_jglx.setText("\u6846\u7b52\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u7b52\u4f53\u7ed3\u6784":
                        tv_jglx.setText("\u7b52\u4f53\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "\u5176\u5b83\u7ed3\u6784":
                        tv_jglx.setText("\u5176\u5b83\u7ed3\u6784");
                        tv_jglx.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
                popwin.dismiss();
            }
        });
        // Each label must equal a case above exactly, since the switch compares strings; a
        // mismatch leaves tv_jglx as it was.
        ArrayList<String> items = new ArrayList<>();
        items.add("\u7816\u6df7\u7ed3\u6784");
        items.add("\u6846\u67b6\u7ed3\u6784");
        items.add("\u6846\u526a\u7ed3\u6784");
        items.add("\u526a\u529b\u5899\u7ed3\u6784");
        items.add("\u94a2\u7ed3\u6784");
        items.add("\u88c5\u914d\u5f0f\u7ed3\u6784");
        items.add("\u5e95\u6846\u7ed3\u6784");
        items.add("\u6846\u7b52\u7ed3\u6784");
        items.add("\u7b52\u4f53\u7ed3\u6784");
        items.add("\u5176\u5b83\u7ed3\u6784");
        mListPickerDialog.setItems(items).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_type;
    }

    /**
     * Runs the base setup first, then reconfigures the bar for this screen with dark status bar
     * text and system fits applied.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true).init();
    }

    /**
     * The ids are read and both marker groups are reset to all hidden (code 0) before datePicker
     * is built; the title view must already be bound when this runs.
     */
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("\u5b89\u5168\u751f\u4ea7\u6807\u51c6\u8003\u8bc4");
        projectId = getIntent().getIntExtra("ID", 0);
        xcsgId = getIntent().getIntExtra("XCSGID", 0);
        updateLxVisibility(0);
        updateJdVisibility(0);
        initDatePicker();
    }


    /**
     * The range runs from the start of 1980 to the moment of the call, so no later date can be
     * picked; the button starts out showing that end date.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1980-01-01", false);
        long endTimestamp = System.currentTimeMillis();
        safe_date.setText(DateFormatUtils.long2Str(endTimestamp, false));
        // The callback formats the chosen timestamp with the same call as the initial text, so
        // safe_date keeps one format.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                safe_date.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        datePicker.setCancelable(false);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
    }

    /**
     * One handler for all twelve bound ids; each id has its own case, picked by the clicked view's
     * id.
     */
    @OnClick({R.id.rlx1, R.id.rlx2, R.id.rlx3, R.id.rjd1, R.id.rjd2, R.id.rjd3, R.id.rjd4,
            R.id.safe_djjc, R.id.safe_jglx, R.id.safe_date, R.id.safe_next, R.id.safe_ll_iv})
    public void onViewClicked(View view) {
        // Read before the switch on every tap, though only the safe_next branch uses it.
        String personName = safe_person.getText().toString();
        switch (view.getId()) {
            // Every rjd row stores the same value 1; which stage was picked is kept only in which
            // jd image is visible.
            case R.id.rjd1:
                updateJdVisibility(1);
                selectedStage = 1;
                break;
            case R.id.rjd2:
                updateJdVisibility(2);
                selectedStage = 1;
                break;
            case R.id.rjd3:
                updateJdVisibility(3);
                selectedStage = 1;
                break;
            case R.id.rjd4:
                updateJdVisibility(4);
                selectedStage = 1;
                break;
            // The stored code is the only record of which row was tapped and is what gets sent on
            // as the type extra; a tap on rlx2, for example, sends type 2.
            case R.id.rlx1:
                updateLxVisibility(1);
                selectedType = 3;
                break;
            case R.id.rlx2:
                updateLxVisibility(2);
                selectedType = 2;
                break;
            case R.id.rlx3:
                updateLxVisibility(3);
                selectedType = 1;
                break;
            case R.id.safe_date:
                datePicker.show(safe_date.getText().toString());
                break;
            case R.id.safe_jglx:
                showStructurePicker();
                break;
            case R.id.safe_djjc:
                showFoundationPicker();
                break;
            // Each tap flips safeListExpanded and sets ll_safe and the arrow from the new value,
            // so two taps return to the starting state.
            case R.id.safe_ll_iv:
                if (safeListExpanded) {
                    safeListExpanded = false;
                    ll_safe.setVisibility(View.GONE);
                    safe_jiantou.setBackgroundResource(R.drawable.ico_nav_jt_xia);
                } else {
                    safeListExpanded = true;
                    ll_safe.setVisibility(View.VISIBLE);
                    safe_jiantou.setBackgroundResource(R.drawable.ico_nav_jt_shang);
                }
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: type, then
            // stage, then person name; with nothing chosen, only the type message shows.
            case R.id.safe_next:
                if (selectedType == 0) {
                    ToastUtils.showShort("\u8003\u8bc4\u9879\u76ee\u7c7b\u578b\u4e3a\u5fc5\u9009\u9879");
                    return;
                }
                if (selectedStage == 0) {
                    ToastUtils.showShort("\u65bd\u5de5\u9636\u6bb5\u4e3a\u5fc5\u9009\u9879");
                    return;
                }
                // TextUtils.isEmpty treats an empty field as missing; a name made only of spaces
                // is not empty and passes.
                if (TextUtils.isEmpty(personName)) {
                    ToastUtils.showShort("\u8003\u8bc4\u4eba\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                // Only the type code and the two ids travel on; this activity does not finish, so
                // it stays behind the new one.
                Intent intent = new Intent(SafeTypeActivity.this, SafeTypeChildrenActivity.class);
                intent.putExtra("type", selectedType);
                intent.putExtra("ID", projectId);
                intent.putExtra("XCSGID", xcsgId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Accepts 0 to 3: 0 hides all three lx images, 1 to 3 shows only that one; any other value
     * leaves the current visibility as it is.
     */
    private void updateLxVisibility(int deviceType) {
        switch (deviceType) {
            case 1:
                lx1.setVisibility(View.VISIBLE);
                lx2.setVisibility(View.GONE);
                lx3.setVisibility(View.GONE);
                break;
            case 2:
                lx1.setVisibility(View.GONE);
                lx2.setVisibility(View.VISIBLE);
                lx3.setVisibility(View.GONE);
                break;
            case 3:
                lx1.setVisibility(View.GONE);
                lx2.setVisibility(View.GONE);
                lx3.setVisibility(View.VISIBLE);
                break;
            case 0:
                lx1.setVisibility(View.GONE);
                lx2.setVisibility(View.GONE);
                lx3.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Same rule for the four jd images: 0 hides all, 1 to 4 shows only that one, and any other
     * value changes nothing.
     */
    private void updateJdVisibility(int stageType) {
        switch (stageType) {
            case 1:
                jd1.setVisibility(View.VISIBLE);
                jd2.setVisibility(View.GONE);
                jd3.setVisibility(View.GONE);
                jd4.setVisibility(View.GONE);
                break;
            case 2:
                jd1.setVisibility(View.GONE);
                jd2.setVisibility(View.VISIBLE);
                jd3.setVisibility(View.GONE);
                jd4.setVisibility(View.GONE);
                break;
            case 3:
                jd1.setVisibility(View.GONE);
                jd2.setVisibility(View.GONE);
                jd3.setVisibility(View.VISIBLE);
                jd4.setVisibility(View.GONE);
                break;
            case 4:
                jd1.setVisibility(View.GONE);
                jd2.setVisibility(View.GONE);
                jd3.setVisibility(View.GONE);
                jd4.setVisibility(View.VISIBLE);
                break;
            case 0:
                jd1.setVisibility(View.GONE);
                jd2.setVisibility(View.GONE);
                jd3.setVisibility(View.GONE);
                jd4.setVisibility(View.GONE);
                break;
        }

    }
}
