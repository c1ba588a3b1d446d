/*
 * Shows a guide page built from two lists: the first LstAffaircloud supplies the header and footer
 * text, and each LstPlanchild becomes one four-cell table row. The constructor stores the lists in
 * the argument Bundle. onCreateView reads them back from there, inflates the layout, binds the
 * three containers with ButterKnife and fills them.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.LstAffaircloud;
import com.pelretor.yun.model.home.LstPlanchild;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class GuideFragment05 extends Fragment {
  @BindView(R.id.headLL)
  LinearLayout headLL;
  @BindView(R.id.footLL)
  LinearLayout footLL;
  @BindView(R.id.contentLL)
  LinearLayout contentLL;
  /**
   * Only the element at index 0 is read, and it must exist whenever listContent has rows, or
   * get(0) throws.
   */
  List<LstAffaircloud> listHeadFoot;
  List<LstPlanchild> listContent;

  /**
   * The system uses this constructor when it re-creates the fragment; the lists then come only
   * from the arguments read in onCreateView.
   */
  public GuideFragment05() {
  }

  public GuideFragment05(List<LstAffaircloud> listHeadFootP, List<LstPlanchild> listContentP) {
    listHeadFoot = listHeadFootP;
    listContent = listContentP;
    // The arguments also go into the Bundle, so a fragment that the system re-creates through the
    // empty constructor gets them back. The lists come from Gson, which makes ArrayLists.
    Bundle args = new Bundle();
    args.putSerializable("listHeadFoot", (Serializable) listHeadFootP);
    args.putSerializable("listContent", (Serializable) listContentP);
    setArguments(args);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Arguments replace the fields, so a restored fragment and a freshly constructed one end up
    // with the same lists.
    if (getArguments() != null) {
      listHeadFoot = (List<LstAffaircloud>) getArguments().getSerializable("listHeadFoot");
      listContent = (List<LstPlanchild>) getArguments().getSerializable("listContent");
    }
    View view = inflater.inflate(R.layout.fragment_guide05, container, false);
    ButterKnife.bind(this, view);
    MyLog.e(GsonUtils.toJson(listContent));
    // The header, footer and table rows are all built only when listContent has rows. With an
    // empty or null list the three containers stay empty, even if listHeadFoot has data.
    if (listContent != null && listContent.size() > 0) {
      String head = listHeadFoot.get(0).HEADCONTENT;
      String foot = listHeadFoot.get(0).FOOTREMARK;
      // String.split drops trailing empty pieces, so "A。B。" gives ["A", "B"] and two lines, "A。"
      // and "B。". Text with no full stop, such as "A", still gets one appended and shows "A。".
      String[] s1 = head.split("。");
      String[] s2 = foot.split("。");
      for (String s : s1) {
        TextView textView =
            (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_guide05_item, null);
        textView.setText(s + "。");
        headLL.addView(textView);
      }
      for (String s : s2) {
        TextView textView =
            (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_guide05_item, null);
        textView.setText(s + "。");
        footLL.addView(textView);
      }
      // This is 15 dp converted to pixels and made negative. Every row but the first gets it as
      // top margin, so each row overlaps the one above by that amount; three rows get margins 0,
      // j, j.
      int j = -Utils.dip2px(getActivity(), 15);
      for (int i = 0; i < listContent.size(); i++) {
        LstPlanchild lstPlanchild = listContent.get(i);
        View view2 =
            LayoutInflater.from(getActivity()).inflate(R.layout.fragment_guide05_item2, null);
        LinearLayout.LayoutParams param =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (i == 0) {
          param.topMargin = 0;
        } else {
          param.topMargin = j;
        }

        view2.setLayoutParams(param);
        // The four cells take TYPE, SCANNINGRESOLUTION, SCANNINGTYPE and SCANNINGSIZE, in that
        // order.
        TextView cellHead1 = view2.findViewById(R.id.a1Tv);
        TextView cellHead2 = view2.findViewById(R.id.a2Tv);
        TextView cellHead3 = view2.findViewById(R.id.a3Tv);
        TextView cellHead4 = view2.findViewById(R.id.a4Tv);

        cellHead1.setText(lstPlanchild.TYPE);
        cellHead2.setText(lstPlanchild.SCANNINGRESOLUTION);
        cellHead3.setText(lstPlanchild.SCANNINGTYPE);
        cellHead4.setText(lstPlanchild.SCANNINGSIZE);
        contentLL.addView(view2);
      }
    }
    return view;
  }
}
