/*
 * Lets a banner reach an indicator's view and config, and tell it the page count and the current
 * position.
 */
package com.brimelor.rediodrama.lib.view.banner.indicator;

import android.view.View;

import com.brimelor.rediodrama.lib.view.banner.config.IndicatorConfig;
import com.brimelor.rediodrama.lib.view.banner.listener.OnPageChangeListener;

public interface Indicator extends OnPageChangeListener {

    View getIndicatorView();

    void onPageChanged(int count, int currentPosition);

    IndicatorConfig getIndicatorConfig();
}
