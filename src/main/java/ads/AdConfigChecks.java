/*
 * Turns remote config strings into on/off checks. Each check reads one key with a fallback value,
 * so the fallback decides when no remote value exists: both flags then read as on, and the level
 * threshold reads as 2.
 */
package ads;

import com.aig.toolkit.utils.calc.MathUtils;
import com.aigame.firebase.RemoteConfig;

/**
 * 跟遠端設定有關的檢查
 * */
public class AdConfigChecks {

    /**
     * 是否開啟新手引導
     * */
    public static boolean isFailGuideEnabled(){
        boolean result = true;
        String flag = RemoteConfig.getString("fail_guide", "1");
        if(!"1".equals(flag)){ // 0= off, 1=on
            result = false;
        }
        return result;
    }

    /**
     * 是否開啟自動登入
     * */
    public static boolean isAutoLoginEnabled(){
        boolean result = true;
        String flag = RemoteConfig.getString("auto_login", "1");
        if(!"1".equals(flag)){ // 0= off, 1=on
            result = false;
        }
        return result;
    }

    public static boolean isLevelPassed(int level){
        boolean result = true;
        String levelStr = RemoteConfig.getString("pass_level", String.valueOf(2));
        int passLevel = MathUtils.parseInt(levelStr);
        // With the threshold at 2, level 1 returns false and level 2 or higher returns true.
        if(level < passLevel){
            result = false;
        }
        return result;
    }

    
}
