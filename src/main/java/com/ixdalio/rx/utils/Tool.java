/*
 * Static helpers that validate phone numbers, check for empty or equal strings, turn a gender
 * value into a label or drawable, show the keyboard after a delay and detect quote characters.
 * Both gender helpers follow one rule: blank, "男", "0" and "M" mean male, and anything else means
 * female.
 */
package com.ixdalio.rx.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixdalio.qx.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.PatternSyntaxException;

public  class Tool {
    /***
     * 判断手机号码是否正确，返回boolean值
     */
    public static boolean isMobileNumber(String tel) {
        // Matches exactly eleven digits: a leading 1, a second and sometimes third digit limited
        // by the groups, then eight more digits. "13812345678" matches through the "38" group,
        // while "12012345678" fails because 2 is not an allowed second digit. A null tel throws.
        String telRegex = "^1(([38][0-9])|(4[14-9])|(5[0-35-9])|66|(7[0-8])|(9[89]))\\d{8}$";
        return tel.matches(telRegex);
    }


    /***
     * 判断对象的值是否为空，返回boolean值
     */
    public  static boolean isObjectDataNull(Object value ){
        // Only null and the empty string count as empty, so a string of spaces is not empty here.
        if (  "".equals(value) || value == null ) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 判断两个字符串是否相等，返回boolean值
     */
    public static boolean isTwoStringEqual(String first, String second ){
        // first must not be null, or a NullPointerException is thrown. second may be null, which
        // gives false.
        if (  !first.equals( second )) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 在控制台输出变量的值
     */
    public  static void SystemOut(String value){
        System.out.println("name__"+value);
    }

    /**
     * 字符串为空时返回空字符串，否则原样返回
     */
    public static String getStringButNum(String s){
        // s+"" yields the same text, so non-blank input comes back unchanged.
        if(StringUtils.isBlank(s)){
            return "";
        } else{
            return s+"";
        }


    }

    /**
     * 根据性别值返回性别文字，为空时按男处理
     * @return res
     */
    public static String getUserGender(String gender){
        String res;
        // Blank is checked first, so the equality calls below never receive a null.
        if(StringUtils.isBlank(gender)){
            res = "男" ;
        } else if(Tool.isTwoStringEqual("男",gender)){
            res = "男" ;
        } else if(Tool.isTwoStringEqual("0",gender)){
            res = "男" ;
        } else if(Tool.isTwoStringEqual("M",gender)){
            res = "男" ;
        } else {
            res = "女" ;
        }
        return res;
    }

    public static int getUserGenderRes(String gender){
       // Starts from the female drawable and switches to male for the same values that
       // getUserGender treats as male.
       int res = R.drawable.ic_gender_female ;
        if(StringUtils.isBlank(gender)){
            res = R.drawable.ic_gender_male ;
        }else if(Tool.isTwoStringEqual("",gender)){
            res = R.drawable.ic_gender_male ;
        } else if(Tool.isTwoStringEqual("男",gender)){
            res = R.drawable.ic_gender_male ;
        } else if(Tool.isTwoStringEqual("0",gender)){
            res = R.drawable.ic_gender_male ;
        } else if(Tool.isTwoStringEqual("M",gender)){
            res = R.drawable.ic_gender_male ;
        }
        return res;
    }


    public static void showSoftInput(Activity activity , final View view){
        final InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The task runs once on the timer's own thread after 200 ms, then cancels the timer so
        // that thread ends.
        final Timer timer =  new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(inputMethodManager != null)
                    inputMethodManager.showSoftInput(view,  0);
                timer.cancel();
            }
        },200);
    }


    /***
     * 判断字符串是否包含这些符号
     */
    public static boolean isStringlegal(String s) throws PatternSyntaxException {
        // Returns true when a straight apostrophe or any curly single or double quote is present.
        // True therefore means the string contains one of these characters, and a null s throws.
        if(s.contains("'") || s.contains("‘") || s.contains("“") || s.contains("’") || s.contains("”")) {

            return true;
        } else {

            return false;
        }
    }
}
