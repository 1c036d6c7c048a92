/*
 * Runs each checker in list order over the same input list and merges what they report into one
 * map from object to its codes and messages. When several checkers report the same object, their
 * lists are joined in checker order. The strategy decides what a report does: under
 * FILTER_ABORTION a reported object leaves the input list, so later checkers never see it. Under
 * ENTIRETY_ABORTION the run stops after the first checker with any report.
 */
package com.norberel.tool.checker;

import com.norberel.tool.response.CodeAndMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckerEngine {
    private List<IChecker> checkerChain;

    private ECheckerChainStrategy strategy;

    public CheckerEngine(List<IChecker> checkerChain , ECheckerChainStrategy strategy){
        this.checkerChain =checkerChain;
        this.strategy = strategy;
    }

    /**
     * Objects that no checker reports get no key. Under FILTER_ABORTION the caller's list is
     * changed in place, so it must be mutable.
     */
    public Map<Object, List<CodeAndMessage>> runChecker(List<Object> inputParams){
        Map<Object, List<CodeAndMessage>> result = new HashMap<>(inputParams.size());

        for(IChecker checker : checkerChain){
            Map<Object, List<CodeAndMessage>> currentResult = checker.check(inputParams);
            for(Object obj : currentResult.keySet()){
                if(result.containsKey(obj)){
                    List<CodeAndMessage> checkResult = result.get(obj);
                    // A key can map to null when an earlier checker put a null list for that
                    // object; a fresh list is started so addAll has a target.
                    if(checkResult == null){
                        checkResult = new ArrayList<>();
                    }
                    checkResult.addAll(currentResult.get(obj));
                    result.put(obj,checkResult);
                }else{
                    result.put(obj, currentResult.get(obj));
                }

                if(strategy.equals(ECheckerChainStrategy.FILTER_ABORTION)){
                    // List.remove(Object) drops only the first element equal to obj.
                    inputParams.remove(obj);
                }
            }
            // The first checker that reports anything ends the chain, with all it reported.
            if(strategy.equals(ECheckerChainStrategy.ENTIRETY_ABORTION) && !currentResult.isEmpty()){
                break;
            }
        }

        return result;
    }
}
