/*
 * Connects the recognize image in a RecognizeFragment's layout to its onClick method and undoes
 * that connection in unbind. A debouncing listener drops rapid repeat taps.
 */
package com.cz.recognization.business.recognize.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rebwnf.ghsne.R;

public class RecognizeFragment_ViewBinding implements Unbinder {
  private RecognizeFragment target;

  private View ivRecognizeView;

  @UiThread
  public RecognizeFragment_ViewBinding(final RecognizeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_recognize, "method 'onClick'");
    ivRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivRecognizeView.setOnClickListener(null);
    ivRecognizeView = null;
  }
}
