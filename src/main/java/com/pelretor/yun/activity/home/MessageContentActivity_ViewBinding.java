/*
 * Binds the views of MessageContentActivity by id into its fields and clears them again. One
 * constructor looks them up under the window's decor view, the other under any given root. unbind
 * nulls every field it set and can run only once.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class MessageContentActivity_ViewBinding implements Unbinder {
  private MessageContentActivity target;

  /**
   * Uses the whole window as the search root, so the layout must already be set when this runs.
   */
  public MessageContentActivity_ViewBinding(MessageContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is not found under source or,
   * for the typed calls, the view is not the named class. The four progress views are kept as
   * plain View.
   */
  public MessageContentActivity_ViewBinding(MessageContentActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.msg_title = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msg_title'", TextView.class);
    target.msg_2 = Utils.findRequiredViewAsType(source, R.id.msg_2, "field 'msg_2'", TextView.class);
    target.msg_3 = Utils.findRequiredViewAsType(source, R.id.msg_3, "field 'msg_3'", TextView.class);
    target.progress_state1 = Utils.findRequiredViewAsType(source, R.id.progress_state1, "field 'progress_state1'", TextView.class);
    target.progress_state2 = Utils.findRequiredViewAsType(source, R.id.progress_state2, "field 'progress_state2'", TextView.class);
    target.msg_content = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msg_content'", TextView.class);
    target.progress_1 = Utils.findRequiredView(source, R.id.progress_1, "field 'progress_1'");
    target.progress_2 = Utils.findRequiredView(source, R.id.progress_2, "field 'progress_2'");
    target.progress_3 = Utils.findRequiredView(source, R.id.progress_3, "field 'progress_3'");
    target.progress_4 = Utils.findRequiredView(source, R.id.progress_4, "field 'progress_4'");
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageContentActivity target = this.target;
    // A second call throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.msg_title = null;
    target.msg_2 = null;
    target.msg_3 = null;
    target.progress_state1 = null;
    target.progress_state2 = null;
    target.msg_content = null;
    target.progress_1 = null;
    target.progress_2 = null;
    target.progress_3 = null;
    target.progress_4 = null;
    target.ll_1 = null;
    target.ll_2 = null;
  }
}
