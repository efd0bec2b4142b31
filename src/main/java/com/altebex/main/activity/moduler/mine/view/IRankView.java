/*
 * Rank callbacks: the whole bean on success, an int code on failure.
 */
package com.altebex.main.activity.moduler.mine.view;

import com.altebex.main.activity.moduler.mine.modle.RankBean;

public interface IRankView {
    void onSuccess(RankBean data);
    void onError(int code);
}
