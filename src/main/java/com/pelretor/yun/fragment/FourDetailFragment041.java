/*
 * Shows one company's credit-evaluation breakdown as a single card in a RecyclerView, and fills
 * the card's score and count fields from one Obj1Model. The model arrives through the constructor
 * and Bundle. getData later replaces it with the first obj1 entry of a network response and
 * rebuilds the one-item list, so the card binds again. The card's type selector opens a two-entry
 * popup. Picking an entry remembers the selector's current text, shows the choice and requests
 * project type "01" or "02", and that text is restored if the reply brings no usable data or
 * fails.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.FourMainDetailAdapter;
import com.pelretor.yun.dialog.PubilcListWindow;
import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.model.home.CreditModel;
import com.pelretor.yun.model.home.FourMainDetailModel;
import com.pelretor.yun.model.home.Obj1Model;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FourDetailFragment041 extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Holds exactly one placeholder FourMainDetailModel; the bind callback ignores the item and
     * reads obj1Model, so the list only decides how many cards are drawn.
     */
    FourMainDetailAdapter adapter;

    /**
     * Read at bind time, not copied into the item, so replacing it and notifying the adapter is
     * enough to redraw the card with new values.
     */
    Obj1Model obj1Model;

    /**
     * Used when the system re-creates the fragment; fields are then filled from the arguments in
     * onCreate.
     */
    public FourDetailFragment041() {
    }

    public FourDetailFragment041(int type, Obj1Model model) {
        super();
        obj1Model = model;
        childType = type;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back. They are read in onCreate, which runs once, so a
        // view made again keeps the obj1Model that getData last loaded.
        Bundle args = new Bundle();
        args.putInt("childType", type);
        args.putSerializable("obj1Model", model);
        setArguments(args);
    }

    int childType;

    /**
     * Both stay null until a popup entry is picked, which is why the network callbacks check
     * typeLabelTv before restoring the text.
     */
    TextView typeLabelTv;
    CharSequence typeLabelBeforeReload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            obj1Model = (Obj1Model) getArguments().getSerializable("obj1Model");
            childType = getArguments().getInt("childType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview, container, false);
        // Must run before initRecyclerView, because recyclerView is injected by this bind and
        // would still be null otherwise.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter calls this on every bind of the card, passing its view holder; the item
        // argument carries no values.
        adapter = new FourMainDetailAdapter(getActivity(), R.layout.fragment_0401_item, new FourMainDetailAdapter.IFourMain() {
            @Override
            public void callBack(BaseViewHolder helper, FourMainDetailModel item) {
                TextView jzgcChoiseTv= (TextView) helper.getView(R.id.jzgcChoiseTv);
                // Set again on each bind, replacing the previous listener, so the popup always
                // receives the current holder's TextView.
                jzgcChoiseTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBottomBtn(jzgcChoiseTv);
                    }
                });


                // Each value is turned into text and passed through sub0, so a value whose text is
                // "85.0" shows as "85"; bonus rows get a "+ " prefix before trimming, e.g. 3.0
                // becomes "+ 3".
                helper.setText(R.id.scoreTv, sub0(obj1Model.score+""));
                helper.setText(R.id.yejisortnumTv, sub0(obj1Model.yejisortnum+""));
                helper.setText(R.id.yejiscore, sub0("+ "+obj1Model.yejiscore));
                helper.setText(R.id.taxidengji, sub0(obj1Model.taxidengji+""));
                helper.setText(R.id.taxidengjiscore, sub0("+ "+obj1Model.taxidengjiscore));
                helper.setText(R.id.yeartaxisortnum, sub0(obj1Model.yeartaxisortnum+""));
                helper.setText(R.id.yeartaxiscore, sub0("+ "+obj1Model.yeartaxiscore));
                helper.setText(R.id.zbcount, sub0(obj1Model.zbcount+""));
                helper.setText(R.id.zbscore, sub0("+ "+obj1Model.zbscore));
                helper.setText(R.id.provscore, sub0(obj1Model.provscore+""));
                helper.setText(R.id.provcount, sub0("+ "+obj1Model.provcount));
                helper.setText(R.id.zhiliangcount1, sub0(obj1Model.zhiliangcount1+""));
                helper.setText(R.id.zhiliangscore1, sub0("+ "+obj1Model.zhiliangscore1));
                helper.setText(R.id.zhiliangcount2, sub0(obj1Model.zhiliangcount2+""));
                helper.setText(R.id.zhiliangscore2, sub0("+ "+obj1Model.zhiliangscore2));
                helper.setText(R.id.zhiliangcount3, sub0(obj1Model.zhiliangcount3+""));
                helper.setText(R.id.zhiliangscore3, sub0("+ "+obj1Model.zhiliangscore3));
                // A value of "0" is shown as "否"; any other value is shown as it is.
                helper.setText(R.id.isyxcorp, sub0(obj1Model.isyxcorp.equals("0")?"否":obj1Model.isyxcorp+""));
                helper.setText(R.id.isyxcorpscore, sub0("+ "+obj1Model.isyxcorpscore));
                helper.setText(R.id.provshgxfenzhi, sub0("+ "+obj1Model.provshgxfenzhi));

                // Deduction rows use a "- " prefix instead, e.g. 2.0 becomes "- 2".
                helper.setText(R.id.xscfcount, sub0(obj1Model.xscfcount+""));
                helper.setText(R.id.xscfscore, sub0("- "+obj1Model.xscfscore));
                helper.setText(R.id.xzclcount, sub0(obj1Model.xzclcount+""));
                helper.setText(R.id.xzclscore, sub0("- "+obj1Model.xzclscore));
                helper.setText(R.id.blyzcount, sub0(obj1Model.blyzcount+""));
                helper.setText(R.id.blyzscore, sub0("- "+obj1Model.blyzscore));
                helper.setText(R.id.blybcount, sub0(obj1Model.blybcount+""));
                helper.setText(R.id.blybscore, sub0("- "+obj1Model.blybscore));

                helper.setText(R.id.iszlbhgcorp, sub0(obj1Model.iszlbhgcorp.equals("0")?"否":obj1Model.iszlbhgcorp+""));
                helper.setText(R.id.iszlbhgcorpscore, sub0("- "+obj1Model.iszlbhgcorpscore));
                helper.setText(R.id.bhgegdzlcount, sub0(obj1Model.bhgegdzlcount+""));
                helper.setText(R.id.bhgegdzlscore, sub0("- "+obj1Model.bhgegdzlscore));

                helper.setText(R.id.isaqbhgcorp, sub0(obj1Model.isaqbhgcorp.equals("0")?"否":obj1Model.isaqbhgcorp+""));
                helper.setText(R.id.isaqbhgcorpscore, sub0("- "+obj1Model.isaqbhgcorpscore));
                helper.setText(R.id.bhgegdaqcount, sub0(obj1Model.bhgegdaqcount+""));
                helper.setText(R.id.bhgegdaqscore, sub0("- "+obj1Model.bhgegdaqscore));

                // Each call wires one header text to its detail layout and arrow icon; the four
                // sections toggle independently.
                setHint(helper, R.id.hint01Tv, R.id.hint01LL, R.id.hint01Iv);
                setHint(helper, R.id.hint02Tv, R.id.hint02LL, R.id.hint02Iv);
                setHint(helper, R.id.hint03Tv, R.id.hint03LL, R.id.hint03Iv);
                setHint(helper, R.id.hint04Tv, R.id.hint04LL, R.id.hint04Iv);

            }
        });

        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);

        List<FourMainDetailModel> list = new ArrayList<>();
        list.add(new FourMainDetailModel());
        adapter.addData(list);
    }

    /**
     * Only text ending in ".0" is changed, through StringUtils.substringBeforeLast with ".0";
     * anything else, such as "2.5", comes back unchanged.
     */
    private String sub0(String nums) {
        String val = nums;
        if (val.endsWith(".0"))
            val = StringUtils.substringBeforeLast(val, ".0");
        return val;
    }

    /**
     * The detail layout and arrow are looked up once here and captured by the listener, so each
     * click acts on the views of this holder.
     */
    private void setHint(BaseViewHolder helper, int hintTv, int hintdetailLL, int hintic) {
        View hintdetailLLLL = helper.findView(hintdetailLL);
        ImageView hinticIv = helper.findView(hintic);

        helper.findView(hintTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout's visibility is the only open/closed state: GONE opens the section,
                // and any other value closes it.
                if (hintdetailLLLL.getVisibility() == View.GONE) {
                    rotateArrow(hinticIv, true);
                    hintdetailLLLL.setVisibility(View.VISIBLE);
                } else {
                    rotateArrow(hinticIv, false);
                    hintdetailLLLL.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pivots on the arrow's centre in its own pixels, read at call time; before layout both sizes
     * are 0 and the turn is about the top-left corner.
     */
    public static void rotateArrow(ImageView arrow, boolean flag) {
        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        // Closing ends at 180 degrees, and fillAfter keeps it there; opening turns 180 to 360,
        // which looks the same as the starting 0, so the arrow flips back and forth.
        if (flag) {
            fromDegrees = 180f;
            toDegrees = 360f;

        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }

    /**
     * CorpID, YearValue and QuarterValue come from the hosting activity's intent extras; only
     * ProjectType changes between calls.
     */
    void getData(String ProjectType){
        HashMap<String, Object> params = new HashMap<>();
        params.put("CorpID", getActivity().getIntent().getStringExtra("CorpID"));
        params.put("YearValue", getActivity().getIntent().getStringExtra("YearValue"));
        params.put("QuarterValue", getActivity().getIntent().getStringExtra("QuarterValue"));
        params.put("ProjectType", ProjectType);//"01","02"
        HttpApi.getInstance(getActivity()).get("api/DFApi/AppGetEnterpriseCredibleDetail", params, new HttpApi.MyCallback() {
            @Override
            public void success(String body) throws IOException {
                MyLog.e("=================>" + body);
                // Gson maps the whole body onto CreditModel; only Data.obj1 is used below.
                CreditModel requestModel = GsonUtils.fromJson(body, CreditModel.class);
                if (requestModel.Data != null && requestModel.Data.obj1!=null && requestModel.Data.obj1.size()>0) {
                    // Only the first entry of obj1 is shown. If Data or obj1 is null or empty, the
                    // card keeps its previous values and the label goes back to their type.
                    obj1Model=requestModel.Data.obj1.get(0);
                    // Clearing and re-adding one placeholder, then notifying, makes the adapter
                    // run the bind callback again, which reads the obj1Model just set.
                    adapter.getData().clear();
                    List<FourMainDetailModel> list = new ArrayList<>();
                    list.add(new FourMainDetailModel());
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                } else if (typeLabelTv != null) {
                    typeLabelTv.setText(typeLabelBeforeReload);
                }
            }
            @Override
            public void failed(IOException e) {
                // A failed request is logged, the card keeps showing the last data, and the label
                // goes back to the type that data belongs to.
                MyLog.e("eeeeeeee:"+e.getMessage());
                if (typeLabelTv != null) {
                    typeLabelTv.setText(typeLabelBeforeReload);
                }
            }
        });
    }

    /**
     * 信用评价-显示底部按钮
     */
    private void openBottomBtn(TextView jzgcChoiseTv) {
        // Each click builds a new popup window; the listener below is its only link back to this
        // fragment.
        PubilcListWindow listwindow = new PubilcListWindow(getActivity(), new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, int position) {
                String str = window.getDataPositionStr(position);
                // The label and its current text are saved before it is overwritten, so getData's
                // callbacks can put back the type the shown data belongs to.
                typeLabelTv = jzgcChoiseTv;
                typeLabelBeforeReload = jzgcChoiseTv.getText();
                jzgcChoiseTv.setText(str);
                window.dismiss();

                // "建筑工程" requests "01"; every other entry, here only "市政工程", requests "02".
                getData(str.equals("建筑工程")?"01":"02");
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });

        // The order here fixes the positions the popup reports to onPopItemClick.
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("建筑工程");
        dataList.add("市政工程");
        listwindow.setListData(dataList).show();
    }
}
