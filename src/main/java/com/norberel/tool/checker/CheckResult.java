/*
 * Pairs an object with the list of codes and messages reported for it.
 */
package com.norberel.tool.checker;

import com.norberel.tool.response.CodeAndMessage;

import java.util.List;

public class CheckResult {

    private Object obj;

    private List<CodeAndMessage> codeAndMessages;
}
