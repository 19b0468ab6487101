/*
 * Ties the popup card's six views to the activity's fields and releases them again. The
 * constructor looks each view up by id under a root view, and unbind nulls the same fields. A
 * binding can be unbound only once.
 */
package io.dcloud.H591BDE87.ui.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.H591BDE87.R;

/**
 * Fills the popup card's views: the close button, background picture, title, message, card root and banner.
 */
public class MessageTripsActivity_ViewBinding implements Unbinder {
  private MessageTripsActivity target;

  /**
   * Looks views up from the window's decor view, so the ids must exist in the activity's content.
   */
  public MessageTripsActivity_ViewBinding(MessageTripsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of a different class makes its lookup throw. The banner id must resolve
   * to the third-party Banner widget.
   */
  public MessageTripsActivity_ViewBinding(MessageTripsActivity target, View source) {
    this.target = target;

    target.ibUpdate = Utils.findRequiredViewAsType(source, R.id.ib_update, "field 'ibUpdate'", ImageView.class);
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.message_trips_tv = Utils.findRequiredViewAsType(source, R.id.message_trips_tv, "field 'message_trips_tv'", TextView.class);
    target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  /**
   * Clears target first, so a repeated unbind throws instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    MessageTripsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibUpdate = null;
    target.bg_iv = null;
    target.title_tv = null;
    target.message_trips_tv = null;
    target.root_rl = null;
    target.banner = null;
  }
}
