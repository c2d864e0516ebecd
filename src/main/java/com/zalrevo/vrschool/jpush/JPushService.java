package com.zalrevo.vrschool.jpush;

import cn.jpush.android.service.JCommonService;

/**
 *  Jpush 基础服务类
 */
public class JPushService extends JCommonService {
}
