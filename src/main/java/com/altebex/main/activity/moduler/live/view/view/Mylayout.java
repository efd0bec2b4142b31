/*
 * Plain LinearLayoutManager for the chat message lists; its one constructor sets orientation and
 * reverse order and adds no behaviour.
 */
package com.altebex.main.activity.moduler.live.view.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout of the live chat message lists.
 */
public class Mylayout extends LinearLayoutManager {

    public Mylayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
