/*
 * Callbacks delivering a ChooseBena on success or an int code on failure.
 */
package com.altebex.main.activity.moduler.log.view;

import com.altebex.main.activity.moduler.log.modle.ChooseBena;

public interface Iindystry {

    void onSuccess(ChooseBena chooseBena);
    void onError(int code);
}
