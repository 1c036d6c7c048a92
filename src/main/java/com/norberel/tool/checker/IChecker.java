/*
 * Lets one checker map each input object it flags to its codes and messages.
 */
package com.norberel.tool.checker;

import com.norberel.tool.response.CodeAndMessage;

import java.util.List;
import java.util.Map;

public interface IChecker {
    Map<Object, List<CodeAndMessage>> check(List<Object> inputParams);
}
