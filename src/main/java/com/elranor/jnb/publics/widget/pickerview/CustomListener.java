/*
 * Callback that is handed a View through customLayout.
 */
package com.elranor.jnb.publics.widget.pickerview;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
