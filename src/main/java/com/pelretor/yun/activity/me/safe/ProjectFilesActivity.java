/*
 * Shows the archive of one inspection record for a project. initView reads the record id and two
 * display strings from the launching intent, builds six non-scrolling three-column media grids,
 * then posts the id to the GetZXJCDetails endpoint. When the parsed reply reports Success, the
 * header text views are filled and the detail rows are sorted by INFOTYPE 3 to 8 into six lists,
 * each feeding one grid. Sections with no items are collapsed, and then a three-tab pager is
 * built. The grids and their adapters must exist before getData runs, because its success callback
 * writes straight into them.
 */
package com.pelretor.yun.activity.me.safe;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourDetailAdapter1;
import com.pelretor.yun.adapter.me.safe.ExamineDetailsAdapter;
import com.pelretor.yun.fragment.ProjectPhotoFragment;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.DetailsBean;
import com.pelretor.yun.model.me.safe.RectificationDetailBean;
import com.pelretor.yun.utils.MyLog;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectFilesActivity extends BaseActivity {

    private FourDetailAdapter1 pagerAdapter;
    @BindView(R.id.tooBar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Each shouqiN text view acts as the toggle label for a section, and shouqiNN is that
     * section's body that gets shown or hidden. The pairs 0 to 5 line up with recyclerview and
     * recyclerview1 to recyclerview5 in that order.
     */
    @BindView(R.id.shouqi0)
    TextView shouqi0;
    @BindView(R.id.shouqi00)
    LinearLayout shouqi00;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.shouqi1)
    TextView shouqi1;
    @BindView(R.id.shouqi11)
    LinearLayout shouqi11;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.shouqi2)
    TextView shouqi2;
    @BindView(R.id.shouqi22)
    LinearLayout shouqi22;
    @BindView(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @BindView(R.id.shouqi3)
    TextView shouqi3;
    @BindView(R.id.shouqi33)
    LinearLayout shouqi33;
    @BindView(R.id.recyclerview4)
    RecyclerView recyclerview4;
    @BindView(R.id.shouqi4)
    TextView shouqi4;
    @BindView(R.id.shouqi44)
    LinearLayout shouqi44;
    @BindView(R.id.recyclerview5)
    RecyclerView recyclerview5;
    @BindView(R.id.shouqi5)
    TextView shouqi5;
    @BindView(R.id.shouqi55)
    LinearLayout shouqi55;
    @BindView(R.id.xm_name)
    TextView xm_name;
    @BindView(R.id.xm_num)
    TextView xm_num;
    @BindView(R.id.xm_person)
    TextView xm_person;
    @BindView(R.id.xm_zt)
    TextView xm_zt;
    @BindView(R.id.jsdw)
    TextView jsdw;
    @BindView(R.id.jcsj)
    TextView jcsj;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Assigned in setupViewPager; its length decides how many tabs receive a custom view, so it
     * must not be longer than the pager's page count.
     */
    String[] tabTitles;
    /**
     * examineAdapter drives recyclerview (section 0, INFOTYPE 3 items); examineAdapterN drives
     * recyclerviewN, which holds items whose INFOTYPE is N + 3.
     */
    private ExamineDetailsAdapter examineAdapter;
    private ExamineDetailsAdapter examineAdapter1;
    private ExamineDetailsAdapter examineAdapter2;
    private ExamineDetailsAdapter examineAdapter3;
    private ExamineDetailsAdapter examineAdapter4;
    private ExamineDetailsAdapter examineAdapter5;
    /**
     * Stays null until a response has been parsed; it is assigned even when the reply's Success
     * flag is false.
     */
    private RectificationDetailBean rectificationDetail;
    private String inspectorUsername;
    private String inspectionName;
    /**
     * Falls back to 0 when the intent carries no "ID" extra; this value is what getData sends as
     * ZXJCID.
     */
    private int zxjcId;
    /**
     * true means the section body is GONE and its label reads 展开. All start false, so the first
     * tap on a header collapses it; getData also forces a flag to true when its section has no
     * items.
     */
    private boolean section0Collapsed = false;
    private boolean section1Collapsed = false;
    private boolean section2Collapsed = false;
    private boolean section3Collapsed = false;
    private boolean section4Collapsed = false;
    private boolean section5Collapsed = false;
    /**
     * Cleared and refilled on each setupViewPager call so repeated calls don't stack duplicate
     * pages.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Each list is named after the INFOTYPE it collects (3 to 8). getData only appends to them and
     * never clears them, so a second call would add the same rows again.
     */
    private List<DetailsBean> detailsList3 = new ArrayList<>();
    private List<DetailsBean> detailsList4 = new ArrayList<>();
    private List<DetailsBean> detailsList5 = new ArrayList<>();
    private List<DetailsBean> detailsList6 = new ArrayList<>();
    private List<DetailsBean> detailsList7 = new ArrayList<>();
    private List<DetailsBean> detailsList8 = new ArrayList<>();


    /**
     * 设置选中Tab的文本颜色
     *
     * @param position 选中的Tab索引
     */
    private void setTabTextColor(int position) {
        // Relies on setTabView having already installed a custom view at this position.
        // setupViewPager calls this only after its setTabView loop has run.
        TextView tabText = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_text);
        tabText.setTextColor(getResources().getColor(R.color.mainly));
    }


    /**
     * A single handler serves all six section headers; the trailing comma inside the id array is
     * legal Java.
     */
    @OnClick({R.id.shouqi0, R.id.shouqi1, R.id.shouqi2, R.id.shouqi3, R.id.shouqi4, R.id.shouqi5,})
    public void onViewClicked(View view) {
        // Each case flips the flag, the label and the body visibility together, so they stay in
        // step. For example, if section 2 is expanded, a tap sets section2Collapsed to true, shows
        // 展开 and hides shouqi22; the next tap restores 收起 and VISIBLE. GONE also frees the body's
        // space in the layout.
        switch (view.getId()) {
            case R.id.shouqi0:
                if (section0Collapsed) {
                    section0Collapsed = false;
                    shouqi0.setText("收起");
                    shouqi00.setVisibility(View.VISIBLE);
                } else {
                    section0Collapsed = true;
                    shouqi0.setText("展开");
                    shouqi00.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi1:
                if (section1Collapsed) {
                    section1Collapsed = false;
                    shouqi1.setText("收起");
                    shouqi11.setVisibility(View.VISIBLE);
                } else {
                    section1Collapsed = true;
                    shouqi1.setText("展开");
                    shouqi11.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi2:
                if (section2Collapsed) {
                    section2Collapsed = false;
                    shouqi2.setText("收起");
                    shouqi22.setVisibility(View.VISIBLE);
                } else {
                    section2Collapsed = true;
                    shouqi2.setText("展开");
                    shouqi22.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi3:
                if (section3Collapsed) {
                    section3Collapsed = false;
                    shouqi3.setText("收起");
                    shouqi33.setVisibility(View.VISIBLE);
                } else {
                    section3Collapsed = true;
                    shouqi3.setText("展开");
                    shouqi33.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi4:
                if (section4Collapsed) {
                    section4Collapsed = false;
                    shouqi4.setText("收起");
                    shouqi44.setVisibility(View.VISIBLE);
                } else {
                    section4Collapsed = true;
                    shouqi4.setText("展开");
                    shouqi44.setVisibility(View.GONE);
                }
                break;
            case R.id.shouqi5:
                if (section5Collapsed) {
                    section5Collapsed = false;
                    shouqi5.setText("收起");
                    shouqi55.setVisibility(View.VISIBLE);
                } else {
                    section5Collapsed = true;
                    shouqi5.setText("展开");
                    shouqi55.setVisibility(View.GONE);
                }
                break;
        }
    }


    private void setupRecyclerView1() {
        // The anonymous subclass turns off vertical scrolling, so the grid never scrolls by itself
        // and lays its items out in rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview1.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerview1.getItemAnimator()).setSupportsChangeAnimations(false);

        // Photo taps are routed to openPhotoVideos. The delete callback has an empty body, so
        // delete events from this grid do nothing on this screen.
        examineAdapter1 = new ExamineDetailsAdapter(this, 3, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int position, DetailsBean details, BaseViewHolder holder) {
                openPhotoVideos(details);
            }
        }, 0, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean imageBean) {
            }
        }, "");
        // New items appear with BaseQuickAdapter's built-in scale-in animation.
        examineAdapter1.setAnimationEnable(true);
        examineAdapter1.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(examineAdapter1);
    }

    private void setupRecyclerView2() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview2.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerview2.getItemAnimator()).setSupportsChangeAnimations(false);

        examineAdapter2 = new ExamineDetailsAdapter(this, 3, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int position, DetailsBean details, BaseViewHolder holder) {
                openPhotoVideos(details);
            }
        }, 0, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean imageBean) {
            }
        }, "");
        examineAdapter2.setAnimationEnable(true);
        examineAdapter2.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview2.setAdapter(examineAdapter2);
    }

    /**
     * Loads the record's details once and fills every section from the reply. Nothing is sent
     * until initView has set zxjcId, and the callback depends on all six adapters already
     * existing.
     */
    private void getData() {
        Map<String, Integer> requestBodyMap = new HashMap<>();
        // The body is a one-field JSON object; for example, an id of 42 becomes {"ZXJCID":42}.
        requestBodyMap.put("ZXJCID", zxjcId);
        String s = GsonUtils.toJson(requestBodyMap);
        MyLog.e(s);
        ApiClient.getInstance(this).requestJson("api/SafePrjReview/GetZXJCDetails", s, new ApiClient.ResponseCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                // If Success is false, none of the branches below run. The header stays blank, all
                // sections stay expanded and empty, and no pager is created.
                rectificationDetail = GsonUtils.fromJson(response, RectificationDetailBean.class);
                if (rectificationDetail.Success) {
                    // Every TBZXJCINFO entry writes to the same views, so with several entries the
                    // last one wins, and an empty list leaves the header untouched. The inspector
                    // and inspection name shown here come from the intent, not from the response.
                    for (RectificationDetailBean.ListBean.TBZXJCINFOBean bean : rectificationDetail.List.TBZXJCINFO) {
                        xm_name.setText(bean.XMNAME);
                        xm_num.setText(bean.XMNUM);
                        xm_person.setText(inspectorUsername);
                        xm_zt.setText(inspectionName);
                        jsdw.setText(bean.JSNAME);
                    }

                    // Rows are routed by INFOTYPE: 3 to section 0, 4 to section 1, and so on up to
                    // 8 to section 5. Any other value is skipped. For example, a row with INFOTYPE
                    // 5 lands in detailsList5 and is shown in recyclerview2.
                    for (RectificationDetailBean.ListBean.TBZXJCDETAILSBean bean : rectificationDetail.List.TBZXJCDETAILS) {
                        if (bean.INFOTYPE == 3) {
                            DetailsBean detailsBean = new DetailsBean();
                            detailsBean.TYPE = bean.TYPE;
                            detailsBean.src = bean.SRC;
                            // Only the first ten characters of DATETIME are kept. A value shorter
                            // than ten characters throws StringIndexOutOfBoundsException, and that
                            // would end this callback before any grid is filled.
                            detailsBean.DATETIME = bean.DATETIME.substring(0, 10);
                            detailsBean.USERNAME = bean.USERNAME;
                            detailsBean.MARK = bean.MARK;
                            detailsBean.FJID = bean.FJID;
                            detailsList3.add(detailsBean);
                        }
                        if (bean.INFOTYPE == 4) {
                            DetailsBean detailsBean = new DetailsBean();
                            detailsBean.TYPE = bean.TYPE;
                            detailsBean.src = bean.SRC;
                            detailsBean.DATETIME = bean.DATETIME.substring(0, 10);
                            detailsBean.USERNAME = bean.USERNAME;
                            detailsBean.MARK = bean.MARK;
                            detailsBean.FJID = bean.FJID;
                            detailsList4.add(detailsBean);
                        }
                        if (bean.INFOTYPE == 5) {
                            DetailsBean detailsBean = new DetailsBean();
                            detailsBean.TYPE = bean.TYPE;
                            detailsBean.src = bean.SRC;
                            detailsBean.DATETIME = bean.DATETIME.substring(0, 10);
                            detailsBean.USERNAME = bean.USERNAME;
                            detailsBean.MARK = bean.MARK;
                            detailsBean.FJID = bean.FJID;
                            detailsList5.add(detailsBean);
                        }
                        if (bean.INFOTYPE == 6) {
                            DetailsBean detailsBean = new DetailsBean();
                            detailsBean.TYPE = bean.TYPE;
                            detailsBean.src = bean.SRC;
                            detailsBean.DATETIME = bean.DATETIME.substring(0, 10);
                            detailsBean.USERNAME = bean.USERNAME;
                            detailsBean.MARK = bean.MARK;
                            detailsBean.FJID = bean.FJID;
                            detailsList6.add(detailsBean);
                        }
                        if (bean.INFOTYPE == 7) {
                            DetailsBean detailsBean = new DetailsBean();
                            detailsBean.TYPE = bean.TYPE;
                            detailsBean.src = bean.SRC;
                            detailsBean.DATETIME = bean.DATETIME.substring(0, 10);
                            detailsBean.USERNAME = bean.USERNAME;
                            detailsBean.MARK = bean.MARK;
                            detailsBean.FJID = bean.FJID;
                            detailsList7.add(detailsBean);
                        }
                        if (bean.INFOTYPE == 8) {
                            DetailsBean detailsBean = new DetailsBean();
                            detailsBean.TYPE = bean.TYPE;
                            detailsBean.src = bean.SRC;
                            detailsBean.DATETIME = bean.DATETIME.substring(0, 10);
                            detailsBean.USERNAME = bean.USERNAME;
                            detailsBean.MARK = bean.MARK;
                            detailsBean.FJID = bean.FJID;
                            detailsList8.add(detailsBean);
                        }
                    }
                    // A non-empty list is handed to its adapter, followed by a full refresh. An
                    // empty list puts the section into the same collapsed state a header tap
                    // would, so the flag, label and visibility still agree for the next tap.
                    if (detailsList3.size() > 0) {
                        examineAdapter.setList(detailsList3);
                        examineAdapter.notifyDataSetChanged();
                    } else {
                        section0Collapsed = true;
                        shouqi0.setText("展开");
                        shouqi00.setVisibility(View.GONE);
                    }
                    if (detailsList4.size() > 0) {
                        examineAdapter1.setList(detailsList4);
                        examineAdapter1.notifyDataSetChanged();
                    } else {
                        section1Collapsed = true;
                        shouqi1.setText("展开");
                        shouqi11.setVisibility(View.GONE);
                    }
                    if (detailsList5.size() > 0) {
                        examineAdapter2.setList(detailsList5);
                        examineAdapter2.notifyDataSetChanged();
                    } else {
                        section2Collapsed = true;
                        shouqi2.setText("展开");
                        shouqi22.setVisibility(View.GONE);
                    }
                    if (detailsList6.size() > 0) {
                        examineAdapter3.setList(detailsList6);
                        examineAdapter3.notifyDataSetChanged();
                    } else {
                        section3Collapsed = true;
                        shouqi3.setText("展开");
                        shouqi33.setVisibility(View.GONE);
                    }
                    if (detailsList7.size() > 0) {
                        examineAdapter4.setList(detailsList7);
                        examineAdapter4.notifyDataSetChanged();
                    } else {
                        section4Collapsed = true;
                        shouqi4.setText("展开");
                        shouqi44.setVisibility(View.GONE);
                    }
                    if (detailsList8.size() > 0) {
                        examineAdapter5.setList(detailsList8);
                        examineAdapter5.notifyDataSetChanged();
                    } else {
                        section5Collapsed = true;
                        shouqi5.setText("展开");
                        shouqi55.setVisibility(View.GONE);
                    }

                    // The pager is built only after a successful reply, so before that, or after a
                    // failed or unsuccessful one, the tab area has no pages.
                    setupViewPager();
                }
            }

            // On failure a short message is shown, and the screen keeps its empty layout with
            // every section expanded.
            @Override
            public void failed(IOException e) {
                MyLog.e(String.valueOf(e));
                ToastUtils.showShort("加载失败");
            }
        });
    }

    private void setupRecyclerView3() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview3.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerview3.getItemAnimator()).setSupportsChangeAnimations(false);

        examineAdapter3 = new ExamineDetailsAdapter(this, 3, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int position, DetailsBean details, BaseViewHolder holder) {
                openPhotoVideos(details);
            }
        }, 0, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean imageBean) {
            }
        }, "");
        examineAdapter3.setAnimationEnable(true);
        examineAdapter3.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview3.setAdapter(examineAdapter3);
    }

    private void setupRecyclerView4() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview4.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerview4.getItemAnimator()).setSupportsChangeAnimations(false);

        examineAdapter4 = new ExamineDetailsAdapter(this, 3, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int position, DetailsBean details, BaseViewHolder holder) {
                openPhotoVideos(details);
            }
        }, 0, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean imageBean) {
            }
        }, "");
        examineAdapter4.setAnimationEnable(true);
        examineAdapter4.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview4.setAdapter(examineAdapter4);
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        examineAdapter = new ExamineDetailsAdapter(this, 3, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int position, DetailsBean details, BaseViewHolder holder) {
                openPhotoVideos(details);
            }
        }, 0, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean imageBean) {
            }
        }, "");
        examineAdapter.setAnimationEnable(true);
        examineAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(examineAdapter);
    }

    /**
     * 在activity视频播放页面中的参数  /  查看图片
     *
     * @param imageBean 照片/视频
     */
    private void openPhotoVideos(DetailsBean imageBean) {
        // Only items whose resId is 0 open the viewer; tapping an item with any other resId does
        // nothing.
        if (imageBean.resId == 0) {
            // PhotoVideosActivity receives the media type, uploader, path and remark under these
            // extra keys, which that screen must read with the same names.
            Intent i = new Intent(this, PhotoVideosActivity.class);
            i.putExtra("TYPE", imageBean.TYPE);
            i.putExtra("USERNAME", imageBean.USERNAME);
            i.putExtra("PATH", imageBean.src);
            i.putExtra("REMARK", imageBean.MARK);
            startActivity(i);
        }
    }

    private void setupRecyclerView5() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview5.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerview5.getItemAnimator()).setSupportsChangeAnimations(false);

        examineAdapter5 = new ExamineDetailsAdapter(this, 3, new ExamineDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int position, DetailsBean details, BaseViewHolder holder) {
                openPhotoVideos(details);
            }
        }, 0, new ExamineDetailsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(DetailsBean imageBean) {
            }
        }, "");
        examineAdapter5.setAnimationEnable(true);
        examineAdapter5.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview5.setAdapter(examineAdapter5);
    }

    /**
     * Builds three photo pages under custom-view tabs and keeps the tab text colours in step with
     * the selection. getData calls this only after a successful reply.
     */
    private void setupViewPager() {
        // 设置选项卡标题
        tabTitles = new String[]{"房屋建筑", "市政工程", "城市轨道交通"};
        fragments.clear();
        // Page order matches tabTitles: tab 0 gets ProjectPhotoFragment(3), tab 1 gets (2) and tab
        // 2 gets (1).
        fragments.add(new ProjectPhotoFragment(3));
        fragments.add(new ProjectPhotoFragment(2));
        fragments.add(new ProjectPhotoFragment(1));
        // A new adapter is created on every call and replaces any previous one on the ViewPager.
        pagerAdapter = new FourDetailAdapter1(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every page alive, whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);

        // 设置 TabLayout 的自定义视图
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views have to be
        // set after it. Otherwise they would be thrown away.
        for (int i = 0; i < tabTitles.length; i++) {
            setTabView(tabTitles, i);
        }

        // 监听 Tab 的选中状态变化，设置文本颜色
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            // Selection recolours the tab text to the main colour. onTabUnselected below greys it
            // back, and tabs without a custom view are skipped.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tabText = customView.findViewById(R.id.tab_text);
                    tabText.setTextColor(getResources().getColor(R.color.mainly));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tabText = customView.findViewById(R.id.tab_text);
                    tabText.setTextColor(getResources().getColor(R.color.zerGray2));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 初始化选中Tab的文本颜色
        setTabTextColor(0);
    }

    // 设置 TabLayout 自定义视图
    private void setTabView(String[] tabTitles1, int position) {
        // Inflating with a null parent means the root's layout_ attributes in item_tab2 are not
        // applied; the TabLayout sizes the view itself.
        View customView = LayoutInflater.from(this).inflate(R.layout.item_tab2, null);
        TextView tabText = customView.findViewById(R.id.tab_text);
        // Each call installs a fresh custom view, so the text colour starts from whatever
        // item_tab2 defines until a selection callback changes it.
        tabText.setText(tabTitles1[position]);
        tabLayout.getTabAt(position).setCustomView(customView);
    }

    // 提供方法来获取 rectificationDetail 对象的引用
    public RectificationDetailBean getRectificationDetail() {
        if (rectificationDetail != null) {
            return rectificationDetail;
        } else {
            return null;
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init(); //状态栏字体颜色为黑色
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_files;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("项目档案");
        zxjcId = getIntent().getIntExtra("ID", 0);
        inspectorUsername = getIntent().getStringExtra("JCUSERNAME");
        inspectionName = getIntent().getStringExtra("ZXJCNAME");

        initRecyclerView();
        setupRecyclerView1();
        setupRecyclerView2();
        setupRecyclerView3();
        setupRecyclerView4();
        setupRecyclerView5();
        getData();

    }
}
