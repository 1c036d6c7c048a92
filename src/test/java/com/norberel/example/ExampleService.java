/*
 * A test service whose greet the SystemLog advice logs at INFO and DEBUG.
 */
package com.norberel.example;

import com.norberel.tool.annotation.SystemLog;

import org.springframework.stereotype.Service;

@Service
public class ExampleService {

    @SystemLog
    public String greet(String name) {
        return "hello " + name;
    }
}
