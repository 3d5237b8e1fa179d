/*
 * Passes SDK events from Java to the Cocos Creator script engine: a task queued on the GL thread
 * evaluates a call to the script function dorriLioSDKCallbacks, with the JSON payload as a quoted
 * string.
 */
package com.yk.gamesdk;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Cocos creator 引擎的工具类，用于sdk活跃中的操作。
 *
 */
public class CocosTools {
    /**
     * cocos creator引擎中 转发活跃事件。
     *
     * @param args
     */
    public static void forwardCocosEvent(final JSONObject args) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.openLog("forwardCocosEvent evalString: dorriLioSDKCallbacks('"+args.toString()+"');");
                try{
                   // 以转义后的JS字符串字面量传入，避免数据中的引号破坏脚本
                   Cocos2dxJavascriptJavaBridge.evalString("dorriLioSDKCallbacks(" + JSONObject.quote(args.toString()) + ");");
                }catch (Exception e){
                    // Evaluation errors are logged and swallowed, so the caller is never told that
                    // the event failed.
                    LogUtil.openLog("forwardCocosEvent evalString: "+e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }
}
