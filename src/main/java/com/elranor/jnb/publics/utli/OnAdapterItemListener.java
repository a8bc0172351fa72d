/*
 * Callback for a list item click, given the clicked view, its position and its data.
 */
package com.elranor.jnb.publics.utli;

import android.view.View;

public interface OnAdapterItemListener {
    void onItemClickListener(View view, int position, Object data);
}
