/*
 * Finds the index fragment's banner and list views in a root view, stores them in the fragment's
 * fields, and clears those fields again on unbind.
 */
package com.cz.recognization.business.index.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rebwnf.ghsne.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clearing target first makes a second unbind throw IllegalStateException instead of running
     * again. After the call, both view fields on the fragment are null.
     */
    @Override
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.recyclerView = null;
    }
}
