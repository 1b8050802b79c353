/*
 * Binds MainActivity's six menu icon and label views and routes clicks on its three menu layouts
 * to onTitleClick. unbind reverses both steps. Lookups go through ButterKnife's required-view
 * helpers, which throw when an id is missing from the layout.
 */
package com.cz.recognization.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rebwnf.ghsne.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The three clickable layouts are kept so that unbind can detach their listeners.
   */
  private View llMainIndexView;
  private View llMainRecognizeView;
  private View llMainMineView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_menu_index, "field 'ivIndex'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_menu_index, "field 'tvIndex'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_menu_camera, "field 'ivCamera'", ImageView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_menu_camera, "field 'tvCamera'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_menu_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_menu_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_index, "method 'onTitleClick'");
    llMainIndexView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // keeps rapid taps from switching tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_recognize, "method 'onTitleClick'");
    llMainRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_mine, "method 'onTitleClick'");
    llMainMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A target of null marks a binding that has already been cleared, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndex = null;
    target.tvIndex = null;
    target.ivCamera = null;
    target.tvCamera = null;
    target.ivMine = null;
    target.tvMine = null;

    llMainIndexView.setOnClickListener(null);
    llMainIndexView = null;
    llMainRecognizeView.setOnClickListener(null);
    llMainRecognizeView = null;
    llMainMineView.setOnClickListener(null);
    llMainMineView = null;
  }
}
