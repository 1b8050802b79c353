/*
 * Connects NormalActivity's five view fields and its two click handlers to views found by id, and
 * undoes all of it on unbind. The one-argument constructor searches from the window's decor view,
 * so the content view must already be set. The two clickable views are kept in fields only so that
 * unbind can remove their listeners.
 */
package com.cz.recognization.business.normal.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rebwnf.ghsne.R;

public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  private View ivNormalBackView;

  private View btnCommitView;

  public NormalActivity_ViewBinding(NormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalActivity_ViewBinding(final NormalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tvTitle'", TextView.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_normal_no_msg, "field 'tvNoMsg'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_normal_content, "field 'tvContent'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_normal_back, "method 'onClick'");
    ivNormalBackView = view;
    // The debouncing listener filters repeated rapid clicks, then forwards the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NormalActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoMsg = null;
    target.tvContent = null;
    target.flContent = null;
    target.llOpinion = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivNormalBackView.setOnClickListener(null);
    ivNormalBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
