/*
 * Connects ResultActivity's views and clicks. The constructor looks up the image and text views by
 * id inside the source view and stores them in the activity's fields. It also puts debounced click
 * listeners on the copy and back buttons, and both forward to the activity's onClick. unbind
 * undoes all of this and may run only once per binding.
 */
package com.cz.recognization.business.result.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rebwnf.ghsne.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View btnResCopy;

  private View ivResBack;

  /**
   * Uses the window's decor view as the root, so every view in the activity's layout can be found.
   */
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the description string names the
    // field in that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_res_pic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_res_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_res_copy, "method 'onClick'");
    btnResCopy = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_res_back, "method 'onClick'");
    ivResBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here and does not clear
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvContent = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    btnResCopy.setOnClickListener(null);
    btnResCopy = null;
    ivResBack.setOnClickListener(null);
    ivResBack = null;
  }
}
