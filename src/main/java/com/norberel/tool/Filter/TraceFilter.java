/*
 * An empty public class in the Filter package, with no fields or methods.
 */
package com.norberel.tool.Filter;

public class TraceFilter {
}
