/*
 * Caches a set of on/off feature flags and saves them to shared preferences under keys named after
 * the fields. Each flag is an int, and 1 means enabled. saveFunction replaces the cached bean and
 * writes every flag. getBean reads the flags from preferences only while nothing is cached, so
 * after the first load or save, reads come from memory. The set and is helpers read through
 * getBean, and either switch a view between VISIBLE and INVISIBLE or return the flag as a boolean.
 */
package marriage.uphone.com.marriage.utils;

import android.view.View;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.FunctionBean;

public class FunctionUtil {

    /**
     * Null until the first getBean or saveFunction call. saveFunction stores the caller's object
     * itself, so later changes to that object show up here.
     */
    private static FunctionBean bean;

    /**
     * Creates the cached bean if it is absent, then fills it from preferences. Every missing key
     * defaults to 1, so on a fresh install every feature counts as enabled.
     */
    private static FunctionBean getFunction() {
        if(bean == null) {
            bean = new FunctionBean();
        }

        bean.isVideo = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isVideo", 1);
        bean.isVoice = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isVoice", 1);
        bean.isIm = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isIm", 1);
        bean.isVod = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isVod", 1);
        bean.isAudit = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isAudit", 1);
        bean.isDriver = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isDriver", 1);
        bean.isRegalRank = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isRegalRank", 1);
        bean.isSweetRank = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isSweetRank", 1);
        bean.isCharmRank = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isCharmRank", 1);
        bean.isRank = (int)SharedPreferenceUtil.get(MyApplication.getContext(),
                "isRank", 1);


        return bean;
    }


    /**
     * Stores the caller's bean as the cache before writing, so getBean returns it directly without
     * reading preferences.
     */
    public static void saveFunction(FunctionBean bean) {
        FunctionUtil.bean = bean;
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isVideo", bean.isVideo);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isVoice", bean.isVoice);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isIm", bean.isIm);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isVod", bean.isVod);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isAudit", bean.isAudit);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isDriver", bean.isDriver);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isRegalRank", bean.isRegalRank);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isSweetRank", bean.isSweetRank);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isCharmRank", bean.isCharmRank);
        SharedPreferenceUtil.put(MyApplication.getContext(),
                "isRank", bean.isRank);
    }

    /**
     * Reads preferences only on first use. getFunction assigns the static field itself, so its
     * return value is not needed here.
     */
    public static FunctionBean getBean() {
        if(bean == null) {
            getFunction();
        }
        return bean;
    }

    /**
     * Uses INVISIBLE rather than GONE, so a disabled feature's view still keeps its layout space.
     * Any value other than 1, such as 0, hides it.
     */
    public static void setIsVoice(View view) {
        if(getBean().isVoice == 1) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setIsVideo(View view) {
        if(getBean().isVideo == 1) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.INVISIBLE);
        }
    }


    public static void setIsIm(View view) {
        if(getBean().isIm == 1) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setIsVod(View view) {
        if(getBean().isVod == 1) {
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Only the exact value 1 counts as enabled; 0 and 2 both return false.
     */
    public static boolean isVideo() {
        if(getBean().isVideo == 1) {
            return true;
        }else {
            return false;
        }
    }


    public static boolean isVoice() {
        if(getBean().isVoice == 1) {
            return true;
        }else {
            return false;
        }
    }


    public static boolean isIm() {
        if(getBean().isIm == 1) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isVod() {
        if(getBean().isVod == 1) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isAudit() {
        if(getBean().isAudit == 1) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isDriver() {
        if(getBean().isDriver == 1) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * The three ranking flags and isRank are stored and read separately; none of these methods
     * combines them.
     */
    public static boolean isRegalRank() {
        if(getBean().isRegalRank == 1) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isSweetRank() {
        if(getBean().isSweetRank == 1) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isCharmRank() {
        if(getBean().isCharmRank == 1) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isRank() {
        if(getBean().isRank == 1) {
            return true;
        }else {
            return false;
        }
    }
}
