/*
 * Answers GET /greet with a Response that carries SUCCESS's code and message (the tests expect
 * code 0) and the service's greeting. The ControllerLog advice writes the call's line, which the
 * tests read back.
 */
package com.norberel.example.web;

import com.norberel.example.ExampleService;
import com.norberel.tool.annotation.ControllerLog;
import com.norberel.tool.response.Response;
import com.norberel.tool.response.ResponseCode;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExampleController {

    @Resource
    private ExampleService exampleService;

    @ControllerLog
    @GetMapping("/greet")
    public Response<String> greet(@RequestParam("name") String name) {
        Response<String> response = new Response<>();
        response.setCode(ResponseCode.SUCCESS.getCode());
        response.setMessage(ResponseCode.SUCCESS.getMessage());
        // The greeting goes through the injected service bean, so the SystemLog advice also runs
        // and each request yields a service line too.
        response.setData(exampleService.greet(name));
        return response;
    }
}
