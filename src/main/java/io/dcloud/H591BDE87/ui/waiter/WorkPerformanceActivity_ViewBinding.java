/*
 * Looks up the three views WorkPerformanceActivity uses, by the same ids as the work-content
 * binding, and stores them in its fields; unbind nulls them again. Without a root view, the
 * window's decor view is searched.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H591BDE87.R;

public class WorkPerformanceActivity_ViewBinding implements Unbinder {
  private WorkPerformanceActivity target;

  public WorkPerformanceActivity_ViewBinding(WorkPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkPerformanceActivity_ViewBinding(WorkPerformanceActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent or the view has another type.
    target.etWorkContent = Utils.findRequiredViewAsType(source, R.id.et_work_content, "field 'etWorkContent'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.tvInputLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_input_limit_num, "field 'tvInputLimitNum'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkPerformanceActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWorkContent = null;
    target.tvInputNum = null;
    target.tvInputLimitNum = null;
  }
}
