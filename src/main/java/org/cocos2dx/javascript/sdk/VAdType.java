/*
 * Integer ad type codes that the large and multi image renderers compare with a native response's
 * getAdType().
 */
package org.cocos2dx.javascript.sdk;

public interface VAdType {
            /**
             * 网站
                     */
            int AD_WEBSITE = 1;
            /**
             * 游戏
                     */
            int AD_APP_DOWNLOADER = 2;
            /**
             * 快应用
                     */
            int AD_RPK = 8;
            }
