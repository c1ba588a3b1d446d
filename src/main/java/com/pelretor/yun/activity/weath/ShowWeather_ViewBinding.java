/*
 * Connects the weather screen's list and city label to the views in its layout, and clears both
 * fields in unbind, which can run only once.
 */
package com.pelretor.yun.activity.weath;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ShowWeather_ViewBinding implements Unbinder {
  private ShowWeather target;

  @UiThread
  public ShowWeather_ViewBinding(ShowWeather target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWeather_ViewBinding(ShowWeather target, View source) {
    this.target = target;

    // The listView field is bound to the view with id home_weather. A missing id or a view of the
    // wrong type throws here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.home_weather, "field 'listView'", ListView.class);
    target.showCity = Utils.findRequiredViewAsType(source, R.id.show_city, "field 'showCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWeather target = this.target;
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.showCity = null;
  }
}
