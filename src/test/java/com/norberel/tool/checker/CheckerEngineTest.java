/*
 * Runs CheckerEngine over the input "a", "b", "c" with two checkers, one test per chain strategy.
 * The first checker reports every object except "c" and the second every object except "a". The
 * assertions cover the merged report for each object, the objects the second checker was given,
 * and whether the input list was changed. JUnit creates a new instance for each test, so
 * second.seen starts empty every time.
 */
package com.norberel.tool.checker;

import com.norberel.tool.response.CodeAndMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CheckerEngineTest {

    /** Reports every input for which the given rule holds, and records what it saw. */
    private static class RuleChecker implements IChecker {
        private final int code;
        private final java.util.function.Predicate<Object> rule;
        /**
         * Records each input list a checker is given, showing which objects reached it.
         */
        private final List<Object> seen = new ArrayList<>();

        RuleChecker(int code, java.util.function.Predicate<Object> rule) {
            this.code = code;
            this.rule = rule;
        }

        @Override
        public Map<Object, List<CodeAndMessage>> check(List<Object> inputParams) {
            seen.addAll(inputParams);
            Map<Object, List<CodeAndMessage>> result = new LinkedHashMap<>();
            for (Object obj : inputParams) {
                if (rule.test(obj)) {
                    CodeAndMessage codeAndMessage = new CodeAndMessage();
                    codeAndMessage.setCode(code);
                    codeAndMessage.setMessage("rule " + code);
                    result.put(obj, new ArrayList<>(Arrays.asList(codeAndMessage)));
                }
            }
            return result;
        }
    }

    private static List<Integer> codes(List<CodeAndMessage> reports) {
        List<Integer> codes = new ArrayList<>();
        for (CodeAndMessage report : reports) {
            codes.add(report.getCode());
        }
        return codes;
    }

    /** The first checker, made in run, reports "a" and "b"; the second "b" and "c". */
    private final RuleChecker second = new RuleChecker(2, o -> !"a".equals(o));
    /**
     * A mutable list, because FILTER_ABORTION removes objects from it.
     */
    private final List<Object> input = new ArrayList<>(Arrays.asList("a", "b", "c"));

    private Map<Object, List<CodeAndMessage>> run(ECheckerChainStrategy strategy) {
        RuleChecker first = new RuleChecker(1, o -> !"c".equals(o));
        return new CheckerEngine(Arrays.asList(first, second), strategy).runChecker(input);
    }

    @Test
    void noneAbortionMergesReportsPerObjectInCheckerOrder() {
        // Both checkers see all three objects; "b" gets both reports in checker order [1, 2], and
        // the input keeps its three objects.
        Map<Object, List<CodeAndMessage>> result = run(ECheckerChainStrategy.NONE_ABORTION);

        assertEquals(Arrays.asList(1), codes(result.get("a")));
        assertEquals(Arrays.asList(1, 2), codes(result.get("b")));
        assertEquals(Arrays.asList(2), codes(result.get("c")));
        assertEquals(Arrays.asList("a", "b", "c"), second.seen);
        assertEquals(3, input.size());
    }

    @Test
    void filterAbortionTakesReportedObjectsOutOfTheInput() {
        // The first checker reports "a" and "b", and they are removed, so the second sees only
        // "c". "c" is then reported and removed as well, which leaves the input empty.
        Map<Object, List<CodeAndMessage>> result = run(ECheckerChainStrategy.FILTER_ABORTION);

        assertEquals(Arrays.asList("c"), second.seen);
        assertEquals(Arrays.asList(1), codes(result.get("b")));
        assertEquals(Arrays.asList(2), codes(result.get("c")));
        assertEquals(0, input.size());
    }

    @Test
    void entiretyAbortionStopsTheChainAtTheFirstCheckerThatReports() {
        // The first checker reports "a" and "b", so the chain stops there: the second checker
        // never runs, "c" has no entry, and the input is untouched.
        Map<Object, List<CodeAndMessage>> result = run(ECheckerChainStrategy.ENTIRETY_ABORTION);

        assertEquals(Arrays.asList(1), codes(result.get("a")));
        assertEquals(Arrays.asList(1), codes(result.get("b")));
        assertEquals(2, result.size());
        assertEquals(0, second.seen.size());
        assertEquals(3, input.size());
    }
}
