/*
 * Looks up the announcement screen's toolbar title, title and time text views by id and stores
 * them in AnnouncementActivity's fields, then clears those fields again in unbind. The
 * one-argument constructor searches from the activity window's decor view.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.gsgg_title = Utils.findRequiredViewAsType(source, R.id.gsgg_title, "field 'gsgg_title'", TextView.class);
    target.gsgg_time = Utils.findRequiredViewAsType(source, R.id.gsgg_time, "field 'gsgg_time'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.gsgg_title = null;
    target.gsgg_time = null;
  }
}
