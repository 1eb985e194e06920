/*
 * Subclasses the JPush SDK's JCommonService with no overrides, so it inherits all of that
 * service's behaviour.
 */
package com.brimelor.rediodramas.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
