/*
 * Subclasses the support DividerItemDecoration without changing its behaviour.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.CustomControls;

import android.content.Context;

/**
 * The support library's divider between list rows, under the name the screens import.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    /**
     * orientation is passed straight through, such as the support library's VERTICAL constant.
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
