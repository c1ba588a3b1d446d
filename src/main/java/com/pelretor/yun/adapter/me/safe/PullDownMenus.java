/*
 * Drop-down selector built on a LinearLayout: the inflated view_dropdownmenus layout supplies a
 * title label, and a tap on that label toggles a PopupWindow listing the strings given to setData.
 * Picking an entry writes its full text to the label, records its index for getPosition, calls the
 * listener, then closes the popup. The data list is created once and refilled in place by setData,
 * and each opening builds a new ListView and SimpleAdapter over it. setData must therefore come
 * before the first pick, so there are rows and a listener.
 */
package com.pelretor.yun.adapter.me.safe;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pelretor.yun.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PullDownMenus extends LinearLayout {
    /**
     * Backing rows for the popup, one map per entry under the key "item". The adapter and the
     * click handler read this same instance, so it is cleared and refilled instead of replaced.
     */
    private List<HashMap<String, String>> data; // 用于显示下拉列表的数据
    private TextView label; // 用于显示当前选中的项的标签
    private OnItemSelectedListener listener; // 用于处理选中项的监听器
    private PopupWindow popupWindow;
    private ListView listView;
    private SimpleAdapter adapter; // 下拉列表的适配器
    private String title; // 下拉列表的标题
    private List<String> items; // 下拉列表的项目数组
    private boolean multiple; // 是否支持多选
    private View dropdownView;

    /**
     * Remains 0 until a pick, so a value of 0 cannot tell "first entry chosen" apart from "nothing
     * chosen yet".
     */
    private int selectedPosition = 0; // 记录当前选中的位置，默认为0

    // 定义一个接口，用于处理选中项的监听事件
    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    // 定义一个方法，用于获取当前选中的位置
    public int getPosition() {
        return selectedPosition;
    }

    // 定义一个方法，用于设置下拉列表的数据和监听器
    public void setData(String title, List<String> items, boolean multiple, OnItemSelectedListener listener) {
        this.title = title; // 设置标题
        this.items = items; // 设置项目数组
        this.multiple = multiple; // 设置是否多选
        this.listener = listener; // 设置监听器
        this.label.setText(title); // 显示标题

        // 清空原来的数据
        if (this.data != null) {
            this.data.clear();
        }
        // Iterating a null items list throws; an empty list leaves the popup with no rows.
        // Duplicate strings give separate rows.
        for (String item : this.items) {
            HashMap<String, String> map = new HashMap<>();
            map.put("item", item);
            this.data.add(map); // 将每个项目转换为一个HashMap，并添加到data中
        }
    }

    // 构造方法1，接受一个Context参数
    public PullDownMenus(Context context) {
        super(context);
        initView();
    }

    // 构造方法2，接受一个Context参数和一个AttributeSet参数
    public PullDownMenus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // 构造方法3，接受一个Context参数、一个AttributeSet参数和一个defStyleAttr参数
    public PullDownMenus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(); // 初始化视图
    }

    // 定义一个方法，用于初始化视图
    private void initView() {
        // 从布局文件中加载视图
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dropdownmenus, null);
        // 将视图添加到当前视图中
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The title view belongs to the child inflated just above, so this lookup only succeeds
        // after addView.
        label = (TextView) findViewById(R.id.tv_pull_down_options_title); // 获取标签控件

        data = new ArrayList<>(); // 初始化data
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否已经显示下拉列表
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 如果是，则隐藏下拉列表
                } else {
                    // 从dropdown_list.xml文件中加载自定义的视图
                    dropdownView = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_list, null);

                    // 获取自定义视图中的ListView控件
                    listView = dropdownView.findViewById(R.id.dropdown_list_view);

                    // 创建SimpleAdapter对象，用于将数据绑定到ListView控件上
                    adapter = new SimpleAdapter(getContext(), data, R.layout.item_pulldown_menus, new String[]{"item"}, new int[]{R.id.tv_pull_down_menus_title});

                    // 将adapter设置到listView控件上
                    listView.setAdapter(adapter);

                    // 为listView控件设置点击监听器
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectedPosition = position; // 记录当前选中的位置
                            // Read from data rather than items, so the text is always that of the
                            // tapped row.
                            String selectedItem = data.get(position).get("item"); // 获取当前选中的项目字符串
                            // No length limit is applied here; a long entry is shown in full on
                            // the label.
                            label.setText(selectedItem); // 将选中的项字符串显示在标签上
                            // listener is assigned only in setData; a pick made before setData has
                            // run throws NullPointerException.
                            listener.onSelected(position); // 调用监听器的方法，并传递当前选中的位置
                            // 如果下拉列表打开，则关闭
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            afterSelect();
                        }
                    });

                    // Width is copied from the label when the popup opens; height wraps the list,
                    // so it grows with the number of entries.
                    popupWindow = new PopupWindow(dropdownView, label.getWidth(), LayoutParams.WRAP_CONTENT);
                    ColorDrawable dw = new ColorDrawable(0x00000000);
                    // The transparent background drawable lets setOutsideTouchable below close the
                    // popup on outside taps without changing its look.
                    popupWindow.setBackgroundDrawable(dw);
                    popupWindow.setAnimationStyle(R.style.BottomPopupAnimation);
                    popupWindow.update();
                    popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    // Focusable lets the popup take key events such as Back, which dismisses it.
                    popupWindow.setFocusable(true);
                    label.getBottom();

                    popupWindow.showAsDropDown(label, 0, 0);
                    popupWindow.setTouchInterceptor(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // An outside touch dismisses the popup and is consumed; all other
                            // touches return false and reach the popup's list normally.
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        });
    }

    private void afterSelect() {
    }
}
