package com.norberel.tool.checker;

/**
 * Read by CheckerEngine after each reported object, and ENTIRETY_ABORTION after each checker.
 * NONE_ABORTION leaves the input and the loop as they are.
 */
public enum ECheckerChainStrategy {
    FILTER_ABORTION(1),

    NONE_ABORTION(2),

    ENTIRETY_ABORTION(3);

    private int code;

    ECheckerChainStrategy(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
