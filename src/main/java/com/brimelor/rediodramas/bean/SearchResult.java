package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Answer of the comprehensive search (v1/home/comprehensive/searching). The search screen only
 * waits for it; each result tab loads its own list, so no payload is read here.
 */
public class SearchResult extends BaseResultBean {
}
