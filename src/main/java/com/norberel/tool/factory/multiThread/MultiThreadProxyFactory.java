/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.norberel.tool.factory.multiThread;

public class MultiThreadProxyFactory {

}
