/*
 * Supplies a LoadSir state page from layout_custom; its reload click shows a toast and wires
 * another toast onto the gift view.
 */
package com.altebex.main.activity.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.altebex.main.activity.R;

import com.kingja.loadsir.callback.Callback;

public class CustomCallback extends Callback {

  @Override protected int onCreateView() {
    return R.layout.layout_custom;
  }

  @Override protected boolean onReloadEvent(final Context context, View view) {
    Toast.makeText(context.getApplicationContext(), "Hello buddy, how r u! :p", Toast.LENGTH_SHORT)
        .show();
    //这里使用自定义的View设置监听器
    View v = view.findViewById(R.id.iv_gift);
    // Set only after a reload click has run; each later reload click replaces it.
    v.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Toast.makeText(context.getApplicationContext(), "It's your gift! :p", Toast.LENGTH_SHORT)
            .show();
      }
    });
    // True tells LoadSir the click is handled, so no reload listener runs.
    return true;
  }
}
